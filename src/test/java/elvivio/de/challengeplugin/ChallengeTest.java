/*
 * Drives the plug-in through console lines on a fresh server per test and checks each challenge
 * command's effect on players, console output and the saved config.yml. Challenges that need a
 * timer show nothing until "/timer resume" or "/backtimer resume", so several tests assert before
 * and after that line. printed() counts every occurrence since start, so counts add up over one
 * test's lines.
 */
package elvivio.de.challengeplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class ChallengeTest extends ConsoleServerTest {

    @Test
    void eachChallengeCommandStartsAndSavesItsChallengeOnce() throws Exception {
        start();
        // Each pair is the command suffix and the name used in its messages; the suffix is also
        // the value expected after "Challenge: " in the saved config.
        String[][] challenges = {{"HalfHeart", "Half Heart"}, {"SpeedX", "Speed X"}, {"TenMinuteRandomEffect", "10 Minute Random Effect"},
                {"BlockBreakRandomEffect", "Block Break Random Effect"}, {"DontBlockBreak", "Dont Block Break"}, {"DontBlockPlace", "Dont Block Place"}};
        for (String[] challenge : challenges) {
            // Each command is sent twice, the second time in lower case, so one start message and
            // one already-running message are expected per challenge.
            run("/Challenge" + challenge[0], "/challenge" + challenge[0].toLowerCase());
            assertEquals(1, printed(challenge[1] + " Challenge started"), challenge[0]);
            assertEquals(1, printed(challenge[1] + " Challenge is already running"), challenge[0]);
            assertTrue(savedConfig().contains("Challenge: " + challenge[0]), savedConfig());
        }
    }

    @Test
    void challengeStopLeavesNoChallengeActive() throws Exception {
        start();
        // The block break happens with a timer running, so any effect on Alex would show the
        // random-effect challenge still active.
        run("join Alex", "/ChallengeBlockBreakRandomEffect", "/ChallengeStop", "/timer resume", "break Alex");
        assertEquals(1, printed("Challenges was stopped"));
        assertTrue(player("Alex").getActivePotionEffects().isEmpty());
        assertFalse(savedConfig().contains("Challenge"));
    }

    @Test
    void halfHeartKeepsPlayersAtHalfAHeartWhileATimerRuns() throws Exception {
        start();
        run("join Alex", "/ChallengeHalfHeart", "tick 10");
        assertEquals(20, player("Alex").getHealth());
        run("/timer resume", "tick 10");
        Player alex = player("Alex");
        // With the timer running, health, max health and health scale are all expected at 1.0,
        // half a heart.
        assertEquals(List.of(1.0, 1.0, 1.0), List.of(alex.getHealth(), alex.getMaxHealth(), alex.getHealthScale()));
    }

    @Test
    void speedXKeepsSpeedTenWithoutATimer() throws Exception {
        start();
        run("join Alex", "/ChallengeSpeedX", "tick 10");
        PotionEffect speed = player("Alex").getActivePotionEffects().iterator().next();
        assertEquals(PotionEffectType.SPEED, speed.getType());
        assertEquals(10, speed.getAmplifier());
        // Player.tickEffects shortens each effect by one tick and drops it at zero, so checking
        // after every single tick shows the speed effect never lapses.
        for (int tick = 0; tick < 10; tick++) {
            run("tick 1");
            assertEquals(1, player("Alex").getActivePotionEffects().size(), "Speed lasts until it is renewed");
        }
    }

    @Test
    void tenMinuteRandomEffectGivesAllPlayersOneEffectEveryTenMinutes() throws Exception {
        start();
        // After the one-hour countdown starts, 11999 ticks are one short of 12000, which at 20
        // ticks a second is ten minutes.
        run("join Alex", "join Bob", "/ChallengeTenMinuteRandomEffect", "tick 1", "/backtimer time 0 0 1 0", "/backtimer resume", "tick 11999");
        assertTrue(player("Alex").getActivePotionEffects().isEmpty(), "no roll while no timer runs");
        // The 12000th tick brings the roll: one effect with amplifier 1 to 3, and Bob is expected
        // to hold the same list.
        run("tick 1");
        List<PotionEffect> effects = List.copyOf(player("Alex").getActivePotionEffects());
        assertEquals(1, effects.size());
        assertTrue(effects.get(0).getAmplifier() >= 1 && effects.get(0).getAmplifier() <= 3);
        assertEquals(effects, List.copyOf(player("Bob").getActivePotionEffects()));
    }

    @Test
    void blockBreakRandomEffectRollsOncePerPlayerWhileATimerRuns() throws Exception {
        start();
        run("join Alex", "join Bob", "/ChallengeBlockBreakRandomEffect", "break Alex");
        assertTrue(player("Alex").getActivePotionEffects().isEmpty());
        run("/timer resume", "break Alex");
        int effects = player("Alex").getActivePotionEffects().size();
        // Two players online give two rolls; Player.addPotionEffect replaces an effect of the same
        // type, so two rolls of one type leave one effect, hence 1 or 2.
        assertTrue(effects >= 1 && effects <= 2, "one roll per online player");
        assertEquals(player("Alex").getActivePotionEffects(), player("Bob").getActivePotionEffects());
    }

    @Test
    void dontBlockBreakStopsTheTimerAndKillsEveryPlayer() throws Exception {
        start();
        run("join Alex", "join Bob", "/ChallengeDontBlockBreak", "/timer resume", "break Alex");
        assertFalse(timer().isRunning());
        assertEquals(1, printed("Alex died"));
        assertEquals(1, printed("Bob died"));
    }

    @Test
    void dontBlockPlaceKillsEveryPlayerWhileATimerRuns() throws Exception {
        start();
        // Placing while no timer runs kills no one, so no "died" text may appear yet.
        run("join Alex", "join Bob", "/ChallengeDontBlockPlace", "place Bob");
        assertEquals(0, printed("died"));
        run("/timer resume", "place Bob");
        assertEquals(1, printed("Alex died"));
        assertEquals(1, printed("Bob died"));
    }
}
