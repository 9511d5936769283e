/*
 * Declares the mod's four blocks in deferred registers. registerWithItem also registers a
 * BlockItem under the same name. Only the two controllers go through it, so the part blocks have
 * no item.
 */
package com.norlaza.block;

import com.norlaza.NorlazaMod;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, NorlazaMod.MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, NorlazaMod.MODID);

    /**
     * The suppliers run at registration, not when ModBlocks loads, so the block classes and their
     * static state are first created then.
     */
    public static final RegistryObject<Block> ADVANCED_ASSEMBLY_MACHINE = registerWithItem("advanced_assembly_machine",
            () -> new AdvancedAssemblyMachineBlock(Properties.m_284310_().m_60955_()));
    public static final RegistryObject<Block> ADVANCED_ASSEMBLY_MACHINE_PART = BLOCKS.register("advanced_assembly_machine_part",
            () -> new AdvancedAssemblyMachinePartBlock(Properties.m_284310_().m_60955_()));
    public static final RegistryObject<Block> MACHINE_ASSEMBLER = registerWithItem("machine_assembler",
            () -> new MachineAssemblerBlock(Properties.m_284310_().m_60955_()));
    public static final RegistryObject<Block> MACHINE_ASSEMBLER_PART = BLOCKS.register("machine_assembler_part",
            () -> new MachineAssemblerPartBlock(Properties.m_284310_().m_60955_()));

    /**
     * The item supplier calls block.get() lazily, so the block must be registered before the item
     * is made. E.g. "machine_assembler" yields a block and an item of that name.
     */
    private static RegistryObject<Block> registerWithItem(String pName, Supplier<Block> pBlock) {
        RegistryObject<Block> block = BLOCKS.register(pName, pBlock);
        ITEMS.register(pName, () -> new BlockItem(block.get(), new Item.Properties()));
        return block;
    }
}
