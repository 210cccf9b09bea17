package com.quavovia;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavovia.client.KeyBindings;
import com.quavovia.client.ThrownWeaponRenderer;
import com.quavovia.entity.ModEntities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** Loads the mod through the stand-in's loader, as Forge does. */
class ModLoadingTest {
    @Test
    void loadingRegistersEnchantmentsEntityKeyAndRenderer() throws Exception {
        Minecraft minecraft = Main.start();
        assertNotNull(ForgeRegistries.ENCHANTMENTS.getValue("throwable_weapons:yeet"));
        assertNotNull(ForgeRegistries.ENCHANTMENTS.getValue("throwable_weapons:loyalty"));
        assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue("throwable_weapons:thrown_weapon"));
        assertTrue(minecraft.keyMappings.contains(KeyBindings.THROW_WEAPON));
        assertInstanceOf(ThrownWeaponRenderer.class, minecraft.renderers.get(ModEntities.THROWN_WEAPON.get()));
    }
}
