// Stand-in for AutoConfig's registry of configs, one per config type.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

public final class AutoConfig {
    private static final Map<Class<?>, GsonConfigSerializer<?>> HOLDERS = new HashMap<>();

    public static <T extends ConfigData> void register(
            Class<T> type, BiFunction<Config, Class<T>, GsonConfigSerializer<T>> serializerFactory) {
        // A repeat registration replaces the holder; AutoConfig throws for it.
        HOLDERS.put(type, serializerFactory.apply(type.getAnnotation(Config.class), type));
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> GsonConfigSerializer<T> getConfigHolder(Class<T> type) {
        return (GsonConfigSerializer<T>) HOLDERS.get(type);
    }
}
