// Stand-in for Minecraft's Player: an inventory, item cooldowns and eyes 1.62 up.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private static final EntityType<Player> TYPE = new EntityType<>(null, 0.6F, 1.8F);
    private final Inventory inventory;
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    protected Player(Level level, Inventory inventory) {
        super(TYPE, level, 20);
        this.inventory = inventory;
    }

    @Override
    protected double eyeHeight() { return 1.62; }
    public Inventory m_150109_() { return inventory; }
    public ItemStack m_21205_() { return inventory.items[inventory.selected]; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    /**
     * Every player is named by the key "Player" here. Minecraft gives the profile name.
     */
    public Component m_7755_() { return Component.m_237115_("Player"); }
}
