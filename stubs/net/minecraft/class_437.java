// Stand-in for Minecraft's screen (Screen).
package net.minecraft;

public class class_437 {
    public class_310 client;
}
