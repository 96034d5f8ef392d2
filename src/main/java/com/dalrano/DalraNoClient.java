package com.dalrano;

import com.dalrano.config.DalraNoConfig;
import com.dalrano.event.SmokeTrailHandler;
import com.dalrano.gui.DalraNoConfigScreen;
import com.dalrano.particle.DalraNoParticle;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client-only entry point. Everything registered here exists only on the client, so the particle
 * type and keybinding are never set up on a dedicated server.
 */
@Environment(EnvType.CLIENT)
public final class DalraNoClient implements ClientModInitializer {

    public static final String MOD_ID = "dalrano";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Keybind to open the config screen (default: K)
    private static class_304 openConfigKey;

    /**
     * Order matters. The particle type must be registered before the factory is attached, because
     * PURPLE_SMOKE stays null until DalraNoParticle.register() runs. Config registration comes
     * first so later ticks can call DalraNoConfig.get().
     */
    @Override
    public void onInitializeClient() {
        LOGGER.info("[DalraNo] Initialising…");

        // 1. Config
        DalraNoConfig.register();

        // 2. Particle (type registration)
        DalraNoParticle.register();

        // Register client-side factory
        ParticleFactoryRegistry.getInstance()
                .register(DalraNoParticle.PURPLE_SMOKE, DalraNoParticle.Factory::new);

        // 3. Keybind
        openConfigKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.dalrano.open_config",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                "category.dalrano.general"
        ));

        // Checked at the end of every client tick. The loop opens the screen once per true result
        // of method_1436, passing the current field_1755 screen as the parent.
        ClientTickEvents.END_CLIENT_TICK.register((class_310 client) -> {
            while (openConfigKey.method_1436()) {
                client.method_1507(DalraNoConfigScreen.create(client.field_1755));
            }
        });

        // 4. Smoke trail tick handler
        new SmokeTrailHandler().register();

        LOGGER.info("[DalraNo] Ready. Press [K] to open settings.");
    }
}
