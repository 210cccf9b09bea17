// Stand-in for Minecraft's LivingEntity: health, and a push that slides it along the ground.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private float health;

    protected LivingEntity(EntityType<?> type, Level level, float health) {
        super(type, level);
        this.health = health;
    }

    public float getHealth() { return health; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_21224_()) return false;
        // The full amount always comes off. Unlike Minecraft, there is no armor and no
        // invulnerable ticks after a hit, and health can fall below zero.
        health -= amount;
        return true;
    }

    public boolean m_21224_() { return health <= 0; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }

    @Override
    public void m_8119_() {
        Vec3 push = m_20184_();
        m_6034_(m_20185_() + push.f_82479_, m_20186_(), m_20189_() + push.f_82481_);
        m_20256_(push.m_82490_(0.5));
    }

    @Override
    protected void m_7378_(CompoundTag tag) { health = tag.m_128457_("Health"); }

    @Override
    protected void m_7380_(CompoundTag tag) { tag.m_128350_("Health", health); }

    @Override
    public String toString() { return super.toString() + " health " + health; }
}
