// Stand-in for Minecraft's BlockState: the flat world's two blocks.
package net.minecraft.world.level.block.state;

public enum BlockState {
    STONE, AIR;

    public boolean m_60795_() { return this == AIR; }
}
