// Stand-in for Cloth Config's config entry (one labelled value on a config screen) and for its builders.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class AbstractConfigListEntry<T> {
    public final class_2561 label;
    public T value;
    public T defaultValue;
    public class_2561[] tooltip = {};
    public int min = Integer.MIN_VALUE, max = Integer.MAX_VALUE;
    public Function<T, class_2561> textGetter = value -> class_2561.method_43470(String.valueOf(value));
    public Consumer<T> saveConsumer;

    AbstractConfigListEntry(class_2561 label, T value) {
        this.label = label;
        this.value = value;
    }

    public AbstractConfigListEntry<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public AbstractConfigListEntry<T> setTooltip(class_2561... tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public AbstractConfigListEntry<T> setTextGetter(Function<T, class_2561> textGetter) {
        this.textGetter = textGetter;
        return this;
    }

    public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    /**
     * Returns the same object, so builder and entry are one; Cloth Config's builders make a
     * separate entry.
     */
    public AbstractConfigListEntry<T> build() {
        return this;
    }

    /** A slider keeps the value to its range. */
    @SuppressWarnings("unchecked")
    public void setValue(Object newValue) {
        value = (T) (newValue instanceof Integer i ? Integer.valueOf(Math.max(min, Math.min(max, i))) : newValue);
    }

    public void reset() {
        value = defaultValue;
    }
}
