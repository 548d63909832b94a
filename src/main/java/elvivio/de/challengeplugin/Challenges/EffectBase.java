/*
 * Picks one random potion effect and gives it to every online player, but only while isRunning or
 * isBackrunning is true. RandomEfect draws a number from 0 to 29 to choose among 30 effect types,
 * then draws 0 to 2 for the amplifier. It keeps the built effect in a field and then applies it in
 * a loop over the online players. ChallengeManager's timed task and its block-break handler each
 * create a new EffectBase for every roll, so the field starts out null on each call.
 */
package elvivio.de.challengeplugin.Challenges;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import elvivio.de.challengeplugin.ChallengePlugin;

public class EffectBase {

    /**
     * Carries the chosen effect from the selection chain to the apply loop. All 30 possible values
     * of EffectChance assign it, so it is set whenever the loop reads it.
     */
    private PotionEffect potionEffect;

    /**
     * Returns nothing, so the caller never learns which effect was given. With both timer flags
     * false, no player is changed and no random number is drawn.
     */
    public void RandomEfect(){
        // Only acts while the timer runs in either direction.
        if(ChallengePlugin.getMain().getTimer().isRunning() || ChallengePlugin.getMain().getTimer().isBackrunning()){
            // A new generator is created on each call. Exactly two numbers are drawn from it for
            // each roll that passes the timer check.
            Random random = new Random();
            // nextInt(30) returns 0 to 29 inclusive, which are exactly the values the 30 blocks
            // test, so each type has a 1 in 30 chance. The blocks are separate ifs, not else-ifs,
            // so all 30 tests run but only one can match.
            int EffectChance = random.nextInt(30);
            // Value 0 gives SPEED. The amplifier draw sits inside each block, so only the matched
            // block makes it, and the name amplifierRandom can be declared again in every block.
            if(EffectChance == 0){
                // nextInt(3) returns 0, 1 or 2, and the three ifs below map these to amplifiers 1,
                // 2 and 3. Amplifier 0, the base level I, is never produced.
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    // Amplifier 1 is shown in game as level II. The duration is in ticks:
                    // 999999999 divided by 20 per second is about 50 million seconds, roughly 578
                    // days.
                    potionEffect = new PotionEffect(PotionEffectType.SPEED, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.SPEED, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.SPEED, 999999999, 3);
                }
            }
            // Value 1 gives SLOW. It is a different type from SPEED, so if two rolls pick both, a
            // player holds both effects at once.
            if(EffectChance == 1){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.SLOW, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.SLOW, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.SLOW, 999999999, 3);
                }
            }
            // Value 2 gives FAST_DIGGING. An amplifier draw of 1 here creates amplifier 2, which
            // is shown as level III.
            if(EffectChance == 2){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.FAST_DIGGING, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.FAST_DIGGING, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.FAST_DIGGING, 999999999, 3);
                }
            }
            // Value 3 gives SLOW_DIGGING. Each roll is independent, so this can follow a
            // FAST_DIGGING roll and leave both types on the player.
            if(EffectChance == 3){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.SLOW_DIGGING, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.SLOW_DIGGING, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.SLOW_DIGGING, 999999999, 3);
                }
            }
            // Value 4 gives INCREASE_DAMAGE. The chance of this type at amplifier 3 on one roll is
            // 1/30 times 1/3, which is 1 in 90.
            if(EffectChance == 4){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 999999999, 3);
                }
            }
            // Value 5 gives JUMP. An amplifier draw of 2 maps to amplifier 3, which is shown as
            // level IV.
            if(EffectChance == 5){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.JUMP, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.JUMP, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.JUMP, 999999999, 3);
                }
            }
            // Value 6 gives CONFUSION. Its three inner branches differ only in the third
            // constructor argument, just as in every other block.
            if(EffectChance == 6){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.CONFUSION, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.CONFUSION, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.CONFUSION, 999999999, 3);
                }
            }
            // Value 7 gives REGENERATION. A draw of 0 creates amplifier 1, so the lowest level any
            // block gives is II.
            if(EffectChance == 7){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.REGENERATION, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.REGENERATION, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.REGENERATION, 999999999, 3);
                }
            }
            // Value 8 gives DAMAGE_RESISTANCE. Each of its three amplifiers comes up with a chance
            // of 1 in 90 per roll.
            if(EffectChance == 8){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 999999999, 3);
                }
            }
            // Value 9 gives FIRE_RESISTANCE. One roll gives the same type and level to every
            // online player; there is no separate roll for each player.
            if(EffectChance == 9){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 999999999, 3);
                }
            }
            // Value 10 gives WATER_BREATHING. The blocks are tested in ascending order, but every
            // value is equally likely, so the order does not change the odds.
            if(EffectChance == 10){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.WATER_BREATHING, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.WATER_BREATHING, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.WATER_BREATHING, 999999999, 3);
                }
            }
            // Value 11 gives INVISIBILITY. The effect is only built here; it reaches the players
            // in the loop after the chain.
            if(EffectChance == 11){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.INVISIBILITY, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.INVISIBILITY, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.INVISIBILITY, 999999999, 3);
                }
            }
            // Value 12 gives BLINDNESS. Traced: EffectChance 12, then amplifierRandom 1, creates
            // BLINDNESS with amplifier 2 for every online player.
            if(EffectChance == 12){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.BLINDNESS, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.BLINDNESS, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.BLINDNESS, 999999999, 3);
                }
            }
            // Value 13 gives NIGHT_VISION. It uses the same 999999999-tick duration as every other
            // type and level.
            if(EffectChance == 13){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.NIGHT_VISION, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.NIGHT_VISION, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.NIGHT_VISION, 999999999, 3);
                }
            }
            // Value 14 gives HUNGER. The ten-minute task rolls at most once per 12000 ticks, while
            // block breaks can roll many times in that span.
            if(EffectChance == 14){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.HUNGER, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.HUNGER, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.HUNGER, 999999999, 3);
                }
            }
            // Value 15 gives WEAKNESS. A draw of 2 gives amplifier 3, which is level IV.
            if(EffectChance == 15){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.WEAKNESS, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.WEAKNESS, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.WEAKNESS, 999999999, 3);
                }
            }
            // Value 16 gives POISON. Traced: EffectChance 16, then amplifierRandom 0, yields
            // POISON with amplifier 1.
            if(EffectChance == 16){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.POISON, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.POISON, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.POISON, 999999999, 3);
                }
            }
            // Value 17 gives WITHER, one of 30 equally likely outcomes at 1/30 each.
            if(EffectChance == 17){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.WITHER, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.WITHER, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.WITHER, 999999999, 3);
                }
            }
            // Value 18 gives HEALTH_BOOST. A draw of 1 yields amplifier 2.
            if(EffectChance == 18){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.HEALTH_BOOST, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.HEALTH_BOOST, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.HEALTH_BOOST, 999999999, 3);
                }
            }
            // Value 19 gives ABSORPTION. The chance that one roll picks any of values 16 to 19 is
            // 4 in 30.
            if(EffectChance == 19){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 3);
                }
            }
            // Value 20 gives SATURATION, with amplifiers 1 to 3 as in the other blocks.
            if(EffectChance == 20){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.SATURATION, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.SATURATION, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.SATURATION, 999999999, 3);
                }
            }
            // Value 21 gives GLOWING. A draw of 0 gives amplifier 1.
            if(EffectChance == 21){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.GLOWING, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.GLOWING, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.GLOWING, 999999999, 3);
                }
            }
            // Value 22 gives LEVITATION. A draw of 2 gives amplifier 3.
            if(EffectChance == 22){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.LEVITATION, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.LEVITATION, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.LEVITATION, 999999999, 3);
                }
            }
            // Value 23 gives LUCK, and value 24 gives UNLUCK, its separate counterpart type.
            if(EffectChance == 23){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.LUCK, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.LUCK, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.LUCK, 999999999, 3);
                }
            }
            if(EffectChance == 24){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.UNLUCK, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.UNLUCK, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.UNLUCK, 999999999, 3);
                }
            }
            // Value 25 gives SLOW_FALLING, at 1 in 90 for each amplifier.
            if(EffectChance == 25){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.SLOW_FALLING, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.SLOW_FALLING, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.SLOW_FALLING, 999999999, 3);
                }
            }
            // Value 26 gives CONDUIT_POWER, at 1 in 30 for the type.
            if(EffectChance == 26){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.CONDUIT_POWER, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.CONDUIT_POWER, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.CONDUIT_POWER, 999999999, 3);
                }
            }
            // Value 27 gives DOLPHINS_GRACE. A draw of 1 gives amplifier 2.
            if(EffectChance == 27){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.DOLPHINS_GRACE, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.DOLPHINS_GRACE, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.DOLPHINS_GRACE, 999999999, 3);
                }
            }
            // Value 28 gives BAD_OMEN, with amplifiers 1 to 3.
            if(EffectChance == 28){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.BAD_OMEN, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.BAD_OMEN, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.BAD_OMEN, 999999999, 3);
                }
            }
            // Value 29 gives HERO_OF_THE_VILLAGE. It is the highest value nextInt(30) can return,
            // so this is the last block that can match.
            if(EffectChance == 29){
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom == 0){
                    potionEffect = new PotionEffect(PotionEffectType.HERO_OF_THE_VILLAGE, 999999999, 1);
                }
                if(amplifierRandom == 1){
                    potionEffect = new PotionEffect(PotionEffectType.HERO_OF_THE_VILLAGE, 999999999, 2);
                }
                if(amplifierRandom == 2){
                    potionEffect = new PotionEffect(PotionEffectType.HERO_OF_THE_VILLAGE, 999999999, 3);
                }
            }

            // The same effect object goes to every online player. With nobody online, both numbers
            // are still drawn but nothing is applied.
            for(Player player : Bukkit.getOnlinePlayers()){
                player.addPotionEffect(potionEffect);
            }
        }
    }
}
