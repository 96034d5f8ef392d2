// Stand-in for AutoConfig's field markers; nothing enforces them.
package me.shedaniel.autoconfig.annotation;

public interface ConfigEntry {
    @interface BoundedDiscrete {
        long min();
        long max();
    }

    interface Gui {
        @interface Tooltip {
        }
    }
}
