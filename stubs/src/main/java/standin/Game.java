// Stand-in's own: the game; premain applies the mod's mixins with the real Mixin engine, main starts it, data is read from the classpath.
package standin;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

import com.google.gson.*;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.storage.loot.LootTable;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Game {
    // The JVM drops what a transformer throws.
    private static final List<Throwable> FAILURES = new CopyOnWriteArrayList<>();
    private static final Map<TagKey<?>, Set<Identifier>> TAGS = new HashMap<>();

    private Game() {}

    /** The argument client applies the mixins for a client, as main's argument client starts one. */
    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        // Mixin logs its start to stdout, which a forked test runner still uses as its channel here.
        PrintStream out = System.out;
        System.setOut(new PrintStream(OutputStream.nullOutputStream()));
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment()
                .setSide("client".equals(args) ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        for (JsonElement config : resourceJson("fabric.mod.json").getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((MixinService) org.spongepowered.asm.service.MixinService.getService())
                .transformerFactory().createTransformer();
        System.setOut(out);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    FAILURES.add(t);
                    return null;
                }
            }
        });
    }

    public static void main(String[] args) throws Exception {
        Class.forName(Items.class.getName()); // vanilla content is registered before any mod runs
        JsonObject entrypoints = resourceJson("fabric.mod.json").getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(main)).onInitialize();
        }
        if (args.length > 0 && args[0].equals("client")) {
            for (JsonElement client : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) create(client)).onInitializeClient();
            }
        }
        CreativeModeTabs.buildAllTabContents();
        BiomeModifications.apply();
        // Loads every mixin target, then fails if a class was loaded unmixed.
        MixinEnvironment.getCurrentEnvironment().audit();
        if (!FAILURES.isEmpty()) {
            throw new IllegalStateException("A mixin did not apply", FAILURES.get(0));
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    static JsonObject resourceJson(String name) {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(name)) {
            return in == null ? null : new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject entry(String folder, Identifier id) {
        return resourceJson("data/" + id.namespace() + "/" + folder + "/" + id.path() + ".json");
    }

    public static Set<Identifier> tag(TagKey<?> tag) {
        // Only the first matching classpath file is read, and entries naming other tags are not
        // expanded, while Minecraft merges every pack's file and expands them.
        return TAGS.computeIfAbsent(tag, key -> {
            Set<Identifier> ids = new HashSet<>();
            JsonObject file = entry("tags/" + key.registry().location().path(), key.location());
            if (file != null) {
                file.getAsJsonArray("values").forEach(id -> ids.add(Identifier.parse(id.getAsString())));
            }
            return ids;
        });
    }

    /** Each entry's item once. */
    public static List<ItemStack> loot(ResourceKey<LootTable> key) {
        List<ItemStack> drops = new ArrayList<>();
        JsonObject table = entry("loot_table", key.location());
        for (JsonElement pool : table == null ? List.<JsonElement>of() : table.getAsJsonArray("pools")) {
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                // Rolls, weights, conditions and functions are ignored, though Minecraft's loot
                // tables apply all of them.
                drops.add(new ItemStack(item(entry.getAsJsonObject(), "name")));
            }
        }
        return drops;
    }

    public static PlacedFeature placedFeature(ResourceKey<PlacedFeature> key) {
        JsonObject placed = entry("worldgen/placed_feature", key.location());
        JsonObject feature = placed == null ? null : entry("worldgen/configured_feature", Identifier.parse(placed.get("feature").getAsString()));
        if (feature == null) {
            throw new IllegalStateException("Missing placed or configured feature for " + key);
        }
        return new PlacedFeature(feature, placed.getAsJsonArray("placement"));
    }

    /** A smithing table: the result of the smithing_transform recipe the stacks match, from the first data folder. */
    public static ItemStack smith(ItemStack template, ItemStack base, ItemStack addition) {
        Path data = Paths.get(ClassLoader.getSystemResource("data").getPath());
        try (Stream<Path> files = Files.walk(data)) {
            // Each slot must name one item id, while Minecraft also accepts tags there and copies
            // the base's components onto the result, which this does not.
            return files.filter(file -> file.getParent().endsWith("recipe"))
                    .map(file -> resourceJson(data.getParent().relativize(file).toString()))
                    .filter(recipe -> recipe.get("type").getAsString().equals("minecraft:smithing_transform")
                            && template.is(item(recipe, "template")) && base.is(item(recipe, "base"))
                            && addition.is(item(recipe, "addition")))
                    .findFirst().map(recipe -> new ItemStack(item(recipe.getAsJsonObject("result"), "id"))).orElse(ItemStack.EMPTY);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Item item(JsonObject json, String key) {
        return BuiltInRegistries.ITEM.getValue(Identifier.parse(json.get(key).getAsString()));
    }
}
