/*
 * Registers the one thrown weapon entity type through a deferred register that QuavoViaMod
 * attaches to the mod bus; the renderer registrar looks it up through THROWN_WEAPON.
 */
package com.quavovia.entity;

import com.quavovia.QuavoViaMod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, QuavoViaMod.MOD_ID);

    /**
     * The builder sits inside a supplier so it runs during registration rather than at class load,
     * and the string passed to m_20712_ repeats the registered name with the mod id prefixed.
     */
    public static final RegistryObject<EntityType<ThrownWeaponEntity>> THROWN_WEAPON =
            ENTITIES.register("thrown_weapon",
                    () -> EntityType.Builder.<ThrownWeaponEntity>m_20704_(ThrownWeaponEntity::new, MobCategory.MISC)
                            .m_20699_(0.5F, 0.5F)
                            .m_20702_(8)
                            .m_20717_(1)
                            .m_20698_()
                            .m_20712_(QuavoViaMod.MOD_ID + ":thrown_weapon"));
}
