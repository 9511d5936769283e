// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.world.inventory.*;

public class Player {
    public AbstractContainerMenu f_36096_;
    // The last message shown; read by the example and tests.
    public Component message;
    private boolean shiftKeyDown;

    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean pShiftKeyDown) { shiftKeyDown = pShiftKeyDown; }
    public void m_5661_(Component pMessage, boolean pActionBar) { message = pMessage; }
    public Inventory m_150109_() { return new Inventory(); }
}
