package com.dalrano.particle;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_7923;

/**
 * Custom particle: rapidly-drifting purple smoke wisp.
 *
 * Extends {@link class_4003} (SpriteBillboardParticle).  A static
 * inner {@link Factory} class wraps the sprite provider so no lambda is needed
 * at the {@code ParticleFactoryRegistry} call site.
 */
public class DalraNoParticle extends class_4003 {

    // -------------------------------------------------------------------------
    // Colour  (deep indigo/purple)
    // -------------------------------------------------------------------------
    /**
     * Fixed tint shared by every particle. It is applied once in the constructor.
     */
    private static final float R = 0.35F;
    private static final float G = 0.04F;
    private static final float B = 0.58F;

    // -------------------------------------------------------------------------
    // Particle type
    // -------------------------------------------------------------------------
    public static class_2400 PURPLE_SMOKE;

    // -------------------------------------------------------------------------
    // Constructor (protected; instances are created by Factory)
    // -------------------------------------------------------------------------
    protected DalraNoParticle(
            class_638 world,
            double x, double y, double z,
            double vx, double vy, double vz,
            class_4002 sprites) {

        // The sprite set handed over by the Factory is applied right after the superclass
        // constructor.
        super(world, x, y, z, vx, vy, vz);
        this.method_18140(sprites);

        // Short life — fast dissipation
        this.field_3847 = 20 + this.field_3840.method_43048(13);  // 20–32 ticks
        // 0.2 plus a random extra scaled by 0.14.
        this.field_17867 = 0.2f + this.field_3840.method_43057() * 0.14f;

        // Purple tint
        this.field_3861 = R;
        this.field_3842 = G;
        this.field_3859 = B;
        // This 0.88 must match the one in method_3070, or alpha jumps on the first tick.
        this.field_3841 = 0.88f;

        // Fast lateral drift + rapid diffusion
        this.field_3852 = vx + (this.field_3840.method_43058() - 0.5D) * 0.035D;
        // The handler passes vy = 0.010, so the upward start speed becomes 0.028 plus up to a
        // further 0.018.
        this.field_3869 = vy + 0.018D + this.field_3840.method_43058() * 0.018D;
        // Adds horizontal jitter scaled by 0.035 on top of the handler's drift, so particles in
        // one burst spread apart.
        this.field_3850 = vz + (this.field_3840.method_43058() - 0.5D) * 0.035D;

        // As a per-tick factor, 0.87 leaves about 25% of the start speed after 10 ticks (0.87^10 ≈
        // 0.25).
        this.field_28786 = 0.87f;  // rapid slowdown = fast diffusion
        this.field_3844  = 0.0f;   // no gravity

    }

    // -------------------------------------------------------------------------
    // ParticleTextureSheet
    // -------------------------------------------------------------------------
    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    // -------------------------------------------------------------------------
    // Fade-out via tick override
    // -------------------------------------------------------------------------
    @Override
    public void method_3070() {
        // Alpha falls linearly from 0.88 toward 0 over field_3847 ticks. For example, 10 of 20
        // ticks gives 0.44. The divisor is always at least 20.
        this.field_3841 = 0.88f * (1.0f - (float) this.field_3866 / this.field_3847);
        super.method_3070();
    }

    // -------------------------------------------------------------------------
    // Registration  (called once from DalraNoClient)
    // -------------------------------------------------------------------------
    public static void register() {
        // Call exactly once, before the factory is registered and before any spawn. Until then
        // PURPLE_SMOKE is null.
        PURPLE_SMOKE = FabricParticleTypes.simple();
        // The id namespace matches MOD_ID.
        class_2378.method_10230(
                class_7923.field_41180,
                class_2960.method_60655("dalrano", "purple_smoke"),
                PURPLE_SMOKE
        );
    }

    // -------------------------------------------------------------------------
    // Named Factory — no lambda needed at the registry call site
    // -------------------------------------------------------------------------
    public static class Factory implements class_707<class_2400> {

        /**
         * One sprite provider is shared by every particle this factory creates.
         */
        private final class_4002 sprites;

        public Factory(class_4002 sprites) {
            this.sprites = sprites;
        }

        @Override
        public class_703 method_3090(class_2400 type,
                                   class_638 world,
                                   double x, double y, double z,
                                   double vx, double vy, double vz) {
            // The type argument is ignored; each call yields a new particle with the shared
            // sprites.
            return new DalraNoParticle(world, x, y, z, vx, vy, vz, this.sprites);
        }
    }
}
