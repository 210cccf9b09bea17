// Stand-in for Minecraft's ServerPlayer: the integrated server's player.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(Level level, Inventory inventory) { super(level, inventory); }

    /**
     * Only logs the message, where Minecraft sends it to the player's client.
     */
    public void m_5661_(Component message, boolean actionBar) {
        Minecraft.log((actionBar ? "action bar: " : "chat: ") + message.getString());
    }
}
