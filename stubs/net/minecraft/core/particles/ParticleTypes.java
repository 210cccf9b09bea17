// Stand-in for Minecraft's ParticleTypes: each particle's id is its field name.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String f_123766_ = "f_123766_";
    public static final String f_123797_ = "f_123797_";
    public static final String f_123798_ = "f_123798_";
    public static final String f_123809_ = "f_123809_";
    public static final String f_123813_ = "f_123813_";
}
