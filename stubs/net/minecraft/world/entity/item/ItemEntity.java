// Stand-in for Minecraft's ItemEntity: an item lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemEntity extends Entity {
    public ItemStack item = ItemStack.f_41583_;

    public ItemEntity(EntityType<?> type, Level level) { super(type, level); }

    /**
     * Unlike Minecraft's ItemEntity, which gives a new drop a small random push, this one starts
     * motionless.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        this(ForgeRegistries.ENTITY_TYPES.getValue("minecraft:item"), level);
        m_6034_(x, y, z);
        this.item = item;
    }

    @Override
    protected void m_7378_(CompoundTag tag) { item = ItemStack.m_41712_(tag.m_128469_("Item")); }

    @Override
    protected void m_7380_(CompoundTag tag) { tag.m_128365_("Item", item.m_41739_(new CompoundTag())); }

    @Override
    public String toString() { return super.toString() + " item " + item; }
}
