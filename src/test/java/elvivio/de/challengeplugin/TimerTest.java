/*
 * Checks both timers through console lines: the count-up timer (/timer) and the countdown
 * (/backtimer), their saving on stop and loading on start, carries, set time, usage messages and
 * reset. The action bar is read after at least 20 ticks, one timer second; actionBar() strips
 * colour codes, while raw getActionBar() keeps them for the colour checks. Time arguments come as
 * seconds, minutes, hours, days.
 */
package elvivio.de.challengeplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class TimerTest extends ConsoleServerTest {

    @Test
    void enableCarriesOnFromTheSavedTimerAndDeclaresEveryCommand() throws Exception {
        start("Time: 5", "MinuteTime: 4", "HourTime: 3", "DayTime: 2");
        run("join Alex", "tick 20");
        // The saved Time, MinuteTime, HourTime and DayTime come back as 5 s, 4 m, 3 h, 2 d,
        // unchanged after a second, so the timer does not start by itself.
        assertEquals("2d  3h  4m  5s", actionBar("Alex"));
        for (String name : new String[] {"backtimer", "timer", "ChallengeHalfHeart", "ChallengeSpeedX", "ChallengeTenMinuteRandomEffect",
                "ChallengeBlockBreakRandomEffect", "ChallengeDontBlockBreak", "ChallengeDontBlockPlace", "ChallengeStop"}) {
            assertNotNull(ChallengePlugin.getMain().getCommand(name).getExecutor(), name);
        }
    }

    @Test
    void disableSavesTheTimerForTheNextStart() throws Exception {
        start();
        run("/timer resume", "tick 40", "stop");
        assertTrue(savedConfig().contains("Time: 2"), savedConfig());
        // start() with no lines keeps the config written by stop, so the new server reads the two
        // seconds back.
        start();
        run("join Alex", "tick 20");
        assertEquals("0d  0h  0m  2s", actionBar("Alex"));
    }

    @Test
    void countsUpCarryingIntoMinutesHoursAndDays() throws Exception {
        start();
        // The pause while stopped gives the first "not Running" message and the second resume the
        // "already running" one; after 20 ticks 58 s has become 59 s.
        run("join Alex", "Alex /timer pause", "Alex /timer time 58 59 23 0", "Alex /timer resume", "Alex /timer resume", "tick 20");
        assertEquals("0d  23h  59m  59s", actionBar("Alex"));
        assertTrue(player("Alex").getActionBar().startsWith("\u00a77"), "gray while counting");
        // The next second carries 23:59:59 to one day; the 20 ticks between the two pauses change
        // nothing, and the second pause gives the other "not Running".
        run("tick 20", "Alex /timer pause", "tick 20", "Alex /timer pause");
        assertEquals("1d  0h  0m  0s", actionBar("Alex"));
        assertTrue(player("Alex").getActionBar().startsWith("\u00a7c"), "red while stopped");
        assertEquals(2, printed("Timer is not Running"));
        assertEquals(1, printed("Timer is already running"));
    }

    @Test
    void setTimeStopsTheTimerAndShowsTheValues() throws Exception {
        start();
        run("join Alex", "/timer resume", "/timer time 1 2 3 4", "tick 20");
        assertFalse(timer().isRunning());
        assertEquals("4d  3h  2m  1s", actionBar("Alex"));
        run("/backtimer time 5 6 7 8", "tick 20");
        assertEquals("8d  7h  6m  5s", actionBar("Alex"));
    }

    @Test
    void noOrUnknownSubcommandPrintsTheUsageOfThatCommand() throws Exception {
        start();
        run("/timer", "/timer start", "/backtimer", "/backtimer start");
        assertEquals(2, printed("Use: /timer resume, /timer pause"));
        assertEquals(2, printed("Use: /backtimer resume, /backtimer pause"));
    }

    @Test
    void countsDownSecondBySecondToTimeIsOver() throws Exception {
        start();
        run("join Alex", "/backtimer pause", "/backtimer time 30 1 0 0", "/backtimer resume", "/backtimer resume", "tick 20");
        assertEquals("0d  0h  1m  29s", actionBar("Alex"));
        // The 100 paused ticks change nothing; 1760 ticks are 88 seconds, taking 89 s down to 1 s.
        run("/backtimer pause", "tick 100", "/backtimer pause", "/backtimer resume", "tick 1760");
        assertEquals("0d  0h  0m  1s", actionBar("Alex"));
        assertEquals(0, printed("Time is Over"));
        // Reaching zero prints "Time is Over" once; the following 100 ticks add no second message.
        run("tick 20", "tick 100");
        assertEquals(1, printed("Time is Over"));
        assertEquals(2, printed("Timer is not Running"));
        assertEquals(1, printed("Timer is already running"));
        run("/backtimer time 0 0 2 0", "/backtimer resume", "tick 20");
        assertEquals("0d  1h  59m  59s", actionBar("Alex"));
        // Two hours less one second is 7199 s; 143960 ticks are 7198 s, leaving 1 s, so only the
        // next 20 ticks end it again.
        run("tick 143960");
        assertEquals(1, printed("Time is Over"));
        run("tick 20");
        assertEquals(2, printed("Time is Over"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"timer", "backtimer"})
    void resetClearsTimerChallengeAndPlayersAfterHalfHeart(String command) throws Exception {
        start();
        // Before the reset Alex is at half a heart, has picked up a diamond and gets an effect by
        // hand; the 6000 ticks after it are five minutes, which would end the five-minute
        // countdown if it still ran.
        run("join Alex", "/ChallengeHalfHeart", "/backtimer time 0 5 0 0", "/backtimer resume", "pickup Alex DIAMOND", "tick 20");
        player("Alex").addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 1));
        run("Alex /" + command + " reset", "tick 6000");
        assertEquals(1, printed("Timer reseted"));
        assertEquals(0, printed("Time is Over"));
        assertEquals("0d  0h  0m  0s", actionBar("Alex"));
        Player alex = player("Alex");
        assertEquals(List.of(20.0, 20.0, 20.0), List.of(alex.getHealth(), alex.getMaxHealth(), alex.getHealthScale()));
        assertTrue(alex.getInventory().getContents().isEmpty() && alex.getActivePotionEffects().isEmpty());
        assertFalse(savedConfig().contains("Challenge"));
        assertTrue(savedConfig().contains("Time: 0\nMinuteTime: 0\nHourTime: 0\nDayTime: 0"));
    }
}
