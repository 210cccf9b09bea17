/*
 * Draws a thrown weapon entity as the item stack it carries and picks a pose from the entity's
 * state. When stuck, the weapon is held at the entity's stored yaw and pitch; while returning it
 * spins slowly, and otherwise it spins fast. Each state scales the model up by a different amount
 * before the item renderer draws it with no display transform. The nested registrar binds this
 * renderer to the THROWN_WEAPON type so the client can draw the entity at all.
 */
package com.quavovia.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.quavovia.QuavoViaMod;
import com.quavovia.entity.ModEntities;
import com.quavovia.entity.ThrownWeaponEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ThrownWeaponRenderer extends EntityRenderer<ThrownWeaponEntity> {
    /**
     * Used both to look up the weapon's model and to draw it.
     */
    private final ItemRenderer itemRenderer;

    public ThrownWeaponRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = Minecraft.m_91087_().m_91291_();
    }

    /**
     * partialTick is the fraction of the current tick elapsed, so adding it to f_19797_ keeps spin
     * angles advancing between game ticks.
     */
    @Override
    public void m_7392_(ThrownWeaponEntity entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // m_85836_ here and m_85849_ after the branches run on every path, including an empty
        // weapon stack, so they always come in matching pairs.
        poseStack.m_85836_();

        ItemStack weapon = entity.getItemStack();
        // When m_41619_ is true nothing is drawn, but super.m_7392_ below still runs.
        if (!weapon.m_41619_()) {
            boolean isStuck = entity.isStuck();
            boolean isReturning = entity.isReturning();
            
            // Stuck is checked first, so an entity flagged both stuck and returning renders fixed
            // rather than spinning.
            if (isStuck) {
                // Stuck in block - show static embedded position
                float pitch = entity.getStuckRotationPitch();
                float yaw = entity.getStuckRotationYaw();
                // Yaw goes before pitch; rotations do not commute, so swapping the two calls gives
                // a different final orientation for the same stored angles.
                poseStack.m_252781_(Axis.f_252436_.m_252977_(yaw));
                poseStack.m_252781_(Axis.f_252529_.m_252977_(pitch));
                
                // Slightly larger while embedded
                poseStack.m_85841_(1.2F, 1.2F, 1.2F);
            } else if (isReturning) {
                // Returning to player - show smooth spinning animation
                float rotation = (entity.f_19797_ + partialTick) * 10.0F;
                // The angle grows by 10 per tick and the second axis turns at half that rate, so
                // at tick 36 with partialTick 0 the angles are 360 and 180.
                poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));
                poseStack.m_252781_(Axis.f_252529_.m_252977_(rotation * 0.5F));
                
                // Slightly larger during return for visibility
                poseStack.m_85841_(1.3F, 1.3F, 1.3F);
            } else {
                // Flying through air - show spinning projectile
                float rotation = (entity.f_19797_ + partialTick) * 25.0F;
                // In flight the angle grows 2.5 times faster than while returning, with the second
                // axis at 0.7 of it: at tick 4 the angles are 100 and 70.
                poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));
                poseStack.m_252781_(Axis.f_252529_.m_252977_(rotation * 0.7F));
                
                // Make it larger for visibility
                poseStack.m_85841_(1.5F, 1.5F, 1.5F);
            }

            // The model is looked up from the stack on every frame, so a change to the entity's
            // stack shows on the next frame.
            BakedModel model = itemRenderer.m_174264_(weapon, entity.m_9236_(), null, entity.m_19879_());
            // ItemDisplayContext.NONE applies no held or GUI display transform, leaving the
            // rotations and scales above as the only positioning.
            itemRenderer.m_115143_(weapon, ItemDisplayContext.NONE, false, poseStack, bufferSource, 
                    packedLight, OverlayTexture.f_118083_, model);
        }

        poseStack.m_85849_();
        // Called after m_85849_, outside the rotations and scales applied above.
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    /**
     * A fixed location for every entity; the visible weapon comes from the item model drawn above.
     */
    @Override
    public ResourceLocation m_5478_(ThrownWeaponEntity entity) {
        return new ResourceLocation("minecraft", "textures/misc/white.png");
    }

    /**
     * The client refuses to start with a mod entity type that has no renderer, so this one is
     * registered with the thrown weapon's type on the mod bus.
     */
    @Mod.EventBusSubscriber(modid = QuavoViaMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class RendererRegistrar {
        /**
         * The constructor reference serves as the provider, called with a Context to build the
         * renderer.
         */
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.THROWN_WEAPON.get(), ThrownWeaponRenderer::new);
        }
    }
}
