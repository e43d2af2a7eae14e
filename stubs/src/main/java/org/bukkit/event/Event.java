// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: an event that the server fires; the cancellable ones share this flag.
package org.bukkit.event;

public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
