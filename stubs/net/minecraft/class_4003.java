// Stand-in for Minecraft's sprite billboard particle (SpriteBillboardParticle).
package net.minecraft;

public abstract class class_4003 extends class_703 {
    /**
     * Fixed here; Minecraft randomises a particle's starting size.
     */
    public float field_17867 = 0.1f;
    public String sprite;

    protected class_4003(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }

    protected void method_18140(class_4002 sprites) {
        sprite = sprites.textures().get(field_3840.method_43048(sprites.textures().size()));
    }
}
