// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> keys = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        // A reused id overwrites here; the game's registry throws instead.
        registry.byId.put(key.location(), value);
        registry.keys.put(value, key.location());
        return value;
    }

    public T getValue(Identifier id) { return byId.get(id); }

    public Identifier getKey(T value) { return keys.get(value); }

    public int getId(T value) { return List.copyOf(byId.values()).indexOf(value); }
}
