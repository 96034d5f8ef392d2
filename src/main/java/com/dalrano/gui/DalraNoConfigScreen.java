/*
 * Builds a Cloth Config screen over the config object returned by DalraNoConfig.get(), with one
 * category holding an on/off toggle and a 1–10 intensity slider. Each entry's save consumer writes
 * its value back into that object, and the saving runnable then persists it through
 * DalraNoConfig.save. The parent screen is handed to the builder as the screen to return to. The
 * keybind tick handler calls create with the client's current screen, and the ModMenu factory
 * calls it as well.
 */
package com.dalrano.gui;

import com.dalrano.config.DalraNoConfig;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Builds the Cloth Config screen openable via ESC → Mods → DalraNo,
 * or via the {@code [K]} keybind.
 */
public final class DalraNoConfigScreen {

    /**
     * Private constructor, since only the static create method is used.
     */
    private DalraNoConfigScreen() {}

    // -------------------------------------------------------------------------

    public static class_437 create(class_437 parent) {
        // Its current values seed the widgets, and the save consumers below assign back to this
        // same reference.
        DalraNoConfig cfg = DalraNoConfig.get();

        // DalraNoConfig::save writes to disk the values the save consumers have stored in cfg.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("§5DalraNo §8» §rSettings"))
                .setSavingRunnable(DalraNoConfig::save);

        ConfigEntryBuilder eb = builder.entryBuilder();
        // The defaults and the 1–10 range given below must stay in step with the field
        // initialisers and @BoundedDiscrete in DalraNoConfig.
        ConfigCategory     cat = builder.getOrCreateCategory(class_2561.method_43470("Smoke Trail"));

        // -- Enable / disable toggle ------------------------------------
        cat.addEntry(eb.startBooleanToggle(
                        class_2561.method_43470("Enable Smoke Trail"),
                        cfg.enabled)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470(
                        "Master switch — toggles the purple smoke trail on or off."))
                .setSaveConsumer(val -> cfg.enabled = val)
                .build());

        // -- Intensity slider (1–10) ------------------------------------
        cat.addEntry(eb.startIntSlider(
                        class_2561.method_43470("Smoke Intensity"),
                        cfg.intensity,
                        1, 10)
                .setDefaultValue(5)
                .setTooltip(
                        class_2561.method_43470("Controls smoke density and spawn rate."),
                        class_2561.method_43470("§71§r = barely visible"
                            + "  │  "
                            + "§75§r = default"
                            + "  │  "
                            + "§710§r = dense trail"))
                .setTextGetter(val -> class_2561.method_43470(String.valueOf(val)))
                .setSaveConsumer(val -> cfg.intensity = val)
                .build());

        // Building the screen writes nothing into cfg; values change only when the user saves.
        return builder.build();
    }
}
