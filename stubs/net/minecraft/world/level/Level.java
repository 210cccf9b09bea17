// Stand-in for Minecraft's Level: a flat world (stone below y 64, air above, single blocks set)
// and its entities, which tick in the order they came.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public boolean m_7967_(Entity entity) {
        // Always adds and returns true. Minecraft's server level refuses an entity that is removed
        // or whose UUID it already holds.
        entities.add(entity);
        return true;
    }

    public Entity m_6815_(int id) {
        return entities.stream().filter(entity -> entity.m_19879_() == id).findFirst().orElse(null);
    }

    public Player m_46003_(UUID id) {
        return (Player) entities.stream().filter(entity -> entity instanceof Player && entity.m_20148_().equals(id))
                .findFirst().orElse(null);
    }

    public List<Entity> m_45933_(Entity except, AABB box) {
        return entities.stream().filter(entity -> entity != except && !entity.m_213877_()
                && entity.m_20191_().intersects(box)).toList();
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, pos.y() < 64 ? BlockState.STONE : BlockState.AIR);
    }

    public DamageSources m_269111_() { return new DamageSources(); }

    public void m_6263_(Player player, double x, double y, double z, String sound, SoundSource source,
            float volume, float pitch) {
        // Only logs. The player, source and volume are ignored, while Minecraft plays the sound to
        // nearby players other than the given one.
        Minecraft.log(String.format("sound %s at (%.2f, %.2f, %.2f) pitch %.2f", sound, x, y, z, pitch));
    }

    public void m_7106_(String particle, double x, double y, double z, double dx, double dy, double dz) {
        Minecraft.log(String.format("particle %s at (%.2f, %.2f, %.2f)", particle, x, y, z));
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (entity.m_213877_()) continue;
            entity.f_19797_++;
            entity.m_8119_();
        }
    }
}
