// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: the blocks along the look, from the eyes.
package org.bukkit.util;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;

public class BlockIterator implements Iterator<Block> {

    private static final double STEP = 0.01;

    private final Iterator<Block> blocks;

    public BlockIterator(LivingEntity entity, int maxDistance) {
        Location point = entity.getEyeLocation();
        Vector step = point.getDirection().multiply(STEP);
        Set<Block> path = new LinkedHashSet<>();
        for (int i = 0; i * STEP <= maxDistance; i++) {
            path.add(point.getBlock());
            point.add(step);
        }
        blocks = path.iterator();
    }

    @Override
    public boolean hasNext() {
        return blocks.hasNext();
    }

    @Override
    public Block next() {
        return blocks.next();
    }
}
