/*
 * Checks the plug-in's event handling through console lines: player joins, timer settings stored
 * under the Timer section, deaths under the respawn setting, and the finish goals (a boss kill, a
 * diamond pickup, level 30). The goal tests expect the winning event to stop the timer, so a
 * second winning event prints nothing more, and the losers end in spectator mode.
 */
package elvivio.de.challengeplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.junit.jupiter.api.Test;

class ListenerTest extends ConsoleServerTest {

    @Test
    void joinGreetsAndSortsOperatorsIntoAdmin() throws Exception {
        start();
        run("join Alex op", "join Bob");
        assertEquals(1, printed("--[Bob ist dem Server beigetreten]--"));
        assertEquals("\u00a77---{ \u00a7aNova\u00b4s Challenges\u00a77 }---", player("Bob").getPlayerListHeader());
        // substring(2) drops the two-character colour code before the prefix; the player joined
        // with "op" lands in Admin, the other in Player.
        assertEquals(" [Admin] ", Bukkit.getServer().getMainScoreboard().getEntryTeam("Alex").getPrefix().substring(2));
        assertEquals(" [Player] ", Bukkit.getServer().getMainScoreboard().getEntryTeam("Bob").getPrefix().substring(2));
    }

    @Test
    void settingsAreStoredInTheTimerSection() throws Exception {
        start();
        // The arguments are respawn, game mode and finish; the expected stored spellings (wither,
        // Adventure, ElderGuardian) are not always the typed ones, and a second settings command
        // overwrites the first.
        run("/timer settings true Creative Wither");
        assertTrue(savedConfig().contains("Timer:\n  Respawn: true\n  GameMode: Creative\n  Finish: wither\n"), savedConfig());
        run("/backtimer settings false adventure elderguardian");
        assertTrue(savedConfig().contains("Timer:\n  Respawn: false\n  GameMode: Adventure\n  Finish: ElderGuardian\n"), savedConfig());
    }

    @Test
    void deathRuleFollowsTheRespawnSetting() throws Exception {
        start();
        run("join Alex", "join Bob", "/timer settings true Survival Wither", "die Alex");
        assertEquals(GameMode.SURVIVAL, player("Bob").getGameMode());
        assertTrue(timer().isRunning());
        // Time 4 3 2 1 is seconds, minutes, hours, days, hence "1 d 2 h 3 m 4 s" in the death
        // block; printed("Death") staying at 1 shows the earlier death with respawn on printed no
        // such block.
        run("/timer settings false Survival Wither", "/backtimer time 4 3 2 1", "/backtimer resume", "die Alex");
        assertEquals(1, printed("-[ Death  ]-\nAlex died\n1 d 2 h 3 m 4 s \n"));
        assertEquals(1, printed("Death"));
        assertEquals("Timer stopped", actionBar("Bob"));
        assertEquals(GameMode.SPECTATOR, player("Alex").getGameMode());
        assertEquals(GameMode.SPECTATOR, player("Bob").getGameMode());
        assertFalse(timer().isBackrunning());
        // The rule holds for the count-up timer too: Bob's death stops it.
        run("/timer resume", "die Bob");
        assertFalse(timer().isRunning());
    }

    @Test
    void theChosenBossDyingFinishesTheChallengeOnce() throws Exception {
        start();
        run("/timer settings false Survival EnderDragon", "join Alex", "/timer resume", "tick 20", "kill WITHER");
        assertEquals(0, printed("Challenge done"));
        // The second dragon kill finds the timer already stopped, so "Challenge done" stays at
        // one.
        run("kill ENDER_DRAGON", "kill ENDER_DRAGON");
        assertEquals(1, printed("Challenge done"));
        assertFalse(timer().isRunning());
        run("/backtimer time 0 5 0 0", "/backtimer settings true Survival Wither", "/backtimer resume", "kill WITHER");
        assertEquals(2, printed("Challenge done"));
        assertFalse(timer().isBackrunning());
    }

    @Test
    void aDiamondWinsWhenFinishIsDiamond() throws Exception {
        start("Timer:", "  Finish: Diamond");
        run("join Alex", "join Bob", "/timer resume", "pickup Alex BEACON");
        assertEquals(0, printed("is the Winner"));
        // Bob's diamond comes after Alex's win has stopped the timer, so only Alex wins.
        run("pickup Alex DIAMOND", "pickup Bob DIAMOND");
        assertEquals(1, printed("Alex is the Winner"));
        assertEquals(0, printed("Bob is the Winner"));
        assertEquals(GameMode.SPECTATOR, player("Bob").getGameMode());
        assertFalse(timer().isRunning());
    }

    @Test
    void levelThirtyWinsWhenFinishIsLevel30() throws Exception {
        start("Timer:", "  Finish: Level30");
        run("join Alex", "join Bob", "/timer resume", "level Alex 29");
        assertEquals(0, printed("is the Winner"));
        run("level Alex 30");
        assertEquals(1, printed("Alex is the Winner"));
        assertEquals(GameMode.SPECTATOR, player("Bob").getGameMode());
        assertFalse(timer().isRunning());
    }
}
