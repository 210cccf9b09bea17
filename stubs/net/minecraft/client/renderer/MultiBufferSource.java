// Stand-in for Minecraft's MultiBufferSource: the stand-in draws nothing into buffers.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
