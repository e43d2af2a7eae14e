// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: a joined player, who keeps the chat messages received.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class Player extends HumanEntity implements CommandSender {

    private final String name;
    private final List<String> receivedMessages = new ArrayList<>();
    private final Set<UUID> hiddenPlayers = new HashSet<>();
    private boolean sneaking;
    private boolean allowFlight;

    public Player(String name, Location location) {
        super(location);
        this.name = name;
    }

    public String getDisplayName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        receivedMessages.add(message);
    }

    public List<String> getReceivedMessages() {
        return receivedMessages;
    }

    public boolean isOnline() {
        return Bukkit.getOnlinePlayers().contains(this);
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    /**
     * Hides are not tracked per plug-in here: one showPlayer undoes them all. Bukkit keeps the
     * player hidden until each plug-in that hid them shows them again.
     */
    public void hidePlayer(Plugin plugin, Player player) {
        hiddenPlayers.add(player.getUniqueId());
    }

    public void showPlayer(Plugin plugin, Player player) {
        hiddenPlayers.remove(player.getUniqueId());
    }

    public boolean canSee(Player player) {
        return !hiddenPlayers.contains(player.getUniqueId());
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }
}
