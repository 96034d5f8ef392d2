// Stand-in for Minecraft's client player (ClientPlayerEntity): position, velocity, yaw and sprinting.
package net.minecraft;

public class class_746 {
    public double x, y = 64, z;
    public class_243 velocity = new class_243(0, 0, 0);
    public float yaw;
    public boolean sprinting;

    public class_243 method_18798() { return velocity; }
    public float method_36454() { return yaw; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public boolean method_5624() { return sprinting; }
}
