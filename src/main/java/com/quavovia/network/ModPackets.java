package com.quavovia.network;

import com.quavovia.QuavoViaMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one channel, throwable_weapons:main. Client and server must agree on the protocol
 * version, and messages keep the index they are registered under.
 */
public class ModPackets {
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel CHANNEL;

    public static void register() {
        CHANNEL = NetworkRegistry.newSimpleChannel(
                new ResourceLocation(QuavoViaMod.MOD_ID, "main"),
                () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals,
                PROTOCOL_VERSION::equals
        );

        CHANNEL.registerMessage(0, ThrowWeaponPacket.class, ThrowWeaponPacket::encode,
                ThrowWeaponPacket::new, ThrowWeaponPacket::handle);
    }

    public static void sendToServer(Object message) {
        CHANNEL.sendToServer(message);
    }
}
