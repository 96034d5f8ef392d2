// Stand-in for Cloth Config's screen builder; what it builds is itself, as the config screen.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder extends class_437 {
    public final Map<class_2561, ConfigCategory> categories = new LinkedHashMap<>();
    public class_437 parent;
    public class_2561 title;
    private Runnable savingRunnable;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return categories.computeIfAbsent(name, key -> new ConfigCategory(key, new ArrayList<>()));
    }

    public class_437 build() {
        return this;
    }

    /**
     * Cloth Config's builder has no lookup by label; here a label in no category gives null.
     */
    public AbstractConfigListEntry<?> entry(String label) {
        return categories.values().stream().flatMap(c -> c.entries().stream())
                .filter(e -> e.label.string().equals(label)).findFirst().orElse(null);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void save() {
        for (ConfigCategory category : categories.values()) {
            for (AbstractConfigListEntry entry : category.entries()) entry.saveConsumer.accept(entry.value);
        }
        savingRunnable.run();
        client.method_1507(parent);
    }
}
