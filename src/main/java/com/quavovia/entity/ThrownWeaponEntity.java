/*
 * Simulates a weapon thrown by a player. The shooter constructor reads the item's damage and
 * scales the shooter's look vector and flight time by the Yeet level. Each call to m_8119_ moves
 * the weapon by its own velocity and adds gravity. On the server it then checks entities and the
 * block at the new spot for hits. After a hit or a timeout, a Loyalty level above zero sends it
 * back to the owner; otherwise it sticks until the owner collects it. Item, levels and flags are
 * mirrored into synced data, and m_7380_ and m_7378_ save and restore the rest.
 */
package com.quavovia.entity;

import com.quavovia.QuavoViaMod;
import com.quavovia.enchantment.LoyaltyEnchantment;
import com.quavovia.enchantment.YeetEnchantment;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

/**
 * Entity for thrown weapons.
 */
public class ThrownWeaponEntity extends Entity {

    /**
     * Each setter writes both the synced value and, where one exists, its plain field; the getters
     * read only the synced value.
     */
    private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK =
            SynchedEntityData.m_135353_(ThrownWeaponEntity.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<Integer> DATA_YEET_LEVEL =
            SynchedEntityData.m_135353_(ThrownWeaponEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_LOYALTY_LEVEL =
            SynchedEntityData.m_135353_(ThrownWeaponEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_STUCK =
            SynchedEntityData.m_135353_(ThrownWeaponEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_RETURNING =
            SynchedEntityData.m_135353_(ThrownWeaponEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Doubles the base damage before the Yeet bonus. For example, a base of 4 and a bonus of 1.5
     * deal 4 * 2.0 * 1.5 = 12.
     */
    private static final float BASE_DAMAGE_MULTIPLIER = 2.0f;

    private float baseDamage = 1.0f;
    /**
     * Set after the first successful damage, so onHitEntity deals damage at most once per weapon.
     */
    private boolean hasHit = false;
    /**
     * Counts only the server's flight steps; it is compared with maxAirTicks and used to play the
     * throw sound on the first step.
     */
    private int ticksInAir = 0;
    /**
     * Plain copies of the synced flags, kept in step by setReturning and setStuck; the flight
     * logic tests these fields and m_7380_ saves them.
     */
    private boolean returning = false;
    private boolean stuck = false;
    /**
     * May be null after loading or when the player is gone; ownerUUID is kept so m_8119_ can look
     * the player up again.
     */
    private Player owner;
    private UUID ownerUUID;

    private int yeetLevel = 0;
    private int loyaltyLevel = 0;
    /**
     * The default of 60 holds only for the level-and-type constructor; the shooter constructor
     * sets it from the Yeet level, and loading sets it from the tag.
     */
    private int maxAirTicks = 60;
    /**
     * -1 means not stuck in an entity; tickStuck follows a host only when this is 0 or more.
     */
    private int stuckInEntityId = -1;
    /**
     * Movement applied per call of m_8119_ by setting the position directly, rather than through
     * the entity's built-in motion.
     */
    private Vec3 velocity = Vec3.f_82478_;

    // Orientation and position while stuck
    private float stuckRotationYaw = 0;
    private float stuckRotationPitch = 0;
    /**
     * The spot tickStuck pins the weapon to on each step; when stuck in an entity these are
     * refreshed to the host's position every step.
     */
    private double stuckX = 0, stuckY = 0, stuckZ = 0;

    public ThrownWeaponEntity(EntityType<? extends ThrownWeaponEntity> entityType, Level level) {
        super(entityType, level);
        this.f_19794_ = true;
    }

    /**
     * Sets the levels in both the fields and the synced data, so the server logic and the client
     * rendering agree from the first step.
     */
    public ThrownWeaponEntity(Level level, Player shooter, ItemStack weapon, int yeetLevel, int loyaltyLevel) {
        super(ModEntities.THROWN_WEAPON.get(), level);
        this.owner = shooter;
        this.ownerUUID = shooter.m_20148_();
        this.yeetLevel = yeetLevel;
        this.loyaltyLevel = loyaltyLevel;
        this.f_19794_ = true;

        setItemStack(weapon.m_41777_());
        setYeetLevel(yeetLevel);
        setLoyaltyLevel(loyaltyLevel);
        calculateDamage(weapon);

        // Spawns at the shooter's x and z, 0.1 below the height returned by m_20188_.
        this.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());

        Vec3 look = shooter.m_20154_();
        float velocityMultiplier = YeetEnchantment.getVelocityMultiplier(yeetLevel);
        // The look vector times the Yeet multiplier. For example, a multiplier of 2 while looking
        // straight along +X gives (2, 0, 0) per step.
        this.velocity = new Vec3(
                look.f_82479_ * velocityMultiplier,
                look.f_82480_ * velocityMultiplier,
                look.f_82481_ * velocityMultiplier
        );
        this.maxAirTicks = YeetEnchantment.getMaxAirTicks(yeetLevel);

        QuavoViaMod.LOGGER.debug("Thrown weapon: Yeet={}, Loyalty={}", yeetLevel, loyaltyLevel);
    }

    /**
     * Swords use their own damage value, other tiered items use their tier's value plus 1, and
     * anything else deals 1. For example, a tier value of 3 gives a baseDamage of 4.
     */
    private void calculateDamage(ItemStack stack) {
        if (stack.m_41720_() instanceof SwordItem sword) {
            this.baseDamage = sword.m_43299_();
        } else if (stack.m_41720_() instanceof TieredItem tiered) {
            this.baseDamage = tiered.m_43314_().m_6631_() + 1.0f;
        } else {
            this.baseDamage = 1.0f;
        }
    }

    @Override
    protected void m_8097_() {
        // Registers each synced key with a default: an empty stack, level 0 and false flags until
        // the setters run.
        this.f_19804_.m_135372_(DATA_ITEM_STACK, ItemStack.f_41583_);
        this.f_19804_.m_135372_(DATA_YEET_LEVEL, 0);
        this.f_19804_.m_135372_(DATA_LOYALTY_LEVEL, 0);
        this.f_19804_.m_135372_(DATA_STUCK, false);
        this.f_19804_.m_135372_(DATA_RETURNING, false);
    }

    public void setItemStack(ItemStack stack) {
        this.f_19804_.m_135381_(DATA_ITEM_STACK, stack);
    }

    public ItemStack getItemStack() {
        return this.f_19804_.m_135370_(DATA_ITEM_STACK);
    }

    /**
     * The server flight code reads the yeetLevel field, while the client particle code reads the
     * synced value through getYeetLevel, so both must be written.
     */
    public void setYeetLevel(int level) {
        this.f_19804_.m_135381_(DATA_YEET_LEVEL, level);
        this.yeetLevel = level;
    }

    public int getYeetLevel() {
        return this.f_19804_.m_135370_(DATA_YEET_LEVEL);
    }

    public void setLoyaltyLevel(int level) {
        this.f_19804_.m_135381_(DATA_LOYALTY_LEVEL, level);
        this.loyaltyLevel = level;
    }

    public int getLoyaltyLevel() {
        return this.f_19804_.m_135370_(DATA_LOYALTY_LEVEL);
    }

    public boolean isStuck() {
        return this.f_19804_.m_135370_(DATA_STUCK);
    }

    public void setStuck(boolean stuck) {
        this.f_19804_.m_135381_(DATA_STUCK, stuck);
        this.stuck = stuck;
    }

    public boolean isReturning() {
        return this.f_19804_.m_135370_(DATA_RETURNING);
    }

    public void setReturning(boolean returning) {
        this.f_19804_.m_135381_(DATA_RETURNING, returning);
        this.returning = returning;
    }

    public float getStuckRotationYaw() {
        return stuckRotationYaw;
    }

    public float getStuckRotationPitch() {
        return stuckRotationPitch;
    }

    public Player getOwner() {
        return owner;
    }

    @Override
    public void m_8119_() {
        // A loaded weapon, or one whose owner left or respawned, finds that player again by UUID.
        if ((owner == null || owner.m_213877_()) && ownerUUID != null) owner = this.m_9236_().m_46003_(ownerUUID);

        // Handle stuck state
        if (isStuck()) {
            // The client copy has no stuck position of its own: it stays where the server put it.
            if (!this.m_9236_().f_46443_) tickStuck();
            // A stuck weapon skips movement, gravity and collision checks on every step.
            return;
        }

        // The position before the move, which handleBlockCollision uses to step back out of a
        // block and to work out which face was hit.
        double oldX = this.m_20185_();
        double oldY = this.m_20186_();
        double oldZ = this.m_20189_();

        // Move
        this.m_6034_(this.m_20185_() + velocity.f_82479_, this.m_20186_() + velocity.f_82480_, this.m_20189_() + velocity.f_82481_);

        // Apply gravity
        if (!returning) {
            // Gravity shrinks as Yeet rises: level 0 pulls 0.03 per step and level 3 pulls 0.018.
            // From level 5 on it stays at the 0.01 floor (0.03 - 5 * 0.004 = 0.01).
            double gravity = Math.max(0.01, 0.03 - yeetLevel * 0.004);
            velocity = velocity.m_82492_(0, gravity, 0);
        }

        // While the weapon is not returning, the client copy only moves and draws trail particles;
        // hits, timers and returning are left to the server copy.
        if (this.m_9236_().f_46443_ && !returning) {
            // Trail particles appear every 3 steps at Yeet 0 or 1, every 2 steps at 2 or 3, and
            // every step from 4 on, because integer division keeps 3 - level / 2 at 1 or more.
            int particleRate = Math.max(1, 3 - getYeetLevel() / 2);
            if (this.f_19797_ % particleRate == 0) {
                this.m_9236_().m_7106_(
                        getYeetLevel() >= 4 ? ParticleTypes.f_123797_ : ParticleTypes.f_123766_,
                        this.m_20185_(), this.m_20186_() + 0.1, this.m_20189_(),
                        0, 0, 0
                );

                // At Yeet 5 and above, an extra rising particle is drawn on steps that are
                // multiples of 4 and also fall on the trail rate.
                if (getYeetLevel() >= 5 && this.f_19797_ % 4 == 0) {
                    this.m_9236_().m_7106_(
                            ParticleTypes.f_123809_,
                            this.m_20185_() + (f_19796_.m_188500_() - 0.5) * 0.5,
                            this.m_20186_() + 0.2,
                            this.m_20189_() + (f_19796_.m_188500_() - 0.5) * 0.5,
                            0, 0.1, 0
                    );
                }
            }
            return;
        }

        // Counted only on the server, since the client branch above has already returned.
        ticksInAir++;

        // Check for entity collisions
        checkEntityCollisions();

        // Check for block collisions; a returning weapon flies through blocks back to its owner
        BlockPos blockPos = this.m_20183_();
        BlockState blockState = this.m_9236_().m_8055_(blockPos);
        if (!returning && !blockState.m_60795_()) {
            handleBlockCollision(oldX, oldY, oldZ);
        }

        // Air time expired
        if (ticksInAir > maxAirTicks && !returning && !stuck) {
            // When flight time runs out, a Loyalty weapon turns back; otherwise it sticks where it
            // is, facing UP.
            if (loyaltyLevel > 0) {
                setReturning(true);
            } else {
                stickInGround();
            }
        }

        // Return behavior (Loyalty)
        if (returning && loyaltyLevel > 0 && owner != null && owner.m_6084_()) {
            // The direction is recomputed every step as the unit vector toward the owner times the
            // Loyalty return speed, so the weapon keeps homing in if the owner moves.
            Vec3 ownerPos = owner.m_146892_();
            Vec3 currentPos = this.m_20182_();
            Vec3 direction = ownerPos.m_82546_(currentPos).m_82541_();

            double returnSpeed = LoyaltyEnchantment.getReturnSpeed(loyaltyLevel);
            velocity = direction.m_82490_(returnSpeed);

            // Within 1.5 blocks, the stack is offered to the inventory; if that fails it is handed
            // to m_19983_ instead. In both cases the entity is removed.
            if (currentPos.m_82554_(ownerPos) < 1.5) {
                if (owner.m_150109_().m_36054_(getItemStack())) {
                    this.m_146870_();
                } else {
                    this.m_19983_(getItemStack());
                    this.m_146870_();
                }
            }
        } else if (returning) {
            // The owner died, left or is not in the level: drop the weapon where it is.
            dropWeapon();
        }

        // Play sound on the first tick in the air
        if (ticksInAir == 1) {
            // Pitch rises 0.1 per Yeet level; for example, it is 1.3 at level 3.
            float pitch = 1.0f + (yeetLevel * 0.1f);
            this.m_9236_().m_6263_(
                    null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0f, pitch
            );
        }
    }

    /**
     * Acts on at most one entity per step: the first in the box grown by 0.3 that is neither the
     * owner nor another thrown weapon. It runs only on the server.
     */
    private void checkEntityCollisions() {
        if (this.m_9236_().f_46443_) return;

        AABB searchBox = this.m_20191_().m_82400_(0.3);
        List<Entity> entities = this.m_9236_().m_45933_(this, searchBox);

        for (Entity entity : entities) {
            if (entity == owner) continue;
            if (entity instanceof ThrownWeaponEntity) continue;

            onHitEntity(entity);
            break;
        }
    }

    private void handleBlockCollision(double oldX, double oldY, double oldZ) {
        // Calculate which direction was hit
        Vec3 moveDir = new Vec3(this.m_20185_() - oldX, this.m_20186_() - oldY, this.m_20189_() - oldZ);
        Direction hitFace;

        // The largest axis of the last move picks the face. On a tie with x, y or z wins; for
        // example, a move of (0.5, -0.5, 0) counts as DOWN.
        if (Math.abs(moveDir.f_82479_) > Math.abs(moveDir.f_82480_) && Math.abs(moveDir.f_82479_) > Math.abs(moveDir.f_82481_)) {
            hitFace = moveDir.f_82479_ > 0 ? Direction.EAST : Direction.WEST;
        } else if (Math.abs(moveDir.f_82480_) > Math.abs(moveDir.f_82481_)) {
            hitFace = moveDir.f_82480_ > 0 ? Direction.UP : Direction.DOWN;
        } else {
            hitFace = moveDir.f_82481_ > 0 ? Direction.SOUTH : Direction.NORTH;
        }

        // Reset position to before collision
        this.m_6034_(oldX, oldY, oldZ);

        // Play block hit sound
        this.m_9236_().m_6263_(
                null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_12515_, SoundSource.PLAYERS, 0.5f, 1.0f
        );

        // Handle loyalty - weapon returns to owner
        if (loyaltyLevel > 0) {
            // A Loyalty weapon turns back at once instead of sticking; the next step then flies it
            // through blocks.
            setReturning(true);
        } else {
            // No loyalty - weapon sticks in the ground
            stickInGroundAt(oldX, oldY, oldZ, hitFace);
        }
    }

    /**
     * Runs only on the server. It holds the weapon at its stored spot and zeroes both velocities
     * so it cannot drift.
     */
    private void tickStuck() {
        // Stay at stuck position
        this.m_6034_(stuckX, stuckY, stuckZ);
        this.m_20256_(Vec3.f_82478_);
        this.velocity = Vec3.f_82478_;

        // If stuck in an entity, follow it
        if (stuckInEntityId >= 0) {
            Entity entity = this.m_9236_().m_6815_(stuckInEntityId);
            // If the host is missing, dead or removed, the weapon drops as an item at its last
            // position.
            if (entity == null || !entity.m_6084_() || entity.m_213877_()) {
                // Entity is gone, drop the weapon
                dropWeapon();
                return;
            }

            // Follow entity position
            this.stuckX = entity.m_20185_();
            // Uses the same anchor as stickInEntity: the host's x and z, and its y plus half of
            // m_20206_.
            this.stuckY = entity.m_20186_() + entity.m_20206_() * 0.5;
            this.stuckZ = entity.m_20189_();
            this.m_6034_(stuckX, stuckY, stuckZ);
        }
    }

    /**
     * Used when air time expires: the weapon sticks at its current position, facing UP.
     */
    private void stickInGround() {
        stickInGroundAt(this.m_20185_(), this.m_20186_(), this.m_20189_(), Direction.UP);
    }

    private void stickInGroundAt(double x, double y, double z, Direction hitFace) {
        // Returns early when already stuck, so a second call cannot replay the sound or overwrite
        // the stored spot.
        if (stuck) return;

        this.stuck = true;
        this.setStuck(true);
        this.velocity = Vec3.f_82478_;
        this.m_20256_(Vec3.f_82478_);

        // Store position
        this.stuckX = x;
        this.stuckY = y;
        this.stuckZ = z;

        // Calculate rotation based on hit face
        // The weapon should stick out perpendicular to the surface
        switch (hitFace) {
            // UP and DOWN set only the pitch, so the yaw keeps its previous value, which is 0
            // unless an earlier face changed it.
            case UP -> {
                // Hit top of block - point up
                stuckRotationPitch = 0;
            }
            case DOWN -> {
                // Hit bottom of block - point down
                stuckRotationPitch = 180;
            }
            case NORTH -> {
                // Hit north face - point north (away from block)
                stuckRotationPitch = 90;
                stuckRotationYaw = 180;
            }
            case SOUTH -> {
                // Hit south face - point south
                stuckRotationPitch = 90;
                stuckRotationYaw = 0;
            }
            case WEST -> {
                // Hit west face - point west
                stuckRotationPitch = 90;
                stuckRotationYaw = 90;
            }
            case EAST -> {
                // Hit east face - point east
                stuckRotationPitch = 90;
                stuckRotationYaw = -90;
            }
        }

        // Set final position
        this.m_6034_(stuckX, stuckY, stuckZ);

        // Play stuck sound
        this.m_9236_().m_6263_(
                null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_12515_, SoundSource.PLAYERS, 1.0f, 0.8f
        );

        QuavoViaMod.LOGGER.debug("Weapon stuck at ({}, {}, {})", stuckX, stuckY, stuckZ);
    }

    public void onHitEntity(Entity target) {
        // Public, but it acts only on the server and only before the first successful hit; the
        // owner is never damaged.
        if (this.m_9236_().f_46443_ || hasHit) return;
        if (target == owner) return;

        float damageMultiplier = BASE_DAMAGE_MULTIPLIER * YeetEnchantment.getDamageBonus(yeetLevel);
        float totalDamage = baseDamage * damageMultiplier;

        float knockbackBonus = YeetEnchantment.getKnockbackBonus(yeetLevel);

        DamageSource damageSource = this.m_9236_().m_269111_().m_269390_(this, owner);
        boolean hurt = target.m_6469_(damageSource, totalDamage);

        // If the target takes no damage, nothing changes, so the weapon keeps flying and can still
        // hit another entity.
        if (hurt) {
            hasHit = true;

            if (knockbackBonus > 0 && target instanceof LivingEntity livingTarget) {
                // Pushes along the flight direction scaled by the bonus, plus an upward kick of
                // 30% of it. For example, a bonus of 1 while flying along +X adds (1, 0.3, 0).
                Vec3 knockbackDir = velocity.m_82541_().m_82490_(knockbackBonus);
                livingTarget.m_20256_(livingTarget.m_20184_().m_82520_(
                        knockbackDir.f_82479_, knockbackBonus * 0.3, knockbackDir.f_82481_
                ));
                livingTarget.f_19864_ = true;
            }

            // Pitch drops 0.05 per level; for example, it is 0.6 at Yeet 4.
            float pitch = 0.8f - (yeetLevel * 0.05f);
            this.m_9236_().m_6263_(
                    null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                    yeetLevel >= 4 ? SoundEvents.f_12313_ : SoundEvents.f_12316_,
                    SoundSource.PLAYERS, 1.0f, pitch
            );

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                // Five particles plus two per level; for example, 11 at Yeet 3.
                int particleCount = 5 + yeetLevel * 2;
                serverLevel.m_8767_(
                        yeetLevel >= 4 ? ParticleTypes.f_123797_ : ParticleTypes.f_123798_,
                        target.m_20185_(), target.m_20186_() + target.m_20206_() / 2, target.m_20189_(),
                        particleCount, 0.3, 0.3, 0.3, 0.1
                );

                if (yeetLevel >= 5) {
                    serverLevel.m_8767_(
                            ParticleTypes.f_123813_,
                            target.m_20185_(), target.m_20186_() + target.m_20206_() / 2, target.m_20189_(),
                            1, 0, 0, 0, 0
                    );
                }
            }

            ItemStack weapon = getItemStack();
            // Skipped when the owner is null, because the call takes the owner as its entity
            // argument.
            if (owner != null) {
                weapon.m_41622_(1, owner, p -> {});
            }

            // With loyalty, always come back; otherwise stick in entity
            if (loyaltyLevel > 0) {
                setReturning(true);
            } else {
                stickInEntity(target);
            }
        }
    }

    /**
     * Records the target's id so tickStuck can follow it, and places the weapon at the target's x
     * and z and its y plus half of m_20206_.
     */
    private void stickInEntity(Entity entity) {
        if (stuck) return;

        this.stuck = true;
        this.setStuck(true);
        this.stuckInEntityId = entity.m_19879_();
        this.velocity = Vec3.f_82478_;
        this.m_20256_(Vec3.f_82478_);

        // Position at the entity's center
        this.stuckX = entity.m_20185_();
        this.stuckY = entity.m_20186_() + entity.m_20206_() * 0.5;
        this.stuckZ = entity.m_20189_();

        this.m_6034_(stuckX, stuckY, stuckZ);

        // Play entity hit sound
        this.m_9236_().m_6263_(
                null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_12514_, SoundSource.PLAYERS, 1.0f, 0.8f
        );
    }

    /**
     * Spawns the stored stack as an item entity at the current spot and removes this entity. It is
     * used when a returning weapon has no live owner and when a stuck host is gone.
     */
    private void dropWeapon() {
        ItemStack weapon = getItemStack();
        ItemEntity itemEntity = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), weapon);
        this.m_9236_().m_7967_(itemEntity);
        this.m_146870_();
    }

    /**
     * The owner is kept as a UUID; m_8119_ finds that player again.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
        this.baseDamage = tag.m_128457_("BaseDamage");
        this.hasHit = tag.m_128471_("HasHit");
        this.returning = tag.m_128471_("Returning");
        // Each flag is read into its field and then pushed into the synced data, so the client
        // sees the loaded state.
        this.setReturning(returning);
        this.stuck = tag.m_128471_("Stuck");
        this.setStuck(stuck);
        this.ticksInAir = tag.m_128451_("TicksInAir");
        this.setYeetLevel(tag.m_128451_("YeetLevel"));
        this.setLoyaltyLevel(tag.m_128451_("LoyaltyLevel"));
        this.maxAirTicks = tag.m_128451_("MaxAirTicks");
        this.stuckInEntityId = tag.m_128451_("StuckInEntityId");
        this.stuckRotationYaw = tag.m_128457_("StuckRotationYaw");
        this.stuckRotationPitch = tag.m_128457_("StuckRotationPitch");
        this.stuckX = tag.m_128459_("StuckX");
        this.stuckY = tag.m_128459_("StuckY");
        this.stuckZ = tag.m_128459_("StuckZ");

        // Without an Owner key, ownerUUID stays null, so m_8119_ never finds an owner and a
        // returning weapon is dropped where it is.
        if (tag.m_128441_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
        }

        if (tag.m_128441_("Weapon")) {
            setItemStack(ItemStack.m_41712_(tag.m_128469_("Weapon")));
        }

        // Velocity is restored only when VelX is present; otherwise it keeps its zero default.
        if (tag.m_128441_("VelX")) {
            this.velocity = new Vec3(tag.m_128459_("VelX"), tag.m_128459_("VelY"), tag.m_128459_("VelZ"));
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("BaseDamage", baseDamage);
        tag.m_128379_("HasHit", hasHit);
        tag.m_128379_("Returning", returning);
        tag.m_128379_("Stuck", stuck);
        tag.m_128405_("TicksInAir", ticksInAir);
        tag.m_128405_("YeetLevel", yeetLevel);
        tag.m_128405_("LoyaltyLevel", loyaltyLevel);
        tag.m_128405_("MaxAirTicks", maxAirTicks);
        tag.m_128405_("StuckInEntityId", stuckInEntityId);
        tag.m_128350_("StuckRotationYaw", stuckRotationYaw);
        tag.m_128350_("StuckRotationPitch", stuckRotationPitch);
        tag.m_128347_("StuckX", stuckX);
        tag.m_128347_("StuckY", stuckY);
        tag.m_128347_("StuckZ", stuckZ);
        if (ownerUUID != null) {
            tag.m_128362_("Owner", ownerUUID);
        }
        // The stack is always written, while Owner is written only when a UUID is known.
        tag.m_128365_("Weapon", getItemStack().m_41739_(new CompoundTag()));
        tag.m_128347_("VelX", velocity.f_82479_);
        tag.m_128347_("VelY", velocity.f_82480_);
        tag.m_128347_("VelZ", velocity.f_82481_);
    }

    @Override
    public void m_6123_(Player player) {
        // Only the owner can collect a stuck weapon. The entity is removed only if the stack fits
        // in the inventory; otherwise it stays stuck.
        if (stuck && player == owner) {
            ItemStack weapon = getItemStack();
            if (player.m_150109_().m_36054_(weapon)) {
                this.m_9236_().m_6263_(
                        null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        SoundEvents.f_12019_, SoundSource.PLAYERS, 0.5f, 1.0f
                );
                this.m_146870_();
            }
        }
    }

    @Override
    public boolean m_6783_(double squaredDistance) {
        // A box value of 0.5 gives a range of 32, so the weapon shows while squaredDistance is
        // below 1024.
        double range = this.m_20191_().m_82309_() * 64.0;
        return squaredDistance < range * range;
    }

    @Nonnull
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public boolean m_20068_() {
        return true;
    }
}
