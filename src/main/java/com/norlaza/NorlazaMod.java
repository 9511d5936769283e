/*
 * Mod entry point: constructing it attaches the block, item and block-entity deferred registers to
 * the mod event bus, whose registration events then create their entries.
 */
package com.norlaza;

import com.norlaza.block.ModBlocks;
import com.norlaza.block.entity.ModBlockEntities;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(NorlazaMod.MODID)
public class NorlazaMod {
    public static final String MODID = "norlaza";

    public NorlazaMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlocks.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITY_TYPES.register(modEventBus);
    }
}
