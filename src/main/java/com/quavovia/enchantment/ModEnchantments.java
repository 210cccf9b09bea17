/*
 * Holds the deferred register for the mod's two enchantments, yeet and loyalty, whose entries
 * exist only after QuavoViaMod attaches ENCHANTMENTS to the mod bus.
 */
package com.quavovia.enchantment;

import com.quavovia.QuavoViaMod;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, QuavoViaMod.MOD_ID);

    /**
     * Calling get() before registration has run throws, so reads belong in event or tick code.
     */
    public static final RegistryObject<Enchantment> YEET =
            ENCHANTMENTS.register("yeet", YeetEnchantment::new);

    /**
     * Registered as throwable_weapons:loyalty, an id separate from vanilla's loyalty enchantment.
     */
    public static final RegistryObject<Enchantment> LOYALTY =
            ENCHANTMENTS.register("loyalty", LoyaltyEnchantment::new);
}
