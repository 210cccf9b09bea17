/*
 * Defines an uncommon main-hand weapon enchantment, also allowed on books, whose cost window rises
 * by 7 per level and whose level feeds a static return-speed formula.
 */
package com.quavovia.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LoyaltyEnchantment extends Enchantment {
    
    public LoyaltyEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 5, level 2 gives 12 and level 3 gives 19; m_6175_ adds 15, so level 2
        // spans 12 to 27.
        return 5 + (level - 1) * 7;
    }

    @Override
    public int m_6175_(int level) {
        return m_6183_(level) + 15;
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // TieredItem also covers tiered tools, so pickaxes and shovels qualify as well as swords.
        return stack.m_41720_() instanceof SwordItem || stack.m_41720_() instanceof TieredItem;
    }

    @Override
    public boolean isAllowedOnBooks() {
        return true;
    }

    public static double getReturnSpeed(int level) {
        // Linear in level, so level 0 would still yield 0.5 rather than zero.
        return 0.5 + (level * 0.3); // 0.8, 1.1, 1.4
    }
}
