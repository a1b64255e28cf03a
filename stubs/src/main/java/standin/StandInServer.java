/*
 * Stand-in for a Minecraft server: a console program that loads the plug-in jars in ./plugins as a
 * server does, and reads one line at a time from standard input:
 *   join NAME [op]                 a player comes online; an op holds every permission
 *   hold NAME MATERIAL [AMOUNT]    a new stack in the player's main hand (AIR empties it)
 *   cmd NAME /LABEL ARGS...        the player (or, with NAME CONSOLE, the console) types a command
 *   tab NAME /LABEL WORDS...       the player (or the console) presses Tab; the offered words are printed
 *   item NAME                      prints the stack in the player's main hand
 *   stop                           disables the plug-ins and exits (so does the end of input)
 * Each message that a player or the console receives is printed as [NAME] text. When a command's
 * executor returns false, the sender gets the command's usage from plugin.yml (by default /NAME).
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {
    private static StandInServer current;

    private final PrintStream out;
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Map<JavaPlugin, Map<String, PluginCommand>> plugins = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, String> usages = new HashMap<>();
    /** The server console: a sender that is no player and holds every permission. */
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            out.println("[CONSOLE] " + message);
        }

        public String getName() {
            return "CONSOLE";
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };

    public StandInServer(PrintStream out) {
        this.out = out;
        current = this;
    }

    public static StandInServer current() {
        return current;
    }

    /**
     * Loads each plug-in from a class loader that holds its plugin.yml and classes: its main class
     * is made, given the commands that plugin.yml declares, and its onLoad called. Then onEnable
     * is called on each.
     */
    public void loadPlugins(List<ClassLoader> loaders) throws IOException, ReflectiveOperationException {
        for (ClassLoader loader : loaders) {
            Map<String, Object> description;
            try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
                description = new Yaml().load(in);
            }
            JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                    .getDeclaredConstructor().newInstance();
            Map<String, PluginCommand> declared = new HashMap<>();
            Object names = description.get("commands");
            if (names instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) names).entrySet()) {
                    String name = entry.getKey().toString();
                    declared.put(name.toLowerCase(), new PluginCommand());
                    Object usage = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get("usage") : null;
                    usages.put(name.toLowerCase(), usage == null ? "/" + name : usage.toString());
                }
            }
            commands.putAll(declared);
            plugins.put(plugin, declared);
            plugin.onLoad();
        }
        for (JavaPlugin plugin : plugins.keySet()) {
            plugin.onEnable();
        }
    }

    public PluginCommand getPluginCommand(JavaPlugin plugin, String name) {
        return plugins.getOrDefault(plugin, Map.of()).get(name.toLowerCase());
    }

    public int broadcast(String message) {
        for (StandInPlayer player : players.values()) {
            player.sendMessage(message);
        }
        return players.size();
    }

    /** Carries out one console line; false once it is stop. */
    public boolean handle(String line) {
        String[] words = line.split(" ", 3);
        if (words[0].equals("stop")) {
            return false;
        }
        if (words.length < 2) {
            out.println("Unknown console line: " + line);
            return true;
        }
        if (words[0].equals("join")) {
            players.put(words[1], new StandInPlayer(words[1], words.length > 2 && words[2].equals("op"), out));
            out.println(words[1] + " joined the game");
            return true;
        }
        StandInPlayer player = players.get(words[1]);
        CommandSender sender = words[1].equals("CONSOLE") ? console : player;
        if (sender == null) {
            out.println("No player online named " + words[1]);
        } else if (words[0].equals("hold") && player != null) {
            String[] stack = words.length > 2 ? words[2].split(" ") : new String[] {"AIR"};
            ItemStack item = new ItemStack(Material.valueOf(stack[0].toUpperCase()));
            if (stack.length > 1) {
                item.setAmount(Integer.parseInt(stack[1]));
            }
            player.getInventory().setItem(player.getInventory().getHeldItemSlot(), item);
        } else if (words[0].equals("item") && player != null) {
            ItemStack held = player.getInventory().getItemInMainHand();
            Object meta = held.getItemMeta();
            out.println(player.getName() + " holds " + held.getType() + " x" + held.getAmount()
                    + (meta == null ? "" : " " + meta));
        } else if (words[0].equals("cmd") && words.length > 2 && words[2].startsWith("/")) {
            // Split as Bukkit splits a typed command: at each space, trailing empty words dropped
            String[] typed = words[2].substring(1).split(" ");
            PluginCommand command = commands.get(typed[0].toLowerCase());
            if (command == null || command.getExecutor() == null) {
                sender.sendMessage("Unknown command. Type \"/help\" for help.");
            } else if (!command.getExecutor().onCommand(sender, command, typed[0], Arrays.copyOfRange(typed, 1, typed.length))) {
                // As Bukkit answers false: the usage, with <command> standing for the typed label
                sender.sendMessage(usages.get(typed[0].toLowerCase()).replace("<command>", typed[0]));
            }
        } else if (words[0].equals("tab") && words.length > 2 && words[2].startsWith("/")) {
            out.println(sender.getName() + " is offered " + complete(sender, words[2].substring(1)));
        } else {
            out.println("Unknown console line: " + line);
        }
        return true;
    }

    /** As Bukkit completes a command line: the words after the label keep a trailing empty word. */
    private List<String> complete(CommandSender sender, String line) {
        int space = line.indexOf(' ');
        PluginCommand command = space < 0 ? null : commands.get(line.substring(0, space).toLowerCase());
        if (command == null) {
            return List.of();
        }
        String[] args = line.substring(space + 1).split(" ", -1);
        List<String> offered = command.getTabCompleter() == null ? null
                : command.getTabCompleter().onTabComplete(sender, command, line.substring(0, space), args);
        if (offered == null) {
            // Bukkit's default: the online players whose names start with the last word
            String last = args[args.length - 1].toLowerCase();
            offered = new ArrayList<>();
            for (String name : players.keySet()) {
                if (name.toLowerCase().startsWith(last)) {
                    offered.add(name);
                }
            }
        }
        return offered;
    }

    /** Calls onDisable on each plug-in. */
    public void stop() {
        for (JavaPlugin plugin : plugins.keySet()) {
            plugin.onDisable();
        }
    }

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        System.setOut(out);
        StandInServer server = new StandInServer(out);
        List<ClassLoader> loaders = new ArrayList<>();
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        if (jars != null) {
            Arrays.sort(jars);
            for (File jar : jars) {
                loaders.add(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()));
            }
        }
        server.loadPlugins(loaders);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                if (!server.handle(line)) {
                    break;
                }
            } catch (RuntimeException e) {
                e.printStackTrace(out);
            }
        }
        server.stop();
    }
}
