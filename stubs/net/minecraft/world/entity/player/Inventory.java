// Stand-in for Minecraft's Inventory: 36 slots; the hand is the selected slot, 0.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public int selected;

    public Inventory() { Arrays.fill(items, ItemStack.f_41583_); }

    public boolean m_36054_(ItemStack stack) {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot].m_41619_()) {
                // Takes the first empty slot only, where Minecraft first tops up matching stacks.
                items[slot] = stack;
                return true;
            }
        }
        return false;
    }
}
