// Stand-in for the Fabric loader and the game's start: the example host. It does Fabric loader's part
// (entry points from fabric.mod.json) and then the game's (integrated server, one player, its
// client), and turns player input, one line at a time, into what the game would do.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_10774;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2561;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_4185;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_243;
import net.minecraft.class_238;
import net.minecraft.server.MinecraftServer;

public final class ExampleHost {
    private static ExampleHost instance;

    public final MinecraftServer server = new MinecraftServer();
    public final class_3222 player;
    public final class_310 client;
    private final StringBuilder output = new StringBuilder();
    private final Map<class_3218, Set<class_1297>> shownEntities = new HashMap<>();

    private ExampleHost() {
        // Fabric loader's part: every main entry point, then every client one.
        runEntryPoints("main");
        // The game's part: the integrated server, its commands and worlds, then one player and its client.
        CommandRegistrationCallback.EVENT.invoker().register(server.method_3734().method_9235(), new net.minecraft.class_7157() {
        }, class_2170.class_5364.field_25420);
        class_3218 overworld = new class_3218(server, class_1937.field_25179, -64, 384, ExampleHost::flatTerrain);
        overworld.setSpawnPos(new class_2338(0, 64, 0));
        server.addWorld(overworld);
        // Dimensions are read only from data folders named after a mod id; their terrain is all
        // air and only min_y and height of their type are read, with none of the generator the
        // game would use.
        for (JsonObject mod : readAll("fabric.mod.json")) {
            String namespace = mod.get("id").getAsString();
            for (String file : list("data/" + namespace + "/dimension")) {
                String name = file.replace(".json", "");
                class_2874 type = dimensionType(readResource("data/" + namespace + "/dimension/" + file).get("type").getAsString());
                server.addWorld(new class_3218(server, class_5321.method_29179(class_7924.field_41223, class_2960.method_60655(namespace, name)),
                        type.minY(), type.height(), pos -> class_2246.field_10124.method_9564()));
            }
        }
        player = new class_3222(overworld);
        player.method_5808(0.5, 64, 0.5, 0, 0);
        overworld.method_8649(player);
        client = new class_310(player);
        ServerPlayNetworking.connect(player, ClientPlayNetworking::receive);
        ClientPlayNetworking.sender = payload -> ServerPlayNetworking.receive(player, payload);
        // Client entry points run here, after the server, worlds and player exist; in the game
        // they run at client start, before any world is loaded.
        runEntryPoints("client");
        // JOIN fires once, for the single player, with a sender that goes through
        // ServerPlayNetworking.send instead of a network connection.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, payload -> ServerPlayNetworking.send(player, payload), server);
        server.method_3738().forEach(world -> shownEntities.put(world, new HashSet<>(world.entities())));
        output.append("Booted: worlds ").append(worldNames()).append(", player at ").append(player.method_24515()).append('\n');
        report();
    }

    // A flat world: bedrock, two layers of stone and grass up to y 63.
    private static class_2680 flatTerrain(class_2338 pos) {
        int y = pos.method_10264();
        class_2248 block = y == 60 ? class_2246.field_9987 : y == 61 || y == 62 ? class_2246.field_10340 : y == 63 ? class_2246.field_10219 : class_2246.field_10124;
        return block.method_9564();
    }

    private static class_2874 dimensionType(String id) {
        class_2960 typeId = class_2960.method_60654(id);
        JsonObject type = readResource("data/" + typeId.method_12836() + "/dimension_type/" + typeId.method_12832() + ".json");
        return new class_2874(type.get("min_y").getAsInt(), type.get("height").getAsInt());
    }

    private static JsonObject readResource(String path) {
        try {
            return read(ExampleHost.class.getClassLoader().getResource(path));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private String worldNames() {
        List<String> names = new ArrayList<>();
        server.method_3738().forEach(world -> names.add(world.method_27983().method_29177().toString()));
        return String.join(", ", names);
    }

    public class_3218 world() {
        return player.method_51469();
    }

    // What was printed since the last call.
    public String takeOutput() {
        String text = output.toString();
        output.setLength(0);
        return text;
    }

    // One line of player input; returns what it printed.
    public String run(String line) {
        String[] words = line.split("\\s+");
        try {
            if (line.startsWith("/")) {
                command(line.substring(1));
            } else {
                verb(words);
            }
        } catch (RuntimeException e) {
            output.append("error: ").append(e).append('\n');
        }
        report();
        return takeOutput();
    }

    private void verb(String[] words) {
        switch (words[0]) {
            // Each step ticks the server and then the client once, in turn on this thread; the
            // game runs them at their own pace on separate threads.
            case "tick" -> {
                int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < ticks; i++) {
                    server.tick();
                    client.tick();
                }
            }
            case "give" -> {
                class_1792 item = class_7923.field_41178.get(class_2960.method_60654(words[1]));
                if (item == null) {
                    throw new IllegalArgumentException("unknown item " + words[1]);
                }
                class_1661 inventory = player.method_31548();
                // This replaces whatever is in the selected slot rather than adding to the
                // inventory as the game's give command does.
                inventory.method_5447(inventory.field_7545, new class_1799(item, words.length > 2 ? Integer.parseInt(words[2]) : 1));
            }
            case "tp" -> {
                player.method_5859(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                if (words.length > 5) {
                    player.method_36456(Float.parseFloat(words[4]));
                    player.method_36457(Float.parseFloat(words[5]));
                }
                // Block collisions are applied once, right after the teleport, not each tick as
                // the game does while the player stays inside a block.
                collideWithBlocks();
            }
            case "sneak" -> {
                player.method_5660(words[1].equals("on"));
                client.method_22683().setKey(340, words[1].equals("on"));
            }
            case "use" -> {
                if (words.length > 3) {
                    useOnBlock(new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
                } else {
                    useItem();
                }
            }
            case "summon" -> {
                class_1299<?> type = class_7923.field_41177.get(class_2960.method_60654(words[1]));
                if (type == null) {
                    throw new IllegalArgumentException("unknown entity " + words[1]);
                }
                class_1297 entity = type.method_5883(world(), class_3730.COMMAND);
                entity.method_5808(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0);
                world().method_8649(entity);
            }
            case "fill" -> {
                class_2248 block = class_7923.field_41175.get(class_2960.method_60654(words[7]));
                if (block == null) {
                    throw new IllegalArgumentException("unknown block " + words[7]);
                }
                forEachPos(words, pos -> world().method_8501(pos, block.method_9564()));
            }
            case "count" -> {
                Map<String, Integer> counts = new TreeMap<>();
                forEachPos(words, pos -> counts.merge(world().method_8320(pos).method_26204().toString(), 1, Integer::sum));
                output.append("blocks ").append(counts).append('\n');
            }
            case "generate" -> {
                int pieces = class_3195.generate(world(), class_2960.method_60654(words[1]), new class_1923(Integer.parseInt(words[2]), Integer.parseInt(words[3])),
                        world().method_31607(), world().method_31600(), world().method_8409()).size();
                output.append("structure ").append(words[1]).append(": ").append(pieces).append(" pieces placed\n");
            }
            case "key" -> {
                KeyBindingHelper.bindings().stream().filter(binding -> binding.method_1431().equals(words[1])).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("no key binding " + words[1])).press();
                client.tick();
                output.append("screen: ").append(client.field_1755 == null ? "none" : client.field_1755.method_25440().getString()
                        + ", " + client.field_1755.children().size() + " buttons").append('\n');
            }
            case "click" -> {
                class_4185 button = (class_4185) client.field_1755.children().get(Integer.parseInt(words[1]));
                output.append("click \"").append(button.method_25369().getString()).append("\"\n");
                button.method_25306();
            }
            case "tooltip" -> {
                class_1799 stack = player.method_5998(class_1268.field_5808);
                List<class_2561> lines = new ArrayList<>(List.of(class_2561.method_43471(stack.method_7909().method_7876())));
                ItemTooltipCallback.EVENT.invoker().getTooltip(stack, null, null, lines);
                lines.forEach(line -> output.append("tooltip: ").append(line.getString()).append('\n'));
            }
            case "frame" -> client.renderFrame(1.0F).forEach(line -> output.append(line).append('\n'));
            case "look" -> look();
            default -> throw new IllegalArgumentException("unknown input " + words[0]);
        }
    }

    private void forEachPos(String[] words, java.util.function.Consumer<class_2338> action) {
        int[] c = new int[6];
        for (int i = 0; i < 6; i++) {
            c[i] = Integer.parseInt(words[i + 1]);
        }
        for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++) {
            for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++) {
                for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++) {
                    action.accept(new class_2338(x, y, z));
                }
            }
        }
    }

    private void command(String command) {
        class_2168 source = new class_2168(server, player);
        try {
            int result = server.method_3734().method_9235().execute(command, source);
            output.append("command returned ").append(result).append('\n');
        } catch (CommandSyntaxException e) {
            output.append("command error: ").append(e.getMessage()).append('\n');
        }
        source.errors.forEach(error -> output.append("error message: ").append(error.getString()).append('\n'));
    }

    // As the game does on entering blocks: each block the player's box touches gets its collision.
    private void collideWithBlocks() {
        class_3218 world = world();
        class_238 box = player.method_5829();
        for (int x = (int) Math.floor(box.field_1323); x < Math.ceil(box.field_1320); x++) {
            for (int y = (int) Math.floor(box.field_1322); y < Math.ceil(box.field_1325); y++) {
                for (int z = (int) Math.floor(box.field_1321); z < Math.ceil(box.field_1324); z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    world.method_8320(pos).collide(world, pos, player, class_10774.NONE);
                    if (world() != world) {
                        return;
                    }
                }
            }
        }
    }

    // A right click on a block: the use-block callbacks, then the item on the block, then in the air.
    private void useOnBlock(class_2338 pos) {
        class_3965 hit = new class_3965(class_243.method_24953(pos), pos, false);
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world(), class_1268.field_5808, hit);
        // Unlike the game, the block's own use action is never tried between the callbacks and the
        // item's use on the block.
        if (result == class_1269.field_5811) {
            result = player.method_5998(class_1268.field_5808).method_7909().method_7884(new class_1838(player, class_1268.field_5808, hit));
        }
        output.append("use on ").append(pos).append(": ").append(result).append('\n');
        if (result == class_1269.field_5811) {
            useItem();
        }
    }

    private void useItem() {
        class_1269 result = player.method_5998(class_1268.field_5808).method_7909().method_7836(world(), player, class_1268.field_5808);
        output.append("use: ").append(result).append('\n');
    }

    private void look() {
        output.append(String.format("player in %s at %s, yaw %.0f pitch %.0f, health %.1f/%.1f%s%s%n",
                world().method_27983().method_29177(), player.method_73189(), player.method_36454(), player.method_36455(),
                player.method_6032(), player.method_6063(), player.method_5715() ? ", sneaking" : "", player.method_68878() ? ", creative" : ""));
        class_1661 inventory = player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (!stack.method_7960()) {
                output.append("  slot ").append(slot).append(": ").append(stack).append(stack.components().isEmpty() ? "" : " " + stack.components()).append('\n');
            }
        }
        for (class_1297 entity : world().method_8390(class_1297.class, player.method_5829().method_1014(64), entity -> entity != player)) {
            output.append("  ").append(entity).append(entity instanceof class_1309 living ? String.format(" health %.1f", living.method_6032()) : "").append('\n');
        }
    }

    // Prints what happened since the last report: messages, entities added or gone, blocks, sounds, particles.
    private void report() {
        for (class_1657 target : List.of(player, client.field_1724)) {
            target.messages.forEach(message -> output.append(message.overlay() ? "overlay: " : "chat: ").append(message.text().getString()).append('\n'));
            target.messages.clear();
        }
        for (class_3218 world : server.method_3738()) {
            Set<class_1297> shown = shownEntities.computeIfAbsent(world, w -> new HashSet<>());
            for (class_1297 entity : world.entities()) {
                if (shown.add(entity)) {
                    output.append("added ").append(entity).append('\n');
                }
            }
            shown.removeIf(entity -> {
                boolean gone = !world.entities().contains(entity) && entity.method_73183() != world;
                boolean removed = entity.method_31481();
                if (gone || removed) {
                    output.append("gone ").append(entity).append(removed ? "" : " (to another world)").append('\n');
                }
                return gone || removed;
            });
            if (!world.changedBlocks.isEmpty()) {
                Map<String, Integer> counts = new TreeMap<>();
                world.changedBlocks.values().forEach(state -> counts.merge(state.method_26204().toString(), 1, Integer::sum));
                output.append(world.method_27983().method_29177()).append(": blocks changed to ").append(counts).append('\n');
                world.changedBlocks.clear();
            }
            if (!world.sounds.isEmpty()) {
                output.append("sounds ").append(world.sounds).append('\n');
                world.sounds.clear();
            }
            if (!world.particles.isEmpty()) {
                output.append("particles ").append(world.particles).append('\n');
                world.particles.clear();
            }
        }
    }

    public static void main(String[] args) throws IOException {
        ExampleHost host = get();
        System.out.print(host.takeOutput());
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (!line.isBlank()) {
                System.out.println("> " + line);
                System.out.print(host.run(line.trim()));
            }
        }
        host.stopServer();
    }

    // As the game does on leaving the world: the integrated server stops and its listeners run.
    public void stopServer() {
        // Only SERVER_STOPPED fires; no stopping event, world save or shutdown of the server
        // happens.
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
    }

    // The one host of this JVM: the mod's registrations are static, so it boots once.
    public static synchronized ExampleHost get() {
        if (instance == null) {
            instance = new ExampleHost();
        }
        return instance;
    }

    static List<JsonObject> readAll(String path) {
        List<JsonObject> files = new ArrayList<>();
        try {
            Enumeration<URL> urls = ExampleHost.class.getClassLoader().getResources(path);
            while (urls.hasMoreElements()) {
                files.add(read(urls.nextElement()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return files;
    }

    static JsonObject read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // The names of the files in a resource folder, from every classpath entry that has it.
    static List<String> list(String folder) {
        List<String> names = new ArrayList<>();
        try {
            Enumeration<URL> urls = ExampleHost.class.getClassLoader().getResources(folder);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if (url.getProtocol().equals("jar")) {
                    JarURLConnection connection = (JarURLConnection) url.openConnection();
                    for (Enumeration<JarEntry> entries = connection.getJarFile().entries(); entries.hasMoreElements(); ) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(folder + "/") && name.indexOf('/', folder.length() + 1) < 0 && !name.endsWith("/")) {
                            names.add(name.substring(folder.length() + 1));
                        }
                    }
                } else {
                    String[] files = new File(url.toURI()).list();
                    names.addAll(List.of(files != null ? files : new String[0]));
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    // Every entry point of the given kind, from every fabric.mod.json, in the loader's order.
    static void runEntryPoints(String kind) {
        for (JsonObject mod : readAll("fabric.mod.json")) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(kind)) {
                continue;
            }
            for (JsonElement entry : entrypoints.getAsJsonArray(kind)) {
                String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                try {
                    // Only a class name with a no-argument constructor is supported; the loader's
                    // Class::member references and the adapter field are not.
                    Object initializer = Class.forName(className).getDeclaredConstructor().newInstance();
                    if (kind.equals("main")) {
                        ((net.fabricmc.api.ModInitializer) initializer).onInitialize();
                    } else {
                        ((net.fabricmc.api.ClientModInitializer) initializer).onInitializeClient();
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot start entry point " + className, e);
                }
            }
        }
    }
}
