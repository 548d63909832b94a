package elvivio.de.challengeplugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.io.TempDir;

import elvivio.de.challengeplugin.Timer.Timer;
import standin.ConsoleServer;

/**
 * Starts the console server of stubs/ with this plug-in, through plugin.yml and onEnable as the
 * README's start command does, and feeds it console lines.
 */
abstract class ConsoleServerTest {

    @TempDir
    File plugins;

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private ConsoleServer console;

    /** Starts the server, with these lines as its saved config.yml when any are given. */
    void start(String... configLines) throws Exception {
        if (configLines.length > 0) {
            Files.createDirectories(configFile().getParent());
            Files.write(configFile(), List.of(configLines));
        }
        console = new ConsoleServer(plugins, new PrintStream(output, true, StandardCharsets.UTF_8));
    }

    void run(String... lines) {
        for (String line : lines) {
            console.handle(line);
        }
    }

    /** How often the console printed this text since the start. */
    int printed(String text) {
        return output.toString(StandardCharsets.UTF_8).split(Pattern.quote(text), -1).length - 1;
    }

    Path configFile() {
        return plugins.toPath().resolve("ChallengePlugin/config.yml");
    }

    String savedConfig() throws IOException {
        return Files.readString(configFile());
    }

    Player player(String name) {
        return Bukkit.getPlayer(name);
    }

    String actionBar(String name) {
        return ChatColor.stripColor(player(name).getActionBar()).trim();
    }

    Timer timer() {
        return ChallengePlugin.getMain().getTimer();
    }
}
