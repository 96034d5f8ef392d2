// Stand-in for Minecraft's game client (MinecraftClient): only the state that the mod reads and sets.
package net.minecraft;

public class class_310 {
    public class_437 field_1755;
    public class_638 field_1687;
    public class_746 field_1724;

    public void method_1507(class_437 screen) {
        // Null just clears here; without a world, Minecraft opens the title screen.
        field_1755 = screen;
        if (screen != null) screen.client = this;
    }
}
