// Stand-in for Minecraft's PoseStack, on JOML's matrix stack.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;
import org.joml.Quaternionf;

public class PoseStack {
    /**
     * A JOML stack of fixed depth that keeps no normals, unlike Minecraft's growable PoseStack.
     */
    private final Matrix4fStack pose = new Matrix4fStack(16);

    public void m_85836_() { pose.pushMatrix(); }
    public void m_85849_() { pose.popMatrix(); }
    public void m_252781_(Quaternionf rotation) { pose.rotate(rotation); }
    public void m_85841_(float x, float y, float z) { pose.scale(x, y, z); }
    public Matrix4f pose() { return pose; }
}
