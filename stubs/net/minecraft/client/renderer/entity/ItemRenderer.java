// Stand-in for Minecraft's ItemRenderer: prints the item it draws with the pose's scale and rotation.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class ItemRenderer {
    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        // Ignores its arguments and returns an empty model, where Minecraft's looks up the item's
        // own model.
        return new BakedModel();
    }

    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack,
            MultiBufferSource bufferSource, int packedLight, int packedOverlay, BakedModel model) {
        Vector3f angles = new Matrix4f(poseStack.pose()).normalize3x3().getNormalizedRotation(new Quaternionf())
                .getEulerAnglesYXZ(new Vector3f());
        Minecraft.log(String.format("draw %s scale %.2f rotation y %.1f x %.1f", stack,
                poseStack.pose().getScale(new Vector3f()).x, Math.toDegrees(angles.y) + 0.0, Math.toDegrees(angles.x) + 0.0));
    }
}
