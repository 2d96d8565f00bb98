/*
 * Fells a whole tree when a server player breaks a log holding an Enderite axe in the main hand.
 * The flow is a 26-neighbour flood fill over same-block logs, a leaf scan around them, breaking
 * the logs, then distance recomputation so unsupported leaves break at once. Fixed caps bound how
 * much one break can touch.
 */
package com.callevik.endertools.item;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Mining any log with an Enderite axe fells the whole connected tree: every connected
 * log of the same block is broken with {@link EnderiteMagnet} active, and nearby leaves
 * are decayed immediately by recomputing every candidate leaf's distance value from the
 * current block state until the set stabilizes, then breaking any non-persistent leaf
 * whose distance has reached the maximum of 7.
 */
public final class TreeFeller {
    /**
     * Stops the flood fill once this many extra logs are found; the check runs once per dequeued
     * position, so that position's neighbours can push the count a little past it.
     */
    private static final int MAX_LOGS = 256;
    /**
     * Caps the gathered leaf set; once it is reached the scan stops outright, and later logs get
     * no leaf search.
     */
    private static final int MAX_CANDIDATE_LEAVES = 1024;
    /**
     * Each log checks a 9 by 9 by 9 cube, 729 positions, for leaves.
     */
    private static final int LEAF_SEARCH_RADIUS = 4;
    /**
     * Upper bound on recomputation passes; each pass reads states already rewritten earlier in the
     * same pass, so a change can travel more than one block per pass.
     */
    private static final int DISTANCE_RELAXATION_PASSES = 7;
    /**
     * All 26 offsets of the surrounding 3 by 3 by 3 cube, so logs touching only at an edge or
     * corner still count as connected.
     */
    private static final int[][] NEIGHBOR_OFFSETS = buildNeighborOffsets();

    private TreeFeller() {
    }

    public static void initialize() {
        PlayerBlockBreakEvents.AFTER.register(TreeFeller::onBlockBreak);
    }

    /**
     * Runs after the break, so the block at pos is already gone; the passed state is what
     * identifies the log type.
     */
    private static void onBlockBreak(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity) {
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }
        if (!(serverPlayer.getMainHandItem().getItem() instanceof EnderiteAxeItem)) {
            return;
        }
        if (!state.is(BlockTags.LOGS)) {
            return;
        }

        Block logBlock = state.getBlock();
        ItemStack tool = serverPlayer.getMainHandItem();

        // --- Flood-fill connected logs of the same block type ---
        List<BlockPos> logPositions = new ArrayList<>();
        // The broken position seeds the search and the leaf scan, but it is not put in logsToBreak
        // because the player already broke it.
        logPositions.add(pos);
        List<BlockPos> logsToBreak = new ArrayList<>();
        Set<BlockPos> visitedLogSearch = new HashSet<>();
        visitedLogSearch.add(pos);
        Deque<BlockPos> queue = new ArrayDeque<>();
        queue.add(pos);
        while (!queue.isEmpty() && logsToBreak.size() < MAX_LOGS) {
            BlockPos current = queue.poll();
            for (int[] offset : NEIGHBOR_OFFSETS) {
                BlockPos neighbor = current.offset(offset[0], offset[1], offset[2]);
                // Set.add returns false for a position seen before, so each position is checked
                // once and no log is queued twice.
                if (!visitedLogSearch.add(neighbor)) {
                    continue;
                }
                // Matches the exact block, so a log of another type touching the tree is left
                // standing.
                if (level.getBlockState(neighbor).is(logBlock)) {
                    logsToBreak.add(neighbor);
                    logPositions.add(neighbor);
                    queue.add(neighbor);
                }
            }
        }

        // --- Gather nearby leaves (including around the originally broken log) before
        //     breaking anything else ---
        Set<BlockPos> candidateLeaves = new LinkedHashSet<>();
        outer:
        for (BlockPos logPos : logPositions) {
            for (int dx = -LEAF_SEARCH_RADIUS; dx <= LEAF_SEARCH_RADIUS; dx++) {
                for (int dy = -LEAF_SEARCH_RADIUS; dy <= LEAF_SEARCH_RADIUS; dy++) {
                    for (int dz = -LEAF_SEARCH_RADIUS; dz <= LEAF_SEARCH_RADIUS; dz++) {
                        if (candidateLeaves.size() >= MAX_CANDIDATE_LEAVES) {
                            break outer;
                        }
                        BlockPos candidate = logPos.offset(dx, dy, dz);
                        // The LinkedHashSet keeps discovery order, which fixes the order in which
                        // leaves are recomputed and broken.
                        if (level.getBlockState(candidate).is(BlockTags.LEAVES)) {
                            candidateLeaves.add(candidate);
                        }
                    }
                }
            }
        }

        // --- Break all logs (collecting their drops with the magnet active) ---
        for (BlockPos logPos : logsToBreak) {
            breakAndCollect(level, serverPlayer, logPos, tool);
        }

        // --- Recompute leaf distances and decay the disconnected leaves immediately ---
        acceleratedLeafDecay(level, serverPlayer, tool, candidateLeaves);
    }

    private static void acceleratedLeafDecay(Level level, ServerPlayer player, ItemStack tool, Set<BlockPos> candidateLeaves) {
        // Repeatedly recompute every candidate leaf's distance from the current block state
        // until nothing changes, or after the pass cap.
        for (int pass = 0; pass < DISTANCE_RELAXATION_PASSES; pass++) {
            boolean changed = false;
            // Distances come from live block states, so a leaf rewritten earlier in this pass
            // already feeds its neighbours.
            for (BlockPos leafPos : candidateLeaves) {
                BlockState leafState = level.getBlockState(leafPos);
                if (!leafState.is(BlockTags.LEAVES)) {
                    continue;
                }
                if (!leafState.hasProperty(BlockStateProperties.DISTANCE)) {
                    continue;
                }
                int newDistance = computeDistance(level, leafPos);
                if (leafState.getValue(BlockStateProperties.DISTANCE) != newDistance) {
                    // Flag 3 notifies neighbours and sends the change to clients.
                    level.setBlock(
                            leafPos,
                            leafState.setValue(BlockStateProperties.DISTANCE, newDistance),
                            3
                    );
                    changed = true;
                }
            }
            // A pass with no change means every distance is settled, so the remaining passes are
            // skipped.
            if (!changed) {
                break;
            }
        }

        for (BlockPos leafPos : candidateLeaves) {
            BlockState leafState = level.getBlockState(leafPos);
            if (!leafState.is(BlockTags.LEAVES)) {
                continue;
            }
            // Persistent leaves are never broken here, whatever their distance.
            if (leafState.getValue(BlockStateProperties.PERSISTENT)) {
                continue;
            }
            // A leaf reaches 7 only when no neighbour contributes less than 6, for example when it
            // is surrounded only by air and other distance-7 leaves.
            if (leafState.getValue(BlockStateProperties.DISTANCE) == 7) {
                breakAndCollect(level, player, leafPos, tool);
            }
        }
    }

    /**
     * A neighbour in the PREVENTS_NEARBY_LEAF_DECAY tag contributes 0, a neighbour with a
     * distance property contributes its stored value, anything else contributes 7; the
     * result is the smallest contribution plus one, capped at 7.
     */
    private static int computeDistance(Level level, BlockPos pos) {
        // Starting at 7 caps the result: neighbours that all contribute 7 give 8, which the min
        // keeps at 7.
        int distance = 7;
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.relative(direction);
            int neighborDistance = distanceContributionOf(level.getBlockState(neighborPos));
            // Example: one neighbouring leaf at 3 and air elsewhere give min(4, 8) = 4; a
            // neighbour in the no-decay tag gives 1 and ends the loop.
            distance = Math.min(distance, neighborDistance + 1);
            if (distance == 1) {
                break;
            }
        }
        return distance;
    }

    private static int distanceContributionOf(BlockState state) {
        if (state.is(BlockTags.PREVENTS_NEARBY_LEAF_DECAY)) {
            return 0;
        }
        if (state.hasProperty(BlockStateProperties.DISTANCE)) {
            return state.getValue(BlockStateProperties.DISTANCE);
        }
        return 7;
    }

    /**
     * Removes the block and, if it was removed, drops its resources for the given tool
     * with {@link EnderiteMagnet} active for the player, then plays the break effect.
     */
    private static void breakAndCollect(Level level, ServerPlayer player, BlockPos pos, ItemStack tool) {
        // A position that is already air, such as one broken earlier in the same felling, is
        // skipped with no drops or effects.
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) {
            return;
        }
        // Read before removal, because removing the block also removes its block entity.
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (level.removeBlock(pos, false)) {
            EnderiteMagnet.begin(player);
            try {
                Block.dropResources(state, level, pos, blockEntity, player, tool);
            } finally {
                // The finally block clears the miner even if dropping throws, so a later,
                // unrelated drop is not credited to this player.
                EnderiteMagnet.end();
            }
            // Event 2001, with the block state id as data, is the vanilla block break particles
            // and sound.
            level.levelEvent(null, 2001, pos, Block.getId(state));
        }
    }

    private static int[][] buildNeighborOffsets() {
        // A 3 by 3 by 3 cube minus its centre is exactly 26 offsets, so every slot gets filled.
        int[][] offsets = new int[26][];
        int index = 0;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (dx == 0 && dy == 0 && dz == 0) {
                        continue;
                    }
                    offsets[index++] = new int[] {dx, dy, dz};
                }
            }
        }
        return offsets;
    }
}
