// Stand-in for Minecraft's ClientGamePacketListener: the client side of the game's packets.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

public interface ClientGamePacketListener {
    void handleAddEntity(EntityType<?> type, int id, Vec3 position);
}
