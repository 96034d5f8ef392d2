// Stand-in for Cloth Config's category: a named list of entries.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.class_2561;

public record ConfigCategory(class_2561 name, List<AbstractConfigListEntry<?>> entries) {
    public ConfigCategory addEntry(AbstractConfigListEntry<?> entry) {
        entries.add(entry);
        return this;
    }
}
