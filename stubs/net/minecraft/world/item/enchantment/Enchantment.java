// Stand-in for Minecraft's Enchantment: the members an enchantment defines.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    public enum Rarity { UNCOMMON }
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { }

    /**
     * Abstract here, while Minecraft gives this and the members below defaults.
     */
    public abstract int m_6183_(int level);

    public abstract int m_6175_(int level);

    public abstract int m_6586_();

    public abstract boolean m_6081_(ItemStack stack);

    public abstract boolean isAllowedOnBooks();
}
