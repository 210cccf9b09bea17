// Stand-in for Minecraft's Item: a plain item, named by its registry id.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    @Override
    public String toString() { return ForgeRegistries.ITEMS.getKey(this); }
}
