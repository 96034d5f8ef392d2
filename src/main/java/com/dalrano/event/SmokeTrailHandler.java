/*
 * Each end-of-tick callback checks the config and the player's horizontal speed, counts down a
 * cooldown, and when the cooldown runs out spawns a small randomised burst of PURPLE_SMOKE
 * particles just off the player's position. The intensity setting sets both the gap between bursts
 * and the burst size. The cooldown counter is the only state kept between ticks. The handler
 * relies on DalraNoConfig being registered and PURPLE_SMOKE being set beforehand, which
 * DalraNoClient does in that order.
 */
package com.dalrano.event;

import com.dalrano.config.DalraNoConfig;
import com.dalrano.particle.DalraNoParticle;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Hooks into {@link ClientTickEvents#END_CLIENT_TICK}: if the player is
 * moving and the mod is enabled, emits a burst of {@link DalraNoParticle}s
 * at their tail position.
 */
public class SmokeTrailHandler {

    /**
     * Compared against vx² + vz², so no square root is needed; this is a horizontal speed of about
     * 0.0173 per tick.
     */
    private static final double MIN_SPEED_SQ  = 0.0003D;

    /**
     * Ticks left before the next burst; at 0 the pre-decrement below yields -1, so the next moving
     * tick emits at once.
     */
    private int cooldown = 0;

    public void register() {
        ClientTickEvents.END_CLIENT_TICK.register(this::onTick);
    }

    // -------------------------------------------------------------------------

    private void onTick(class_310 client) {
        // Both fields are dereferenced below, so the tick is skipped while either is null.
        if (client.field_1687 == null || client.field_1724 == null) return;

        DalraNoConfig cfg = DalraNoConfig.get();
        if (!cfg.enabled) return;

        class_746 player = client.field_1724;

        // -- Speed gate
        double vx = player.method_18798().field_1352;
        double vz = player.method_18798().field_1350;
        // Standing still resets the cooldown, so the first tick of movement emits a burst straight
        // away.
        if (vx * vx + vz * vz < MIN_SPEED_SQ) {
            cooldown = 0;
            return;
        }

        // -- Cooldown gate
        if (--cooldown > 0) return;
        // With intensity 5 the cooldown becomes 5, then decrements to 4, 3, 2 and 1 with no burst,
        // and the fifth tick fires again.
        cooldown = cooldownFor(cfg.intensity);

        // -- Tail position
        double yaw = Math.toRadians(player.method_36454());
        double sinYaw = Math.sin(yaw);
        double cosYaw = Math.cos(yaw);

        // Offset 0.4 along (sin yaw, −cos yaw); at yaw 0 this is the player's z minus 0.4 with x
        // unchanged.
        double baseX = player.method_23317() + sinYaw * 0.4D;
        double baseY = player.method_23318() + 0.10D;
        double baseZ = player.method_23321() - cosYaw * 0.4D;

        // Velocity points the same way as the 0.4 offset, scaled to 0.03.
        double velX = sinYaw *  0.03D;
        double velZ = cosYaw * -0.03D;

        // For example, intensity 8 with method_5624 true gives 3 + 1 = 4 particles.
        int count = burstCountFor(cfg.intensity, player.method_5624());

        for (int i = 0; i < count; i++) {
            double ox = (client.field_1687.field_9229.method_43058() - 0.5D) * 0.22D;
            double oy =  client.field_1687.field_9229.method_43058() * 0.14D;
            double oz = (client.field_1687.field_9229.method_43058() - 0.5D) * 0.22D;

            client.field_1687.method_8406(
                    DalraNoParticle.PURPLE_SMOKE,
                    baseX + ox, baseY + oy, baseZ + oz,
                    velX, 0.010D, velZ
            );
        }
    }

    // -------------------------------------------------------------------------
    // Intensity helpers
    // -------------------------------------------------------------------------

    private static int cooldownFor(int intensity) {
        // Intensity below 1 falls into the 8-tick band, and above 10 into the 2-tick band.
        if (intensity <= 3) return 8;
        if (intensity <= 6) return 5;
        if (intensity <= 9) return 3;
        return 2;
    }

    /**
     * Uses the same four bands as cooldownFor, giving 1 to 4 particles, plus one when sprinting is
     * true.
     */
    private static int burstCountFor(int intensity, boolean sprinting) {
        int base;
        if (intensity <= 3)       base = 1;
        else if (intensity <= 6)  base = 2;
        else if (intensity <= 9)  base = 3;
        else                      base = 4;
        return sprinting ? base + 1 : base;
    }
}
