/*
 * Registers block-entity types for the advanced machine and both part blocks.
 * MachineAssemblerBlock is a plain Block with no entity, so it has no type here. Each supplier
 * reads its block's RegistryObject, and each entity constructor reads the matching type here.
 * Blocks must therefore be registered before these types, and entities created only after the
 * types exist.
 */
package com.norlaza.block.entity;

import com.norlaza.NorlazaMod;
import com.norlaza.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, NorlazaMod.MODID);

    /**
     * Each type is valid for the one block passed alongside the constructor reference.
     */
    public static final RegistryObject<BlockEntityType<AdvancedAssemblyMachineBlockEntity>> ADVANCED_ASSEMBLY_MACHINE = BLOCK_ENTITY_TYPES.register("advanced_assembly_machine",
            () -> BlockEntityType.Builder.m_155273_(AdvancedAssemblyMachineBlockEntity::new, ModBlocks.ADVANCED_ASSEMBLY_MACHINE.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<AdvancedAssemblyMachinePartBlockEntity>> ADVANCED_ASSEMBLY_MACHINE_PART = BLOCK_ENTITY_TYPES.register("advanced_assembly_machine_part",
            () -> BlockEntityType.Builder.m_155273_(AdvancedAssemblyMachinePartBlockEntity::new, ModBlocks.ADVANCED_ASSEMBLY_MACHINE_PART.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<MachineAssemblerPartBlockEntity>> MACHINE_ASSEMBLER_PART = BLOCK_ENTITY_TYPES.register("machine_assembler_part",
            () -> BlockEntityType.Builder.m_155273_(MachineAssemblerPartBlockEntity::new, ModBlocks.MACHINE_ASSEMBLER_PART.get()).m_58966_(null));
}
