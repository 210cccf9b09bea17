// Stand-in for Minecraft's DamageSource: the stand-in's damage does not depend on its source.
package net.minecraft.world.damagesource;

public class DamageSource {
}
