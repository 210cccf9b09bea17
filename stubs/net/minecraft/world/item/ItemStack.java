// Stand-in for Minecraft's ItemStack: item, count, damage and a tag that holds the enchantments
// by registry id.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag = new CompoundTag();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; }
    public Item m_41720_() { return item; }
    public ItemStack m_41777_() { return m_41712_(m_41739_(new CompoundTag())); }
    public void m_41774_(int amount) { count -= amount; }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Only adds the damage. Unlike Minecraft, the stack never breaks, onBroken never runs, and
        // Unbreaking and undamageable items are not checked.
        damage += amount;
    }

    public CompoundTag enchantments() { return tag.m_128469_("Enchantments"); }

    public void enchant(String id, int level) {
        CompoundTag enchantments = enchantments();
        enchantments.m_128405_(id, level);
        tag.m_128365_("Enchantments", enchantments);
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.putString("id", m_41619_() ? "minecraft:air" : item.toString());
        out.m_128405_("Count", count);
        out.m_128405_("Damage", damage);
        out.m_128365_("tag", tag.copy());
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(in.getString("id")), in.m_128451_("Count"));
        stack.damage = in.m_128451_("Damage");
        stack.tag = in.m_128469_("tag").copy();
        return stack;
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " " + item + (damage > 0 ? " damage " + damage : "")
                + (tag.m_128441_("Enchantments") ? " " + enchantments() : "");
    }
}
