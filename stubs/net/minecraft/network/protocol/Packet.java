// Stand-in for Minecraft's Packet: a message that its receiver applies to itself.
package net.minecraft.network.protocol;

public interface Packet<T> {
    void handle(T listener);
}
