// Stand-in for Minecraft's random source (Random), over java.util.Random.
package net.minecraft;

public class class_5819 extends java.util.Random {
    public double method_43058() { return nextDouble(); }
    public int method_43048(int bound) { return nextInt(bound); }
    public float method_43057() { return nextFloat(); }
}
