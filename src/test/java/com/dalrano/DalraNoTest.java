/*
 * Exercises the mod through the Game host, which loads its entrypoints once in load, and checks
 * registration, smoke trails, the particle's look and lifetime, the config file, the settings
 * screen and the intensity bands. joinWithDefaults gives each test a new world and player, smoke
 * enabled at intensity 5, no screen open and one still tick. walk gives the player a fixed +X
 * speed and records how many particles each tick added, since Game.tick returns only those. The
 * mod stays loaded, so its config carries between tests unless a test or joinWithDefaults resets
 * it.
 */
package com.dalrano;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.dalrano.config.DalraNoConfig;
import com.dalrano.particle.DalraNoParticle;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_437;
import net.minecraft.class_703;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import standin.Game;

class DalraNoTest {
    private static final Path FILE = Path.of("config", "dalrano.json");
    private static Game game;
    private class_746 player;

    @BeforeAll
    static void load() throws Exception {
        // Removed before the mod loads, so no file from an earlier run feeds the config it reads
        // at start.
        Files.deleteIfExists(FILE);
        game = new Game();
    }

    @BeforeEach
    void joinWithDefaults() {
        // Tests change these, so each test starts back at enabled with intensity 5, whose
        // five-tick interval and bursts of 2 the walking counts assume.
        DalraNoConfig.get().enabled = true;
        DalraNoConfig.get().intensity = 5;
        game.client.method_1507(null);
        game.join();
        player = game.client.field_1724;
        stand();
    }

    private void stand() {
        player.velocity = new class_243(0, 0, 0);
        game.tick();
    }

    private List<Integer> walk(int ticks) {
        player.velocity = new class_243(0.2, 0, 0);
        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < ticks; i++) counts.add(game.tick().size());
        return counts;
    }

    private ConfigBuilder screen() {
        return (ConfigBuilder) game.client.field_1755;
    }

    @Test
    void loadingRegistersParticleFactoryAndKey() {
        Object type = class_7923.field_41180.entries.get(class_2960.method_60655("dalrano", "purple_smoke"));
        assertSame(DalraNoParticle.PURPLE_SMOKE, type);
        assertInstanceOf(DalraNoParticle.Factory.class, ParticleFactoryRegistry.getInstance().factories.get(type));
        assertTrue(KeyBindingHelper.BINDINGS.stream().anyMatch(binding -> binding.code == GLFW.GLFW_KEY_K));
    }

    @Test
    void walkingLeavesBurstsBehindThePlayer() {
        player.yaw = 45; // facing -X +Z, so behind is +X -Z
        // Bursts of 2 come on the first moving tick and again five ticks later, as intensity 5
        // falls in the 4 to 6 band below.
        assertEquals(List.of(2, 0, 0, 0, 0, 2), walk(6));
        for (class_703 p : game.client.field_1687.particles) {
            assertTrue(p.x > 0.1 && p.z < -0.1 && p.field_3852 > 0 && p.field_3850 < 0);
        }
        // The cooldown carries on from the burst on tick 6, so the next burst is due five ticks
        // later; sprinting raises it from 2 to 3 particles without changing the interval.
        player.sprinting = true;
        assertEquals(List.of(0, 0, 0, 0, 3), walk(5));
    }

    @Test
    void particleIsPurpleFadesAndDies() {
        game.client.field_1687.method_8406(DalraNoParticle.PURPLE_SMOKE, 0, 64, 0, 0, 0.01, 0);
        class_703 p = game.client.field_1687.particles.get(0);
        // Red, green, blue and alpha, then field_3844, which class_703's tick multiplies by 0.04
        // as downward pull, so 0 means the particle never sinks.
        assertArrayEquals(new float[] {0.35f, 0.04f, 0.58f, 0.88f, 0},
                new float[] {p.field_3861, p.field_3842, p.field_3859, p.field_3841, p.field_3844});
        assertTrue(p.field_3847 >= 20 && p.field_3847 <= 32);
        int ticks = 0;
        for (; !game.client.field_1687.particles.isEmpty(); ticks++) {
            game.tick();
            if (ticks == 1) assertTrue(p.field_3841 < 0.88f && p.y > 64);
        }
        // class_703 marks a particle dead on the tick its age counter reaches field_3847, so a
        // limit of 20 moves it 20 times and removes it on tick 21.
        assertEquals(p.field_3847 + 1, ticks);
    }

    @Test
    void configFileIsWrittenAndReadBack() throws Exception {
        DalraNoConfig.get().intensity = 8;
        DalraNoConfig.save();
        assertTrue(Files.readString(FILE).contains("\"intensity\": 8"));
        Files.writeString(FILE, "{\"enabled\": false, \"intensity\": 2}");
        DalraNoConfig.register(); // as on the next start
        assertFalse(DalraNoConfig.get().enabled);
        assertEquals(2, DalraNoConfig.get().intensity);
    }

    @Test
    void settingsScreenEditsSavesAndResets() throws Exception {
        DalraNoConfig.get().intensity = 7;
        game.press(GLFW.GLFW_KEY_K);
        game.tick();
        ConfigBuilder screen = screen();
        var toggle = screen.entry("Enable Smoke Trail");
        var slider = screen.entry("Smoke Intensity");
        assertEquals(List.of(true, 7), List.of(toggle.value, slider.value));
        toggle.setValue(false);
        slider.setValue(3);
        screen.save();
        // Saving applies each entry, then returns to the parent, which is null because no screen
        // was open when K was pressed.
        assertNull(game.client.field_1755);
        assertEquals(3, DalraNoConfig.get().intensity);
        assertTrue(Files.readString(FILE).contains("\"enabled\": false"));
        toggle.reset();
        slider.reset();
        assertEquals(List.of(true, 5), List.of(toggle.value, slider.value));
    }

    @Test
    void keyKOpensOneScreenOnTheNextTick() {
        class_437 before = new class_437();
        game.client.method_1507(before);
        game.tick();
        assertSame(before, game.client.field_1755);
        game.press(GLFW.GLFW_KEY_K);
        game.tick();
        ConfigBuilder screen = screen();
        assertSame(before, screen.parent);
        game.tick();
        // The single press was consumed, so a further tick opens no second screen.
        assertSame(screen, screen());
    }

    @Test
    void modMenuConfigureOpensSettingsWithParent() {
        class_437 modList = new class_437();
        game.client.method_1507(modList);
        game.openModMenuConfig();
        assertSame(modList, screen().parent);
    }

    @Test
    void intensityBandsSetIntervalAndBurstSize() {
        // intensity, interval, burst; 0 and 11 stand for hand-edited values outside 1-10
        int[][] bands = {{0, 8, 1}, {3, 8, 1}, {4, 5, 2}, {6, 5, 2}, {7, 3, 3}, {9, 3, 3}, {10, 2, 4}, {11, 2, 4}};
        for (int[] band : bands) {
            DalraNoConfig.get().intensity = band[0];
            stand();
            // For {7, 3, 3}, walking 4 ticks must give [3, 0, 0, 3]: a burst, interval minus one
            // empty ticks, then the next burst.
            List<Integer> expected = new ArrayList<>(List.of(band[2]));
            for (int i = 1; i < band[1]; i++) expected.add(0);
            expected.add(band[2]);
            assertEquals(expected, walk(band[1] + 1), "intensity " + band[0]);
        }
    }

    @Test
    void noSmokeWhenSlowVerticalDisabledOrOutOfWorldAndStoppingResetsCooldown() {
        DalraNoConfig.get().enabled = false;
        assertEquals(List.of(0, 0), walk(2));
        DalraNoConfig.get().enabled = true;
        assertEquals(List.of(2, 0), walk(2));
        player.velocity = new class_243(0.01, 0.5, 0.01);
        assertEquals(0, game.tick().size());
        // Walking again bursts at once, two ticks before the five-tick cooldown would end, because
        // the tick without walking reset it.
        assertEquals(List.of(2), walk(1));
        game.client.field_1724 = null;
        assertEquals(0, game.tick().size());
        game.client.field_1724 = player;
        game.client.field_1687 = null;
        // With no world, Game.tick returns an empty list but still runs the mod's tick listener,
        // which must not fail.
        assertDoesNotThrow(game::tick);
    }
}
