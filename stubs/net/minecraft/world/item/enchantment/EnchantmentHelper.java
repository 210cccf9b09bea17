// Stand-in for Minecraft's EnchantmentHelper: a stack's level of an enchantment, 0 when absent.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    public static int getTagEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        return stack.enchantments().m_128451_(ForgeRegistries.ENCHANTMENTS.getKey(enchantment));
    }
}
