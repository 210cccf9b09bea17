// Stand-in for Forge's NetworkHooks: the packet that brings a server entity to the client.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

public class NetworkHooks {
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        EntityType<?> type = entity.getType();
        int id = entity.m_19879_();
        Vec3 position = entity.m_20182_();
        return listener -> listener.handleAddEntity(type, id, position);
    }
}
