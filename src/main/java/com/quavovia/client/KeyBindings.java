/*
 * Declares the throw key mapping, bound to G by default in its own category, which QuavoViaMod's
 * client tick handler polls, and adds it to the client through RegisterKeyMappingsEvent.
 */
package com.quavovia.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.quavovia.QuavoViaMod;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.lwjgl.glfw.GLFW;

public class KeyBindings {
    /**
     * Both strings are translation keys for the controls screen; KEYSYM marks the default as a
     * keyboard key code rather than a scancode or mouse button.
     */
    public static final KeyMapping THROW_WEAPON = new KeyMapping(
            "key.throwable_weapons.throw",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_G,
            "key.categories.throwable_weapons"
    );

    /**
     * Called from QuavoViaMod's clientSetup.
     */
    public static void register(FMLClientSetupEvent event) {
        MinecraftForge.EVENT_BUS.register(KeyBindingRegistrar.class);
    }

    @Mod.EventBusSubscriber(modid = QuavoViaMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class KeyBindingRegistrar {
        /**
         * RegisterKeyMappingsEvent is posted on the mod bus, which is why this class subscribes
         * with Bus.MOD.
         */
        @SubscribeEvent
        public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
            event.register(THROW_WEAPON);
            QuavoViaMod.LOGGER.info("Throw Weapon key binding registered! (Default: G)");
        }
    }
}
