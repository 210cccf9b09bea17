// Stand-in for Forge's ForgeRegistries, holding the few vanilla entries the stand-in game has.
package net.minecraftforge.registries;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Holds only three vanilla items, two entity types and no enchantments, where Forge's registries
 * hold every vanilla entry.
 */
public class ForgeRegistries {
    public static final ForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>();
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>();
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();

    static {
        ITEMS.entries.put("minecraft:diamond_sword", new SwordItem(() -> 3.0F, 3));
        ITEMS.entries.put("minecraft:iron_pickaxe", new TieredItem(() -> 2.0F));
        ITEMS.entries.put("minecraft:stick", new Item());
        ENTITY_TYPES.entries.put("minecraft:zombie", new EntityType<Entity>(Zombie::new, 0.6F, 1.95F));
        ENTITY_TYPES.entries.put("minecraft:item",
                new EntityType<Entity>(ItemEntity::new, 0.25F, 0.25F));
    }
}
