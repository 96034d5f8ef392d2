package com.dalrano.config;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

/**
 * In-game config persisted to {@code config/dalrano.json}.
 * Edited live via the Cloth Config GUI (ESC → Mods → DalraNo).
 */
@Config(name = "dalrano")
public class DalraNoConfig implements ConfigData {

    /**
     * Master on/off toggle for the smoke trail.
     * When {@code false}, no particles are spawned regardless of other settings.
     */
    @ConfigEntry.Gui.Tooltip
    public boolean enabled = true;

    /**
     * Emission intensity — controls how densely smoke is spawned while moving.
     * Range: 1 (barely visible) to 10 (heavy trail).
     * Internally maps to a spawn interval and burst size:
     *   1–3  → every 8 ticks
     *   4–6  → every 5 ticks   (default)
     *   7–9  → every 3 ticks
     *   10   → every 2 ticks
     */
    @ConfigEntry.BoundedDiscrete(min = 1, max = 10)
    @ConfigEntry.Gui.Tooltip
    public int intensity = 5;

    // ---- Static accessor (via AutoConfig) ----------------------------------

    public static void register() {
        // Must run before get() or save(), since both look up the holder registered here. The Gson
        // serializer stores the file under the name from @Config.
        AutoConfig.register(DalraNoConfig.class, GsonConfigSerializer::new);
    }

    /**
     * Returns the one shared instance, so the screen's save consumers change the same fields the
     * tick handler reads.
     */
    public static DalraNoConfig get() {
        return AutoConfig.getConfigHolder(DalraNoConfig.class).getConfig();
    }

    /**
     * Writes the current in-memory values to disk. The config screen calls this when it saves.
     */
    public static void save() {
        AutoConfig.getConfigHolder(DalraNoConfig.class).save();
    }
}
