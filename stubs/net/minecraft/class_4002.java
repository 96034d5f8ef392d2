// Stand-in for Minecraft's particle sprite set (SpriteProvider): the texture ids of the particle's json.
package net.minecraft;

import java.util.List;

public record class_4002(List<String> textures) {
}
