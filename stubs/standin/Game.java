// Stand-in for the game (the host): loads the mod as Fabric Loader does, then drives it from typed commands.
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_746;

public final class Game {
    public final class_310 client = new class_310();
    public ModMenuApi modMenu;

    private record ModJson(Map<String, List<String>> entrypoints) {
    }

    /** Loads the mod: the entrypoints listed in fabric.mod.json. */
    public Game() throws ReflectiveOperationException {
        // Each entrypoint must be a plain class name and both the client and modmenu lists must be
        // present; Fabric Loader also accepts objects naming an adapter and a value, and treats a
        // missing list as empty.
        Map<String, List<String>> entrypoints = new Gson().fromJson(new InputStreamReader(
                getClass().getClassLoader().getResourceAsStream("fabric.mod.json"), UTF_8), ModJson.class).entrypoints();
        for (String name : entrypoints.get("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        for (String name : entrypoints.get("modmenu")) modMenu = (ModMenuApi) create(name);
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    public void join() {
        client.field_1687 = new class_638();
        client.field_1724 = new class_746();
    }

    /** One client tick: live particles tick, the dead are dropped, then END_CLIENT_TICK runs. Returns the new ones. */
    public List<class_703> tick() {
        List<class_703> particles = client.field_1687 == null ? new ArrayList<>() : client.field_1687.particles;
        particles.removeIf(particle -> {
            particle.method_3070();
            return particle.dead;
        });
        int before = particles.size();
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK) listener.onEndTick(client);
        return new ArrayList<>(particles.subList(before, particles.size()));
    }

    /** A key press; its bindings act on the next tick. */
    public void press(int keyCode) {
        for (class_304 binding : KeyBindingHelper.BINDINGS) if (binding.code == keyCode) binding.timesPressed++;
    }

    public void openModMenuConfig() {
        client.method_1507(modMenu.getModConfigScreenFactory().create(client.field_1755));
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.isBlank()) continue;
            try {
                game.run(line.trim().split("\\s+"), line.trim().replaceFirst("^\\S+\\s*", ""));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    private void run(String[] words, String rest) {
        class_746 player = client.field_1724;
        ConfigBuilder screen = client.field_1755 instanceof ConfigBuilder open ? open : null;
        String last = words[words.length - 1];
        switch (words[0]) {
            case "join" -> join();
            case "walk" -> player.velocity = new class_243(Double.parseDouble(words[1]), 0, Double.parseDouble(last));
            case "yaw" -> player.yaw = Float.parseFloat(last);
            case "sprint" -> player.sprinting = last.equals("on");
            case "tick" -> {
                for (int i = 1; i <= Integer.parseInt(last); i++) {
                    List<class_703> made = tick();
                    if (!made.isEmpty()) System.out.println("tick " + i + ": " + made.size() + " particles at" + made);
                }
                System.out.println("alive: " + (client.field_1687 == null ? 0 : client.field_1687.particles.size()));
            }
            case "particles" -> client.field_1687.particles.forEach(p -> System.out.printf(
                    "%s age %d/%d rgb %.2f %.2f %.2f alpha %.2f scale %.2f%n", p, p.field_3866, p.field_3847,
                    p.field_3861, p.field_3842, p.field_3859, p.field_3841, ((class_4003) p).field_17867));
            case "press" -> press(Character.toUpperCase(last.charAt(0)));
            case "set" -> {
                AbstractConfigListEntry<?> entry = screen.entry(rest.substring(0, rest.lastIndexOf(' ')));
                entry.setValue(entry.value instanceof Boolean ? Boolean.valueOf(last) : Integer.valueOf(last));
            }
            case "reset" -> screen.entry(rest).reset();
            case "save" -> screen.save();
            case "modmenu" -> openModMenuConfig();
            case "screen" -> { }
            default -> System.out.println("unknown command: " + words[0]);
        }
        if (words[0].matches("screen|set|reset|save|modmenu")) printScreen();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void printScreen() {
        ConfigBuilder screen = (ConfigBuilder) client.field_1755;
        if (screen == null) {
            System.out.println("screen: none (in game)");
            return;
        }
        System.out.println(("screen: " + screen.title + ", parent " + screen.parent).replaceAll("§.", ""));
        for (ConfigCategory category : screen.categories.values()) {
            for (AbstractConfigListEntry entry : category.entries()) {
                System.out.println(("  " + entry.label + " = " + entry.textGetter.apply(entry.value) + " (default "
                        + entry.textGetter.apply(entry.defaultValue) + ") " + List.of(entry.tooltip)).replaceAll("§.", ""));
            }
        }
    }
}
