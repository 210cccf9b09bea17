// Stand-in for Minecraft's BakedModel: an item's model, which the stand-in does not load.
package net.minecraft.client.resources.model;

public class BakedModel {
}
