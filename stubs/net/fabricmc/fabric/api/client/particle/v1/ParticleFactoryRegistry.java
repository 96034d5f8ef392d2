// Stand-in for Fabric API's particle factory registry: makes each factory with its type's sprite set.
package net.fabricmc.fabric.api.client.particle.v1;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_4002;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();

    public final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> constructor) {
        class_2960 id = class_7923.field_41180.entries.entrySet().stream()
                .filter(entry -> entry.getValue() == type).findFirst().orElseThrow().getKey();
        String path = "assets/" + id.namespace() + "/particles/" + id.path() + ".json";
        InputStream in = getClass().getClassLoader().getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("Missing particle definition " + path);
        class_4002 sprites = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), class_4002.class);
        // The factory is made at once from the json; Fabric API makes it later, when particle
        // resources load.
        factories.put(type, constructor.create(sprites));
    }

    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(class_4002 sprites);
    }
}
