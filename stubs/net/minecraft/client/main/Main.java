// Stand-in for the game's start: loads the mod as Forge does, builds the world, then runs the
// console's commands, one a line, from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Main {
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = start();
        minecraft.renderers.forEach((type, renderer) ->
                System.out.println("Renderer for " + type + ": " + renderer.getClass().getSimpleName()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) run(minecraft, line);
    }

    /** The game loads its mods once per JVM. */
    public static synchronized Minecraft start() throws Exception {
        if (Minecraft.m_91087_() != null) return Minecraft.m_91087_();
        Minecraft minecraft = new Minecraft();
        ModLoader.load(minecraft);
        minecraft.createWorld();
        return minecraft;
    }

    public static void run(Minecraft minecraft, String line) {
        String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
        try {
            if (!words[0].isEmpty()) command(minecraft, words);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println("Bad argument: " + line.trim());
        }
    }

    private static void command(Minecraft minecraft, String[] words) {
        ServerPlayer player = minecraft.serverPlayer;
        ItemStack[] items = player.m_150109_().items;
        switch (words[0]) {
            // Replaces the held stack with a single item, where Minecraft's /give adds to the
            // inventory.
            case "give" -> System.out.println("Hand: "
                    + (items[player.m_150109_().selected] = new ItemStack(find(ForgeRegistries.ITEMS, words[1]), 1)));
            case "enchant" -> {
                Enchantment enchantment = find(ForgeRegistries.ENCHANTMENTS, words[1]);
                int level = Integer.parseInt(words[2]);
                ItemStack held = player.m_21205_();
                // Checks only the item and the maximum level; Minecraft's /enchant also refuses an
                // enchantment incompatible with those already on the item.
                if (!enchantment.m_6081_(held)) {
                    System.out.println(words[1] + " cannot go on " + held);
                } else if (level > enchantment.m_6586_()) {
                    System.out.println(level + " is above the maximum level " + enchantment.m_6586_() + " of " + words[1]);
                } else {
                    held.enchant(ForgeRegistries.ENCHANTMENTS.getKey(enchantment), level);
                    System.out.println("Enchanted: " + held);
                }
            }
            case "summon" -> {
                Entity entity = find(ForgeRegistries.ENTITY_TYPES, words[1]).create(minecraft.serverLevel);
                entity.m_6034_(number(words[2]), number(words[3]), number(words[4]));
                minecraft.serverLevel.m_7967_(entity);
                System.out.println("Summoned " + entity);
            }
            case "setblock" -> {
                BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                minecraft.serverLevel.blocks.put(pos, BlockState.valueOf(words[4].toUpperCase()));
                System.out.println("Set " + pos + " to " + words[4]);
            }
            case "tp" -> {
                for (Player each : List.of(player, minecraft.f_91074_)) {
                    each.m_6034_(number(words[1]), number(words[2]), number(words[3]));
                    if (words.length > 4) {
                        each.yRot = (float) number(words[4]);
                        each.xRot = (float) number(words[5]);
                    }
                }
                System.out.println("Player at " + player.m_20182_() + " yaw " + player.yRot + " pitch " + player.xRot);
            }
            case "press" -> {
                if (words[1].length() != 1) throw new IllegalArgumentException();
                int key = Character.toUpperCase(words[1].charAt(0));
                minecraft.keyMappings.forEach(mapping -> mapping.setDown(mapping.key == key));
                minecraft.tick();
                minecraft.keyMappings.forEach(mapping -> mapping.setDown(false));
            }
            case "tick" -> {
                for (int n = Integer.parseInt(words[1]); n > 0; n--) minecraft.tick();
            }
            case "render" -> minecraft.render();
            case "reload" -> {
                // Unlike Minecraft's /reload, which reloads data packs, this rebuilds each
                // non-player entity from its saved tag.
                minecraft.serverLevel.entities.replaceAll(entity -> {
                    if (entity instanceof Player) return entity;
                    Entity loaded = entity.getType().create(minecraft.serverLevel);
                    loaded.load(entity.save());
                    return loaded;
                });
                System.out.println("Saved and loaded every entity");
            }
            case "status" -> {
                System.out.println("Player at " + player.m_20182_() + ", hand: " + player.m_21205_());
                for (int slot = 1; slot < items.length; slot++) {
                    if (!items[slot].m_41619_()) System.out.println("Slot " + slot + ": " + items[slot]);
                }
                System.out.println("Cooldowns: " + player.m_36335_().cooldowns);
                minecraft.serverLevel.entities.stream().filter(entity -> !(entity instanceof Player))
                        .forEach(entity -> System.out.println("Entity " + entity));
            }
            case "controls" -> {
                for (KeyMapping mapping : minecraft.keyMappings) {
                    System.out.println((char) mapping.key + ": " + Component.m_237115_(mapping.name).getString()
                            + " (" + Component.m_237115_(mapping.category).getString() + ")");
                }
            }
            default -> System.out.println("Unknown command: " + String.join(" ", words));
        }
    }

    private static <T> T find(ForgeRegistry<T> registry, String id) {
        T value = registry.getValue(id);
        if (value == null) throw new IllegalArgumentException(id);
        return value;
    }

    private static double number(String word) { return Double.parseDouble(word); }
}
