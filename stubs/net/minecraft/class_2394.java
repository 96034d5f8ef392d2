// Stand-in for Minecraft's particle effect (ParticleEffect).
package net.minecraft;

public interface class_2394 {
}
