// Stand-in for Minecraft's SoundEvents: each sound's id is its field name.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_12019_ = "f_12019_";
    public static final String f_12313_ = "f_12313_";
    public static final String f_12316_ = "f_12316_";
    public static final String f_12317_ = "f_12317_";
    public static final String f_12514_ = "f_12514_";
    public static final String f_12515_ = "f_12515_";
}
