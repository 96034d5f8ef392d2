// Stand-in for Minecraft's client world (ClientWorld): its random and the particles it keeps.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_638 {
    public final class_5819 field_9229 = new class_5819();
    public final List<class_703> particles = new ArrayList<>();

    // The factory of the effect's type makes the particle; a simple type is its own effect.
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        class_707 factory = ParticleFactoryRegistry.getInstance().factories.get(effect);
        // Always kept here; Minecraft drops particles by distance and by the particles setting.
        particles.add(factory.method_3090(effect, this, x, y, z, vx, vy, vz));
    }
}
