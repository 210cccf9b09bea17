// Stand-in for Minecraft's client, with its integrated server: one game tick, entity tracking and
// drawing a frame.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft implements ClientGamePacketListener {
    private static Minecraft instance;
    public static int ticks;

    public LocalPlayer f_91074_;
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    public final Level level = new Level(true);
    public final ServerLevel serverLevel = new ServerLevel();
    public ServerPlayer serverPlayer;
    public final List<Runnable> serverWork = new ArrayList<>();

    public Minecraft() { instance = this; }
    public static Minecraft m_91087_() { return instance; }
    public ItemRenderer m_91291_() { return itemRenderer; }

    /** Each line of the game's output starts with the tick it happened in. */
    public static void log(String line) { System.out.println(ticks + " " + line); }

    /** Both players stand at (0.5, 64, 0.5) looking south and share one inventory. */
    public void createWorld() {
        Inventory inventory = new Inventory();
        serverPlayer = new ServerPlayer(serverLevel, inventory);
        f_91074_ = new LocalPlayer(level, inventory);
        serverLevel.m_7967_(serverPlayer);
        for (Player player : List.of(serverPlayer, f_91074_)) player.m_6034_(0.5, 64, 0.5);
    }

    public void tick() {
        ticks++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        List<Runnable> work = List.copyOf(serverWork);
        serverWork.clear();
        work.forEach(Runnable::run);
        serverLevel.tick();
        serverPlayer.m_36335_().tick();
        for (Entity entity : serverLevel.entities) {
            if (!(entity instanceof Player) && level.m_6815_(entity.m_19879_()) == null) entity.m_5654_().handle(this);
        }
        for (Entity copy : level.entities) {
            Entity entity = serverLevel.m_6815_(copy.m_19879_());
            if (entity == null) {
                copy.m_146870_();
            } else {
                // Position and synced data are copied every tick; Minecraft's server sends them by
                // packet only at each entity type's update interval.
                copy.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                copy.f_19804_.copyFrom(entity.f_19804_);
            }
        }
        level.entities.removeIf(Entity::m_213877_);
    }

    @Override
    public void handleAddEntity(EntityType<?> type, int id, Vec3 position) {
        Entity entity = type.create(level);
        entity.setId(id);
        entity.m_6034_(position.f_82479_, position.f_82480_, position.f_82481_);
        level.m_7967_(entity);
    }

    @SuppressWarnings("unchecked")
    public void render() {
        Vec3 eyes = f_91074_.m_146892_();
        for (Entity entity : level.entities) {
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.get(entity.getType());
            if (renderer != null && entity.m_6783_(entity.m_20182_().distanceToSqr(eyes))) {
                // Passes no buffer source and zero partial tick and light, where Minecraft's
                // renderer dispatcher supplies real ones.
                renderer.m_7392_(entity, entity.yRot, 0, new PoseStack(), null, 0);
            }
        }
    }
}
