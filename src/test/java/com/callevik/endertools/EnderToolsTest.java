/*
 * Each job run through the stand-in as the game runs it, after the start from fabric.mod.json.
 */
package com.callevik.endertools;

import static com.callevik.endertools.item.ModItems.*;
import static net.minecraft.world.item.CreativeModeTabs.*;
import static org.junit.jupiter.api.Assertions.*;

import com.callevik.endertools.block.ModBlocks;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.structures.EndCityPieces;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Game;

/**
 * Tests share one started game, and each test that places blocks or entities makes its own
 * ServerLevel.
 */
class EnderToolsTest {
    private static final BlockState OAK = Blocks.OAK_LOG.defaultBlockState();
    /**
     * Distance 1 is the state of a leaf directly beside a log, so these leaves count as held by
     * the tree.
     */
    private static final BlockState LEAF = Blocks.OAK_LEAVES.defaultBlockState().setValue(BlockStateProperties.DISTANCE, 1);
    /** An oak trunk with a diagonal branch, and two leaves only it holds. */
    private static final Map<BlockPos, BlockState> TREE = Map.of(pos(0, 1, 0), OAK, pos(0, 2, 0), OAK, pos(0, 3, 0), OAK,
            pos(1, 4, 1), OAK, pos(0, 4, 0), LEAF, pos(1, 4, 0), LEAF);
    /** A birch log touching the trunk, a persistent leaf on it, and a second oak with a leaf it holds. */
    private static final Map<BlockPos, BlockState> STANDING = Map.of(pos(-1, 1, 0), Blocks.BIRCH_LOG.defaultBlockState(),
            pos(0, 3, -1), LEAF.setValue(BlockStateProperties.PERSISTENT, true), pos(3, 2, 0), OAK, pos(2, 2, 0), LEAF);

    @BeforeAll
    static void start() throws Exception {
        Game.main(new String[0]);
    }

    private static BlockPos pos(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }

    @Test
    void startRegistersTheContentAndFillsTheCreativeTabs() {
        assertSame(ModBlocks.ENDERITE_ORE, BuiltInRegistries.BLOCK.getValue(EnderTools.id("enderite_ore")));
        // The id is passed as the failure message, so a missing or wrong registration names
        // itself.
        Map.of("enderite_ore", ENDERITE_ORE, "enderite_ingot", ENDERITE_INGOT, "enderite_pickaxe", ENDERITE_PICKAXE,
                "enderite_shovel", ENDERITE_SHOVEL, "enderite_axe", ENDERITE_AXE, "enderite_sword", ENDERITE_SWORD,
                "enderite_hoe", ENDERITE_HOE, "enderite_template", ENDERITE_TEMPLATE)
                .forEach((name, item) -> assertSame(item, BuiltInRegistries.ITEM.getValue(EnderTools.id(name)), name));
        // Lists compare in order, so each Enderite entry must follow its vanilla neighbour
        // directly, not sit at the tab's end.
        assertEquals(List.of(Items.OAK_LOG, ENDERITE_ORE), tab(NATURAL_BLOCKS).getDisplayItems());
        assertEquals(List.of(Items.DIAMOND, ENDERITE_INGOT, ENDERITE_TEMPLATE), tab(INGREDIENTS).getDisplayItems());
        assertEquals(List.of(Items.NETHERITE_SHOVEL, ENDERITE_SHOVEL, Items.NETHERITE_PICKAXE, ENDERITE_PICKAXE,
                Items.NETHERITE_AXE, ENDERITE_AXE, Items.NETHERITE_HOE, ENDERITE_HOE), tab(TOOLS_AND_UTILITIES).getDisplayItems());
        // The expected COMBAT list has no Enderite axe after the Netherite one, so the axe is
        // expected only among the tools.
        assertEquals(List.of(Items.NETHERITE_SWORD, ENDERITE_SWORD, Items.NETHERITE_AXE), tab(COMBAT).getDisplayItems());
    }

    @Test
    void endBiomesGenerateTheOreUnderground() {
        // get(0) expects the ore to be the first underground-ore feature of End Highlands, found
        // by its block name in the feature's text.
        assertTrue(Biomes.END_HIGHLANDS.getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES).get(0).feature().toString()
                .contains("\"Name\":\"ender_tools:enderite_ore\""));
        assertTrue(Biomes.PLAINS.getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES).isEmpty());
    }

    @Test
    void templateUpgradesANetheriteToolThatTheIngotRepairs() {
        ItemStack ingot = new ItemStack(ENDERITE_INGOT);
        ItemStack diamond = new ItemStack(Items.DIAMOND);
        // Arguments go template, base, addition; the diamond case below expects an empty stack
        // when no recipe fits.
        ItemStack pickaxe = Game.smith(new ItemStack(ENDERITE_TEMPLATE), new ItemStack(Items.NETHERITE_PICKAXE), ingot);
        assertSame(ENDERITE_PICKAXE, pickaxe.getItem());
        assertTrue(Game.smith(new ItemStack(ENDERITE_TEMPLATE), new ItemStack(Items.NETHERITE_PICKAXE), diamond).isEmpty());
        assertTrue(ENDERITE_PICKAXE.isValidRepairItem(pickaxe, ingot));
        assertFalse(ENDERITE_PICKAXE.isValidRepairItem(pickaxe, diamond));
    }

    /**
     * Position is set before addFreshEntity because ServerLevel fires ENTITY_LOAD inside it, so
     * load listeners already see where the entity is.
     */
    private static <T extends Entity> T add(T entity, double x, double y, double z) {
        entity.setPos(x, y, z);
        entity.level().addFreshEntity(entity);
        return entity;
    }

    private static ItemEntity drop(ServerLevel level, Item item, double x, double y, double z) {
        // Each stack holds 5 so a handed-over or converted stack can be told by its count.
        return add(new ItemEntity(level, 0, 0, 0, new ItemStack(item, 5)), x, y, z);
    }

    private static ServerPlayer breakTreeHolding(Item axe) {
        ServerLevel level = new ServerLevel();
        TREE.forEach((pos, state) -> level.setBlock(pos, state, 3));
        STANDING.forEach((pos, state) -> level.setBlock(pos, state, 3));
        // This bottom log, under the trunk, is the block the player breaks; TREE holds what must
        // fall with it.
        level.setBlock(pos(0, 0, 0), OAK, 3);
        ServerPlayer player = add(new ServerPlayer(level), 0, 0, 3);
        player.getInventory().add(new ItemStack(axe));
        player.destroyBlock(pos(0, 0, 0));
        return player;
    }

    @Test
    void enderiteAxeFellsTheTreeAndItsLooseLeavesIntoTheInventory() {
        ServerPlayer player = breakTreeHolding(ENDERITE_AXE);
        TREE.keySet().forEach(pos -> assertTrue(player.level().getBlockState(pos).isAir(), pos + " stands"));
        STANDING.forEach((pos, state) -> assertTrue(player.level().getBlockState(pos).is(state.getBlock()), pos + " was broken"));
        // 4 is the oak logs in TREE, three trunk and one branch; the broken bottom log is not
        // expected in the inventory.
        assertEquals(4, player.getInventory().countItem(Items.OAK_LOG));
    }

    @Test
    void anotherAxeBreaksOnlyTheLog() {
        ServerPlayer player = breakTreeHolding(Items.NETHERITE_AXE);
        TREE.forEach((pos, state) -> assertEquals(state, player.level().getBlockState(pos)));
        assertEquals(0, player.getInventory().countItem(Items.OAK_LOG));
    }

    @Test
    void enderiteToolBelowTheWorldGoesToTheNearerPlayerOrIsLostWithNone() {
        ServerLevel level = new ServerLevel();
        // Below the world with no player in the level: the tool is still expected gone, lost like
        // any fallen item.
        ItemEntity lonelyTool = drop(level, ENDERITE_AXE, 0, -100, 0);
        level.tick();
        ServerPlayer far = add(new ServerPlayer(level), 0, 64, 0);
        ServerPlayer near = add(new ServerPlayer(level), 10, 64, 0);
        // Squared distances from 9, -100, 0: near is 1 + 164² = 26897, far 81 + 164² = 26977, so
        // near gets it.
        ItemEntity sword = drop(level, ENDERITE_SWORD, 9, -100, 0);
        // Diamond is no Enderite tool, so it is expected to vanish and reach neither player.
        ItemEntity diamond = drop(level, Items.DIAMOND, 9, -100, 0);
        level.tick();
        assertTrue(lonelyTool.isRemoved() && sword.isRemoved() && diamond.isRemoved());
        assertEquals(5, near.getInventory().countItem(ENDERITE_SWORD));
        assertEquals(0, far.getInventory().countItem(ENDERITE_SWORD) + near.getInventory().countItem(Items.DIAMOND));
        while (near.getInventory().add(new ItemStack(Items.DIAMOND))) {
            // fill every slot
        }
        drop(level, ENDERITE_HOE, 9, -100, 0);
        level.tick();
        // With no room, the hoe is expected as an item entity within the near player's bounding
        // box, at the player's feet.
        assertTrue(level.getEntitiesOfClass(ItemEntity.class, near.getBoundingBox()).get(0).getItem().is(ENDERITE_HOE));
    }

    @Test
    void oreInsideDragonBreathBecomesAsManyIngots() {
        ServerLevel level = new ServerLevel();
        ServerLevel otherLevel = new ServerLevel();
        AreaEffectCloud breath = new AreaEffectCloud(level, 0, 64, 0);
        breath.setParticle(ParticleTypes.DRAGON_BREATH);
        level.addFreshEntity(breath);
        // This cloud keeps the default ENTITY_EFFECT particle, so ore beside it at x 20 shows only
        // dragon breath converts.
        level.addFreshEntity(new AreaEffectCloud(level, 20, 64, 0));
        ItemEntity inside = drop(level, ENDERITE_ORE, 1, 64, 1);
        // radius 3: 2 east and 2.5 north lies in the searched box but outside the circle
        List<ItemEntity> untouched = List.of(drop(level, ENDERITE_ORE, 2, 64, 2.5), drop(level, ENDERITE_ORE, 20, 64, 0),
                drop(otherLevel, ENDERITE_ORE, 0, 64, 0), drop(level, Items.DIAMOND, 0, 64, 0));
        level.tick();
        // Ore in the other level sits at the breath's coordinates, so this tick expects the breath
        // to act only in its own level.
        otherLevel.tick();
        assertTrue(inside.getItem().is(ENDERITE_INGOT) && inside.getItem().getCount() == 5);
        untouched.forEach(item -> assertFalse(item.getItem().is(ENDERITE_INGOT)));
        // A discarded cloud must no longer convert: ore dropped at its old centre stays ore after
        // a tick.
        breath.discard();
        ItemEntity late = drop(level, ENDERITE_ORE, 0, 64, 0);
        level.tick();
        assertTrue(late.getItem().is(ENDERITE_ORE));
    }

    /** A chest under a Chest marker at x, as in the piece's template. */
    private static ChestBlockEntity chestMarker(EndCityPieces.EndCityPiece piece, ServerLevel level, int x) {
        ChestBlockEntity chest = new ChestBlockEntity(pos(x, 0, 0));
        level.setBlockEntity(chest);
        piece.handleDataMarker("Chest", pos(x, 1, 0), level, RandomSource.create(0), new BoundingBox(0, 0, 0, 9, 9, 9));
        return chest;
    }

    @Test
    void firstChestOfAnEndCityShipHoldsTheTemplate() {
        ServerLevel level = new ServerLevel();
        EndCityPieces.EndCityPiece ship = new EndCityPieces.EndCityPiece("ship");
        // x 20 lies outside the 0 to 9 box, so no table is set, and this call must not use up the
        // ship's first chest.
        assertNull(chestMarker(ship, level, 20).getLootTable());
        ChestBlockEntity first = chestMarker(ship, level, 1);
        assertEquals(EnderTools.id("chests/end_ship_template"), first.getLootTable().location());
        assertTrue(Game.loot(first.getLootTable()).get(0).is(ENDERITE_TEMPLATE));
        // The second chest of the same ship, and a chest in a fat_tower, keep the usual
        // END_CITY_TREASURE table.
        assertEquals(EndCityPieces.END_CITY_TREASURE, chestMarker(ship, level, 2).getLootTable());
        assertEquals(EndCityPieces.END_CITY_TREASURE, chestMarker(new EndCityPieces.EndCityPiece("fat_tower"), level, 3).getLootTable());
    }
}
