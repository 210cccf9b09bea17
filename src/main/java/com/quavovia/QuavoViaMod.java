/*
 * Wires the mod together at load: the constructor hands the entity and enchantment deferred
 * registers to the mod event bus and registers packets, then, on the client only, adds the
 * key-mapping setup listener and a Forge-bus tick handler. At the end of each client tick the
 * handler reads the throw key and the held item. When that item is a SwordItem or TieredItem
 * carrying the yeet enchantment, it sends a ThrowWeaponPacket to the server.
 */
package com.quavovia;

import com.quavovia.client.KeyBindings;
import com.quavovia.enchantment.ModEnchantments;
import com.quavovia.entity.ModEntities;
import com.quavovia.network.ModPackets;
import com.quavovia.network.ThrowWeaponPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(QuavoViaMod.MOD_ID)
public class QuavoViaMod {
    public static final String MOD_ID = "throwable_weapons";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * The deferred registers are attached during construction so their entries exist once registry
     * events fire; the nested lambda passed to DistExecutor keeps client-only classes from loading
     * on a dedicated server.
     */
    public QuavoViaMod() {
        // Register entities
        ModEntities.ENTITIES.register(FMLJavaModLoadingContext.get().getModEventBus());
        
        // Register enchantments
        ModEnchantments.ENCHANTMENTS.register(FMLJavaModLoadingContext.get().getModEventBus());
        
        // Register packets
        ModPackets.register();

        // Register event listeners
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        
        // Client-side registrations
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientSetup);
            MinecraftForge.EVENT_BUS.register(ClientEvents.class);
        });

        LOGGER.info("Throwable Weapons Mod loaded!");
        LOGGER.info("Enchant your weapons with YEET to throw them!");
        LOGGER.info("Add LOYALTY to make them return automatically!");
    }

    /**
     * enqueueWork defers the lambda to the main thread after the parallel setup stage; here it
     * only logs.
     */
    private void setup(final FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            LOGGER.info("Setting up Throwable Weapons Mod...");
        });
    }

    /**
     * KeyBindings.register receives the setup event, but the mapping itself is added later through
     * RegisterKeyMappingsEvent.
     */
    private void clientSetup(final FMLClientSetupEvent event) {
        KeyBindings.register(event);
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Tick events fire in both START and END phases, so filtering on END runs the key
            // check once per tick.
            if (event.phase == TickEvent.Phase.END) {
                Minecraft mc = Minecraft.m_91087_();
                
                // Check if throw key is pressed
                if (KeyBindings.THROW_WEAPON.m_90859_() && mc.f_91074_ != null) {
                    // Reached only when mc.f_91074_ is non-null, because the && short-circuits
                    // before the stack is read.
                    ItemStack heldItem = mc.f_91074_.m_21205_();
                    if (isThrowableWeapon(heldItem, mc.f_91074_)) {
                        // The packet is built with no arguments.
                        ModPackets.sendToServer(new ThrowWeaponPacket());
                    }
                }
            }
        }
        
        /**
         * Rejects a stack when m_41619_ is true, then any item that is neither a SwordItem nor a
         * TieredItem; what remains qualifies only with a yeet level above zero, so an unenchanted
         * sword returns false.
         */
        private static boolean isThrowableWeapon(ItemStack stack, LocalPlayer player) {
            if (stack.m_41619_()) return false;
            if (!(stack.m_41720_() instanceof SwordItem) && !(stack.m_41720_() instanceof TieredItem)) {
                return false;
            }
            
            // Check for yeet enchantment
            int yeetLevel = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.YEET.get(), stack);
            // getTagEnchantmentLevel gives 0 when the enchantment is absent, so any level from 1
            // up enables throwing.
            return yeetLevel > 0;
        }
    }
}
