// Stand-in for Forge's mod loader: finds each mod beside its META-INF/mods.toml, builds it and
// posts its loading events, then builds the renderers of its entity types.
package net.minecraftforge.fml;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    /** The console is the client, with its integrated server. */
    public static final Dist DIST = Dist.CLIENT;

    public static void load(Minecraft minecraft) throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            // Only the first modId in the file is read, though a mods.toml may list several mods.
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"")
                    .matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
            if (!modId.find()) continue;
            String id = modId.group(1);
            EventBus modBus = new EventBus();
            Class<?> modClass = null;
            for (Class<?> type : classesBeside(Path.of(toml.toURI()).getParent().getParent(), loader)) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(id)) modClass = type;
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // A subscriber is taken only when its modid names this mod exactly. Forge also
                // takes one with an empty modid for the mod in its own file.
                if (subscriber != null && subscriber.modid().equals(id) && List.of(subscriber.value()).contains(DIST)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
            if (modClass == null) throw new IllegalStateException("No class annotated @Mod(\"" + id + "\")");
            new FMLJavaModLoadingContext(modBus);
            modClass.getConstructor().newInstance();
            // Posted once here, while Forge posts a RegisterEvent for each registry.
            modBus.post(new RegisterEvent());
            modBus.post(new FMLCommonSetupEvent()).work.forEach(Runnable::run);
            if (DIST == Dist.CLIENT) {
                modBus.post(new RegisterKeyMappingsEvent(minecraft.keyMappings));
                modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
                modBus.post(new FMLClientSetupEvent());
            }
            // Only en_us is read, once, at load. Minecraft loads the chosen language's files
            // through its resource manager on each reload.
            URL lang = loader.getResource("assets/" + id + "/lang/en_us.json");
            if (lang != null) {
                try (InputStreamReader reader = new InputStreamReader(lang.openStream(), StandardCharsets.UTF_8)) {
                    Map<?, ?> texts = new Gson().fromJson(reader, Map.class);
                    texts.forEach((key, text) -> Component.LANGUAGE.put((String) key, (String) text));
                }
            }
        }
        ForgeRegistries.ENTITY_TYPES.entries.forEach((id, type) -> {
            if (id.startsWith("minecraft:")) return;
            EntityRendererProvider<?> provider = providers.get(type);
            if (provider == null) throw new IllegalStateException("No renderer registered for " + id);
            minecraft.renderers.put(type, provider.create(new EntityRendererProvider.Context()));
        });
    }

    private static List<Class<?>> classesBeside(Path root, ClassLoader loader) throws Exception {
        try (Stream<Path> files = Files.walk(root)) {
            List<String> names = files.map(file -> root.relativize(file).toString())
                    .filter(name -> name.endsWith(".class"))
                    .map(name -> name.substring(0, name.length() - 6).replace('/', '.')).toList();
            List<Class<?>> classes = new ArrayList<>();
            for (String name : names) classes.add(Class.forName(name, false, loader));
            return classes;
        }
    }
}
