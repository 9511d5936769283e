/*
 * JUnit tests for both controllers, driven through Example's place and use helpers. @BeforeAll
 * loads the mod once for the class. The instance fields give each test method a fresh server
 * level, player and positions, since JUnit makes a new instance per method. The tests cover
 * structure placement and linking, the menu and drops, the sneak toggle and ticking, and breaking
 * or using parts with a wrong or missing link.
 */
package com.norlaza;

import static com.norlaza.example.Example.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norlaza.block.AdvancedAssemblyMachineBlock;
import com.norlaza.block.ModBlocks;
import com.norlaza.block.entity.AdvancedAssemblyMachineBlockEntity;
import com.norlaza.block.entity.ModBlockEntities;
import com.norlaza.multiblock.MultiblockPartBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.DispenserMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MachinesTest {
    Level level = new Level(false);
    ServerPlayer player = new ServerPlayer();
    /**
     * part is offset (1, 1, 1), inside the assembler's cells for every facing. otherPart, offset
     * (0, 1, 0), is a part cell, not a controller.
     */
    BlockPos pos = new BlockPos(0, 64, 0), part = new BlockPos(1, 65, 1), otherPart = new BlockPos(0, 65, 0);
    Block machine = ModBlocks.ADVANCED_ASSEMBLY_MACHINE.get(), assembler = ModBlocks.MACHINE_ASSEMBLER.get();

    @BeforeAll
    static void load() {
        start();
    }

    ItemStack pick() {
        return level.m_8055_(part).m_60734_().getCloneItemStack(null, null, level, part, player);
    }

    // Every other cell of the controller's box holds a part linked to it that reports that box.
    @Test
    void placeBuildsLinkedPartsOnTheServer() {
        for (Block block : List.of(machine, assembler)) {
            for (Direction facing : Direction.values()) {
                Level server = new Level(false);
                place(server, block, pos, facing);
                assertEquals(facing.m_122424_(), server.m_8055_(pos).m_61143_(AdvancedAssemblyMachineBlock.FACING));
                var box = server.m_8055_(pos).m_60651_(server, pos, null);
                assertEquals(block == machine ? 27 : 32, server.blockCount());
                // The box's volume must equal the block count, so the box covers exactly the
                // structure: assembler NORTH gives 4 × 2 × 4 = 32. minY is taken as 0.
                assertEquals(server.blockCount(), (box.maxX() - box.minX()) * box.maxY() * (box.maxZ() - box.minZ()));
                for (int x = (int) box.minX(); x < box.maxX(); x++)
                    for (int y = 0; y < box.maxY(); y++)
                        for (int z = (int) box.minZ(); z < box.maxZ(); z++) {
                            BlockPos at = pos.m_121955_(new BlockPos(x, y, z));
                            if (at.equals(pos)) continue;
                            // The cast fails if a cell holds no part entity, and the link must
                            // name the controller.
                            assertEquals(pos, ((MultiblockPartBlockEntity) server.m_7702_(at)).getControllerPos());
                            // m_83216_(x, y, z) on the part's shape must give the controller's
                            // box, so each part reports the whole structure.
                            assertEquals(box, server.m_8055_(at).m_60651_(server, at, null).m_83216_(x, y, z));
                        }
            }
        }
        // On a client level only the controller is set.
        Level client = new Level(true);
        place(client, machine, pos, Direction.NORTH);
        assertEquals(1, client.blockCount());
    }

    @Test
    void useOpensTheMenuOverItemsThatDropOnBreak() {
        place(level, machine, pos, Direction.NORTH);
        var stack = new ItemStack(assembler);
        level.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(items -> items.insertItem(4, stack, false));
        // Using a part cell opens the controller's menu, which must show the very stack inserted
        // into slot 4.
        assertEquals(CONSUME, use(level, player, part));
        assertSame(stack, ((DispenserMenu) player.f_36096_).container.m_8020_(4));
        level.m_46961_(pos, true);
        assertEquals(0, level.blockCount());
        // Breaking the controller leaves no block and drops that stack.
        assertTrue(level.drops.contains(stack));
    }

    @Test
    void sneakUseTogglesCraftingThatTicksAdvance() {
        place(level, machine, pos, Direction.NORTH);
        AdvancedAssemblyMachineBlockEntity entity = (AdvancedAssemblyMachineBlockEntity) level.m_7702_(pos);
        player.m_20260_(true);
        // A sneaking use toggles crafting on, and one tick gives progress 1. A second use, on the
        // controller with the player still sneaking, toggles it off, so the next tick resets
        // progress to 0.
        assertEquals(SUCCESS, use(level, player, part));
        assertEquals("Animation toggled: true", player.message.m_6111_());
        level.m_46463_();
        assertEquals(1, entity.progress);
        use(level, player, pos);
        level.m_46463_();
        assertEquals(0, entity.progress);
        // A ticker asked for a type other than the machine's must be null.
        assertNull(((AdvancedAssemblyMachineBlock) machine).m_142354_(level, level.m_8055_(pos), ModBlockEntities.MACHINE_ASSEMBLER_PART.get()));
    }

    @Test
    void breakingAPartBreaksALinkedStructure() {
        for (Block block : List.of(machine, assembler)) {
            level = new Level(false);
            place(level, block, pos, Direction.SOUTH);
            assertSame(block.m_5456_(), pick().m_41720_());
            level.m_46961_(part, true);
            assertEquals(0, level.blockCount());
            assertSame(block.m_5456_(), level.drops.get(0).m_41720_());
            place(level, block, pos, Direction.SOUTH);
            ((MultiblockPartBlockEntity) level.m_7702_(part)).setControllerPos(otherPart);
            level.m_46961_(part, true);
            assertEquals(block == machine ? 26 : 31, level.blockCount());
        }
    }

    @Test
    void aPartWithoutControllerFails() {
        level.m_7731_(part, ModBlocks.ADVANCED_ASSEMBLY_MACHINE_PART.get().m_49966_(), 3);
        // A lone part with no controller link makes use fail.
        assertEquals(FAIL, use(level, player, part));
        place(level, assembler, pos, Direction.NORTH);
        ((MultiblockPartBlockEntity) level.m_7702_(part)).setControllerPos(otherPart);
        // A link to a part cell rather than a controller fails the same way, and pick gives an
        // empty stack.
        assertEquals(FAIL, use(level, player, part));
        assertTrue(pick().m_41619_());
    }
}
