// Stand-in for Minecraft's ServerLevel: players touch what is near them, dead mobs go.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    public void m_8767_(String particle, double x, double y, double z, int count, double dx, double dy, double dz,
            double speed) {
        Minecraft.log(String.format("particle %s x%d at (%.2f, %.2f, %.2f)", particle, count, x, y, z));
    }

    @Override
    public void tick() {
        super.tick();
        for (Entity entity : List.copyOf(entities)) {
            if (entity instanceof Player player) {
                m_45933_(player, player.m_20191_().inflate(1.0, 0.5, 1.0)).forEach(other -> other.m_6123_(player));
            } else if (entity instanceof LivingEntity mob && mob.m_21224_()) {
                // A dead mob is discarded on the next tick here. Minecraft keeps it for twenty
                // ticks of death animation first.
                mob.m_146870_();
            }
        }
        entities.removeIf(Entity::m_213877_);
    }
}
