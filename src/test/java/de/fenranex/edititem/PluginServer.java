package de.fenranex.edititem;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import standin.StandInServer;

/** The plug-in as the stand-in server loads it, fed console lines; what they print is returned. */
public final class PluginServer {
    public static final Path CONFIG = Path.of("plugins/EditItem/config.yml");

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final StandInServer server = new StandInServer(new PrintStream(printed, true, StandardCharsets.UTF_8));

    /** Starts from no config file. */
    public static PluginServer start() throws Exception {
        Files.deleteIfExists(CONFIG);
        return restart();
    }

    /** Starts with the config file as an earlier run left it. */
    public static PluginServer restart() throws Exception {
        PluginServer started = new PluginServer();
        started.server.loadPlugins(List.of(PluginServer.class.getClassLoader()));
        return started;
    }

    public List<String> run(String... lines) {
        printed.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return printed.toString(StandardCharsets.UTF_8).lines().toList();
    }

    public void stop() {
        server.stop();
    }
}
