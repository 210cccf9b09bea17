// Stand-in for Minecraft's SwordItem: its damage is its own bonus plus its tier's.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    private final float damage;

    public SwordItem(Tier tier, int damageBonus) {
        super(tier);
        this.damage = damageBonus + tier.m_6631_();
    }

    public float m_43299_() { return damage; }
}
