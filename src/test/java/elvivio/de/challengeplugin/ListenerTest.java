package elvivio.de.challengeplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class ListenerTest extends ConsoleServerTest {

    @Test
    void joinGreetsAndSortsOperatorsIntoAdmin() throws Exception {
        start();
        run("join Alex op", "join Bob");
        assertEquals(1, printed("--[Bob ist dem Server beigetreten]--"));
        assertEquals("\u00a77---{ \u00a7aNova\u00b4s Challenges\u00a77 }---", player("Bob").getPlayerListHeader());
        assertEquals(" [Admin] ", Bukkit.getServer().getMainScoreboard().getEntryTeam("Alex").getPrefix().substring(2));
        assertEquals(" [Player] ", Bukkit.getServer().getMainScoreboard().getEntryTeam("Bob").getPrefix().substring(2));
    }
}
