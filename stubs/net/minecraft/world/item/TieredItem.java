// Stand-in for Minecraft's TieredItem: an item of a tool material.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier) { this.tier = tier; }
    public Tier m_43314_() { return tier; }
}
