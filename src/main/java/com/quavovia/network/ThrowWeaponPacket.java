/*
 * Handles a payload-free client message that throws the sender's held weapon as a
 * ThrownWeaponEntity. The handler queues work that checks the sender, validates the stack with
 * isWeapon and requires a positive Yeet level. It then reads the Loyalty level, spawns the entity
 * with both levels and a cooldown. Because the message carries no data, its arrival alone is the
 * request.
 */
package com.quavovia.network;

import com.quavovia.QuavoViaMod;
import com.quavovia.enchantment.ModEnchantments;
import com.quavovia.entity.ThrownWeaponEntity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.network.NetworkEvent;

public class ThrowWeaponPacket {
    
    public ThrowWeaponPacket() {
    }
    
    /**
     * Nothing is read here and encode writes nothing, so both sides stay in step with an empty
     * buffer.
     */
    public ThrowWeaponPacket(FriendlyByteBuf buf) {
    }
    
    public static void encode(ThrowWeaponPacket msg, FriendlyByteBuf buf) {
    }
    
    public static void handle(ThrowWeaponPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The body runs as queued work, while setPacketHandled(true) below is called right away,
        // regardless of whether the throw later succeeds.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Without a sending player there is no one to throw for, so the work ends.
            if (player == null) return;
            
            ItemStack heldItem = player.m_21205_();
            
            // Check if it's a valid weapon
            if (!isWeapon(heldItem)) {
                return;
            }
            
            // Check for Yeet enchantment (required)
            int yeetLevel = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.YEET.get(), heldItem);
            // A level of zero or less aborts before any entity is made or the stack is touched;
            // the player only gets the need_yeet message.
            if (yeetLevel <= 0) {
                player.m_5661_(
                        Component.m_237115_("throwable_weapons.message.need_yeet"),
                        true
                );
                return;
            }
            
            // Get Loyalty level
            int loyaltyLevel = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.LOYALTY.get(), heldItem);
            
            // Create thrown weapon entity
            ThrownWeaponEntity thrownWeapon = new ThrownWeaponEntity(
                    player.m_9236_(),
                    player,
                    heldItem.m_41777_(),
                    yeetLevel,
                    loyaltyLevel
            );
            
            // Add to world
            player.m_9236_().m_7967_(thrownWeapon);
            
            // Remember the item before the stack may become empty
            Item thrownItem = heldItem.m_41720_();
            
            // Remove weapon from inventory
            heldItem.m_41774_(1);
            
            // Apply cooldown (based on yeet level)
            int cooldown = Math.max(10, 20 - yeetLevel * 2);
            // The cooldown is 20 minus twice the Yeet level, floored at 10: level 3 gives 14,
            // level 5 or higher gives 10.
            player.m_36335_().m_41524_(thrownItem, cooldown);
            
            QuavoViaMod.LOGGER.debug("Player {} threw weapon: Yeet={}, Loyalty={}",
                    player.m_7755_().getString(), yeetLevel, loyaltyLevel);
        });
        context.setPacketHandled(true);
    }
    
    private static boolean isWeapon(ItemStack stack) {
        // Empty stacks are rejected before their item type is checked.
        if (stack.m_41619_()) return false;
        
        // Swords are valid weapons
        if (stack.m_41720_() instanceof SwordItem) return true;
        
        // Other tiered items
        if (stack.m_41720_() instanceof TieredItem) return true;
        
        // Only SwordItem or TieredItem items pass.
        return false;
    }
}
