/*
 * Runs the mod outside a game. start constructs NorlazaMod, which attaches the deferred registers
 * to the loading context's mod bus, and only after that calls fire. main's RegistryObject.get
 * calls come after both steps. place and use are the same helpers the tests import. main builds
 * the advanced machine, uses one of its cells normally and then while sneaking, ticks, and breaks
 * that cell. It then places a machine assembler at the same position and breaks the same cell
 * again.
 */
package com.norlaza.example;

import com.norlaza.NorlazaMod;
import com.norlaza.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

// Does the host's part: loads the mod, then drives both machines on a server level.
public class Example {
    public static void start() {
        new NorlazaMod();
        FMLJavaModLoadingContext.get().fire();
    }

    /**
     * Asks the block for its placement state from the given facing, then sets that state with flag
     * 3. For MachineAssemblerBlock, EAST gives FACING WEST.
     */
    public static void place(Level level, Block block, BlockPos pos, Direction playerFacing) {
        level.m_7731_(pos, block.m_5573_(new BlockPlaceContext(playerFacing)), 3);
    }

    public static InteractionResult use(Level level, ServerPlayer player, BlockPos pos) {
        return level.m_8055_(pos).m_60664_(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    }

    public static void main(String[] args) {
        start();
        Level level = new Level(false);
        ServerPlayer player = new ServerPlayer();
        BlockPos pos = new BlockPos(0, 64, 0), part = new BlockPos(1, 65, 1);
        place(level, ModBlocks.ADVANCED_ASSEMBLY_MACHINE.get(), pos, Direction.EAST);
        System.out.println(level.blockCount() + " blocks, use " + use(level, player, part) + ", menu " + player.f_36096_);
        player.m_20260_(true);
        use(level, player, part);
        level.m_46463_();
        level.m_46961_(part, true);
        System.out.println(player.message.m_6111_() + ", part broken: " + level.blockCount() + " blocks, drops " + level.drops.size());
        // Facing SOUTH gives the assembler FACING NORTH, so its offsets are not rotated and (1,
        // 65, 1) holds the part at offset (1, 1, 1).
        place(level, ModBlocks.MACHINE_ASSEMBLER.get(), pos, Direction.SOUTH);
        System.out.print("Machine assembler: " + level.blockCount() + " blocks, ");
        level.m_46961_(part, true);
        System.out.println("part broken: " + level.blockCount());
    }
}
