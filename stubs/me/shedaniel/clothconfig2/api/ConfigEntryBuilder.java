// Stand-in for Cloth Config's entry builder.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    /**
     * Cloth Config returns a builder here, not an entry.
     */
    public AbstractConfigListEntry<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        return new AbstractConfigListEntry<>(label, value);
    }

    public AbstractConfigListEntry<Integer> startIntSlider(class_2561 label, int value, int min, int max) {
        AbstractConfigListEntry<Integer> entry = new AbstractConfigListEntry<>(label, value);
        entry.min = min;
        entry.max = max;
        return entry;
    }
}
