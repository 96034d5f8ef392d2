// Stand-in for AutoConfig's Gson serializer and config holder: the one shared instance, kept in config/NAME.json.
package me.shedaniel.autoconfig.serializer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import me.shedaniel.autoconfig.annotation.Config;

public class GsonConfigSerializer<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final Path path;
    private final T config;

    /** Fields that the file lacks keep their defaults: Gson calls the no-argument constructor. */
    public GsonConfigSerializer(Config definition, Class<T> type) {
        path = Path.of("config", definition.name() + ".json");
        try {
            // Malformed json throws here; AutoConfig logs it and uses defaults.
            config = GSON.fromJson(Files.exists(path) ? Files.readString(path) : "{}", type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public T getConfig() {
        return config;
    }

    public void save() {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
