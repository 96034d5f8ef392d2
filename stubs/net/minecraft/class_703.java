// Stand-in for Minecraft's particle (Particle): its state and tick, without rendering.
package net.minecraft;

public abstract class class_703 {
    public final class_5819 field_3840 = new class_5819();
    public double x, y, z;
    public double field_3852, field_3869, field_3850;
    /**
     * Age limit starts at 0; Minecraft picks one at random.
     */
    public int field_3866, field_3847;
    public float field_3861 = 1, field_3842 = 1, field_3859 = 1, field_3841 = 1;
    public float field_28786 = 0.98f, field_3844;
    public boolean dead;

    protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        this.x = x;
        this.y = y;
        this.z = z;
        field_3852 = vx;
        field_3869 = vy;
        field_3850 = vz;
    }

    public void method_3070() {
        if (field_3866++ >= field_3847) {
            dead = true;
            return;
        }
        field_3869 -= 0.04 * field_3844;
        // Moves without block collision, unlike Minecraft.
        x += field_3852;
        y += field_3869;
        z += field_3850;
        field_3852 *= field_28786;
        field_3869 *= field_28786;
        field_3850 *= field_28786;
    }

    public abstract class_3999 method_18122();

    @Override
    public String toString() {
        return String.format("(%.2f %.2f %.2f)", x, y, z);
    }
}
