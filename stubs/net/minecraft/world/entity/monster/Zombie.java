// Stand-in for Minecraft's Zombie: a mob with 20 health that does nothing of its own.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity {
    public Zombie(EntityType<?> type, Level level) { super(type, level, 20); }
}
