// Stand-in for Minecraft's DispenserMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;

public class DispenserMenu extends AbstractContainerMenu {
    // The container shown; read by the tests.
    public final Container container;

    public DispenserMenu(int pContainerId, Inventory pInventory, Container pContainer) { container = pContainer; }
}
