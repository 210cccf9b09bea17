// Stand-in for Forge's NetworkEvent: the context a message is handled in on the server.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }

        /** Queued onto the integrated server's next tick. */
        public void enqueueWork(Runnable work) { Minecraft.m_91087_().serverWork.add(work); }
        public ServerPlayer getSender() { return sender; }
        public void setPacketHandled(boolean handled) { } }
}
