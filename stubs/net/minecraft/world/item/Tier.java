// Stand-in for Minecraft's Tier: a tool material's attack damage bonus.
package net.minecraft.world.item;

public interface Tier {
    float m_6631_();
}
