/*
 * Defines the yeet enchantment that marks a weapon as throwable, accepted on any SwordItem or
 * TieredItem and on books, with a cost window rising by 8 per level. Static per-level formulas for
 * throw velocity, air time, knockback and damage are kept here for callers that read the
 * enchantment's level.
 */
package com.quavovia.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class YeetEnchantment extends Enchantment {
    
    public YeetEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 5 and each level adds 8, so level 5 gives 37 and m_6175_ then returns 57.
        return 5 + (level - 1) * 8;
    }

    @Override
    public int m_6175_(int level) {
        return m_6183_(level) + 20;
    }

    @Override
    public int m_6586_() {
        return 5;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof SwordItem || stack.m_41720_() instanceof TieredItem;
    }

    @Override
    public boolean isAllowedOnBooks() {
        return true;
    }

    public static float getVelocityMultiplier(int level) {
        // Base throw strength - level 5 gets most powerful
        float base = 1.5f + (level - 1) * 0.3f; // 1.5, 1.8, 2.1, 2.4, 2.7
        
        // Level 5 gets an extra boost
        if (level >= 5) base += 0.3f;
        
        // With the boost, level 5 returns 3.0 rather than 2.7, and any level above 5 also gets the
        // extra 0.3.
        return base;
    }

    public static int getMaxAirTicks(int level) {
        // At 20 ticks per second this spans 4 to 8 seconds.
        return 60 + (level * 20); // 80, 100, 120, 140, 160 ticks
    }

    public static float getKnockbackBonus(int level) {
        return level * 0.5f; // 0.5, 1.0, 1.5, 2.0, 2.5
    }

    public static float getDamageBonus(int level) {
        // A multiplier, not an addition: level 3 gives 1.3, and level 0 gives exactly 1.0.
        return 1.0f + (level * 0.1f); // Higher damage for better enchantments
    }
}
