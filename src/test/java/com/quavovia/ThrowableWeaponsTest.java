/*
 * Exercises the mod by running console commands through Main against one game, which Main.start
 * builds only once per JVM, so freshWorld must undo whatever earlier tests left behind before each
 * test. run captures everything the commands print, and the tests search that text for logged
 * sounds, particles and draws. Other checks read entities, inventory slots and cooldowns straight
 * from the server side. throwWeapon bundles give, enchant and a G press, and all, weapon and
 * zombie pick entities out of the server level's list.
 */
package com.quavovia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavovia.client.KeyBindings;
import com.quavovia.client.ThrownWeaponRenderer;
import com.quavovia.entity.ModEntities;
import com.quavovia.entity.ThrownWeaponEntity;
import com.quavovia.network.ModPackets;
import com.quavovia.network.ThrowWeaponPacket;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Loads the mod as Forge does and plays it through the stand-in game's console. */
class ThrowableWeaponsTest {
    private Minecraft game;

    @BeforeEach
    void freshWorld() throws Exception {
        game = Main.start();
        // Only the server player is kept; client copies whose id no longer matches a server entity
        // are handled by Minecraft.tick, not here.
        game.serverLevel.entities.removeIf(entity -> entity != game.serverPlayer);
        game.serverLevel.blocks.clear();
        // This is the same array that Main's give writes into and status prints, so clearing it
        // resets what both players hold.
        Arrays.fill(inventory(), ItemStack.f_41583_);
        // Cooldowns left by an earlier test would otherwise shift the exact tick counts the
        // cooldown assertions expect.
        game.serverPlayer.m_36335_().cooldowns.clear();
        // tp moves both the server and the client player, and the tick brings the client level in
        // line with the cleared server level.
        run("tp 0.5 64 0.5 0 0", "tick 1");
    }

    /**
     * System.out is swapped for a buffer while the commands run, so the returned text holds only
     * their output, each game log line led by its tick; finally restores the console even if a
     * command throws past Main.run, which itself catches only bad-argument errors.
     */
    private String run(String... commands) {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(printed));
        try {
            for (String command : commands) Main.run(game, command);
        } finally {
            System.setOut(console);
        }
        return printed.toString();
    }

    /**
     * With loyalty 0 an empty string takes the Loyalty enchant's place; Main.run skips a line
     * whose first word is empty, so no command runs for it. press G includes one tick, so the
     * throw has happened when this returns.
     */
    private String throwWeapon(String item, int yeet, int loyalty) {
        return run("give " + item, "enchant throwable_weapons:yeet " + yeet,
                loyalty > 0 ? "enchant throwable_weapons:loyalty " + loyalty : "", "press G");
    }

    private ItemStack[] inventory() {
        return game.serverPlayer.m_150109_().items;
    }

    /**
     * Looks only at the server level, in that list's order, so weapon() and zombie() take the
     * first match there.
     */
    private <T extends Entity> List<T> all(Class<T> type) {
        return game.serverLevel.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * With no weapon in the level, get(0) throws IndexOutOfBoundsException and the test fails.
     */
    private ThrownWeaponEntity weapon() {
        return all(ThrownWeaponEntity.class).get(0);
    }

    /**
     * Any living entity that is not a player counts; with none, get() throws
     * NoSuchElementException.
     */
    private LivingEntity zombie() {
        return all(LivingEntity.class).stream().filter(entity -> !(entity instanceof Player)).findFirst().get();
    }

    @Test
    void loadingRegistersEnchantmentsEntityKeyAndRenderer() {
        assertNotNull(ForgeRegistries.ENCHANTMENTS.getValue("throwable_weapons:yeet"));
        assertNotNull(ForgeRegistries.ENCHANTMENTS.getValue("throwable_weapons:loyalty"));
        assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue("throwable_weapons:thrown_weapon"));
        assertTrue(game.keyMappings.contains(KeyBindings.THROW_WEAPON));
        assertInstanceOf(ThrownWeaponRenderer.class, game.renderers.get(ModEntities.THROWN_WEAPON.get()));
    }

    @Test
    void enchantingTakesWeaponsUpToTheMaximumLevel() {
        assertTrue(run("give stick", "enchant throwable_weapons:yeet 1").contains("cannot go on"));
        assertTrue(run("give iron_pickaxe", "enchant throwable_weapons:loyalty 4").contains("above the maximum"));
        // This run enchants the iron pickaxe still held from the second run: Loyalty 3 is accepted
        // where 4 was refused, so Loyalty's maximum is 3, and Yeet takes 5.
        assertTrue(run("enchant throwable_weapons:yeet 5", "enchant throwable_weapons:loyalty 3", "status")
                .contains("{throwable_weapons:yeet=5, throwable_weapons:loyalty=3}"));
    }

    @Test
    void pressingGThrowsTheHeldYeetWeaponWithACooldown() {
        throwWeapon("diamond_sword", 1, 0);
        assertTrue(inventory()[0].m_41619_());
        assertEquals(1, all(ThrownWeaponEntity.class).size());
        // 20 - 2 × 1, counted down once in the tick that threw it.
        assertEquals(17, game.serverPlayer.m_36335_().cooldowns.get(ForgeRegistries.ITEMS.getValue("diamond_sword")));
    }

    @Test
    void holdingGDownThrowsOnce() {
        // A wall right ahead hands a Loyalty weapon straight back while G is still down.
        run("setblock 0 65 2 stone", "give diamond_sword", "enchant throwable_weapons:yeet 1",
                "enchant throwable_weapons:loyalty 1");
        // setDown(true) counts one click on the press, so three ticks with G held may throw only
        // once, even though the wall sends the weapon back meanwhile.
        KeyBindings.THROW_WEAPON.setDown(true);
        String printed = run("tick 3");
        KeyBindings.THROW_WEAPON.setDown(false);
        // With limit -1, split keeps trailing empty pieces, so the number of pieces minus one
        // equals the number of times "sound f_12317_" was logged.
        assertEquals(1, printed.split("sound f_12317_", -1).length - 1);
    }

    @Test
    void withoutYeetNothingIsThrown() {
        run("give stick", "press G");
        assertFalse(inventory()[0].m_41619_());
        // The client sends only for a Yeet weapon; a packet that comes anyway is refused by the server.
        run("give diamond_sword");
        // The packet is sent outside a tick, and the test looks for the refusal in the output of
        // the next tick.
        ModPackets.sendToServer(new ThrowWeaponPacket());
        assertTrue(run("tick 1").contains("action bar: This weapon needs the Yeet enchantment to be thrown!"));
        assertFalse(inventory()[0].m_41619_());
        assertTrue(all(ThrownWeaponEntity.class).isEmpty());
    }

    @Test
    void aHitDamagesPushesAndSticksUntilTheMobDies() {
        run("summon zombie 0.5 64 4.5");
        String printed = throwWeapon("diamond_sword", 1, 0) + run("tick 20");
        // Worked value: 20 − 6 × 2 × 1.1 = 6.8 health left after one hit.
        assertEquals(20 - 6 * 2 * 1.1F, zombie().getHealth(), 1e-4);
        // The zombie starts at z 4.5 and must end at z 5.5.
        assertEquals(4.5 + 2 * 0.5, zombie().m_20189_(), 0.01);
        assertTrue(printed.contains("sound f_12316_") && printed.contains("particle f_123798_ x7"));
        assertTrue(weapon().isStuck());
        // The stuck weapon shares the zombie's z after the zombie was moved.
        assertEquals(zombie().m_20189_(), weapon().m_20189_());
        // An equal second hit takes more than the 6.8 health left, so afterwards no weapon entity
        // may remain, and two item entities must, the first still carrying Yeet 1.
        throwWeapon("diamond_sword", 1, 0);
        run("tick 20");
        assertTrue(all(ThrownWeaponEntity.class).isEmpty());
        assertEquals(2, all(ItemEntity.class).size());
        assertEquals(1, all(ItemEntity.class).get(0).item.enchantments().m_128451_("throwable_weapons:yeet"));
    }

    @Test
    void yeetFiveHitsHarderWithBiggerEffectsAndTheShortestCooldown() {
        run("summon zombie 0.5 64 6.5");
        // By the cooldown formula of the sword test, 20 − 2 × 5 = 10 already sits at the floor.
        String printed = throwWeapon("iron_pickaxe", 5, 0);
        // The floor of 10, counted down once.
        assertEquals(9, game.serverPlayer.m_36335_().cooldowns.get(ForgeRegistries.ITEMS.getValue("iron_pickaxe")));
        printed += run("tick 20");
        // Worked values: health 20 − 3 × 2 × 1.5 = 11, and the zombie moves from z 6.5 to 11.5.
        assertEquals(20 - 3 * 2 * 1.5F, zombie().getHealth(), 1e-4);
        assertEquals(6.5 + 2 * 2.5, zombie().m_20189_(), 0.01);
        assertTrue(printed.contains("sound f_12313_") && printed.contains("particle f_123813_ x1"));
    }

    @Test
    void aBlockStopsTheWeaponPointingAwayFromTheFaceItHit() {
        run("setblock 0 65 5 stone");
        throwWeapon("diamond_sword", 1, 0);
        run("tick 5");
        assertEquals(3.5, weapon().m_20189_(), 1e-9);
        assertEquals(90, weapon().getStuckRotationPitch());
        // render draws the client copy, which Minecraft.tick placed at the stuck weapon's
        // position.
        assertTrue(run("render").contains("scale 1.20"));
        // Its client copy stays put too, so it leaves no trail.
        assertFalse(run("tick 3").contains("particle"));
        // From y 80 with pitch 90 the second throw goes straight down; get(1) is checked because
        // the first weapon is still in the list.
        run("tp 0.5 80 0.5 0 90");
        throwWeapon("diamond_sword", 1, 0);
        run("tick 20");
        assertEquals(180, all(ThrownWeaponEntity.class).get(1).getStuckRotationPitch());
    }

    @Test
    void theAirTimeEndsTheFlightOrStartsTheReturn() {
        run("tp 0.5 64 0.5 0 -90");
        throwWeapon("diamond_sword", 1, 0);
        throwWeapon("diamond_sword", 1, 1);
        run("tick 78");
        // Yeet 1 allows 80 ticks in the air; the first weapon has had 80, the second 79.
        assertFalse(weapon().isStuck());
        // One tick more passes the first weapon's 80 ticks: it must stick where it stopped, above
        // y 100, after flying straight up.
        run("tick 1");
        assertTrue(weapon().isStuck() && weapon().m_20186_() > 100);
        // The next tick ends the second weapon's air time, and with Loyalty 1 it must turn back
        // rather than stick.
        run("tick 1");
        assertTrue(all(ThrownWeaponEntity.class).get(1).isReturning());
    }

    @Test
    void loyaltyBringsTheWeaponBackIntoTheInventory() {
        run("summon zombie 0.5 64 4.5");
        throwWeapon("diamond_sword", 1, 1);
        // Turned back by the hit, it comes through a wall and a reload.
        run("tick 2", "setblock 0 65 3 stone", "reload", "tick 20");
        assertTrue(all(ThrownWeaponEntity.class).isEmpty());
        // After the reload the returned stack must be back in slot 0 with both enchantments.
        assertEquals("1 minecraft:diamond_sword damage 1 {throwable_weapons:yeet=1, throwable_weapons:loyalty=1}",
                inventory()[0].toString());
        // Turned back by a block after its owner left, it drops there.
        ServerPlayer other = new ServerPlayer(game.serverLevel, new Inventory());
        other.m_6034_(10.5, 64, 0.5);
        game.serverLevel.m_7967_(other);
        game.serverLevel.m_7967_(new ThrownWeaponEntity(game.serverLevel, other, inventory()[0], 1, 1));
        other.m_146870_();
        run("setblock 10 65 3 stone", "tick 2");
        assertTrue(all(ThrownWeaponEntity.class).isEmpty());
        assertEquals(1, all(ItemEntity.class).size());
    }

    @Test
    void aReturnToAFullInventoryDropsTheWeaponWithinReach() {
        run("setblock 0 65 5 stone");
        throwWeapon("diamond_sword", 1, 1);
        // Every slot is filled after the throw, so the returning weapon finds no room.
        Arrays.fill(inventory(), new ItemStack(ForgeRegistries.ITEMS.getValue("stick"), 1));
        run("tick 20");
        assertTrue(all(ThrownWeaponEntity.class).isEmpty());
        // The drop must lie within 1.5 blocks of the point m_146892_ gives for the player.
        assertTrue(all(ItemEntity.class).get(0).m_20182_().m_82554_(game.serverPlayer.m_146892_()) < 1.5);
    }

    @Test
    void onlyTheOwnerPicksUpAStuckWeapon() {
        run("setblock 0 65 5 stone");
        throwWeapon("diamond_sword", 1, 0);
        // The other player stands at z 3.5, where the block test shows a stopped weapon ends, yet
        // the weapon must still be there after five ticks.
        ServerPlayer other = new ServerPlayer(game.serverLevel, new Inventory());
        other.m_6034_(0.5, 64, 3.5);
        game.serverLevel.m_7967_(other);
        run("tick 5");
        assertEquals(1, all(ThrownWeaponEntity.class).size());
        // Only once the owner reaches the same spot does the pickup sound play and the sword
        // return to slot 0.
        assertTrue(run("tp 0.5 64 3.5", "tick 1").contains("sound f_12019_"));
        assertTrue(all(ThrownWeaponEntity.class).isEmpty());
        assertFalse(inventory()[0].m_41619_());
    }

    @Test
    void reloadKeepsAThrownWeapon() {
        run("setblock 0 65 5 stone");
        throwWeapon("diamond_sword", 2, 0);
        run("tick 5");
        ThrownWeaponEntity before = weapon();
        // reload rebuilds each entity from save() through load, so re-saving the new weapon must
        // print the same tag.
        CompoundTag saved = before.save();
        run("reload");
        assertNotSame(before, weapon());
        assertEquals(saved.toString(), weapon().save().toString());
        assertTrue(weapon().isStuck());
        // Its owner can still pick it up.
        assertTrue(run("tp 0.5 64 4.1", "tick 1").contains("sound f_12019_"));
    }

    @Test
    void renderDrawsTheFlyingAndTheReturningPose() {
        run("summon zombie 0.5 64 4.5");
        throwWeapon("diamond_sword", 1, 1);
        // The client copy already exists because the press tick ended by adding one for each new
        // server entity; (?s) lets .* run across printed lines.
        assertTrue(run("render").matches("(?s).*draw 1 minecraft:diamond_sword .* scale 1.50 .*"));
        // It hits the zombie in the next two ticks and turns back.
        run("tick 2");
        assertTrue(run("render").contains("scale 1.30"));
    }

    @Test
    void theClientCopyOfAYeetFourWeaponLeavesATrailEveryTick() {
        throwWeapon("diamond_sword", 4, 0);
        // Three ticks must log the trail particle three times, counted as in the held-key test.
        assertEquals(3, run("tick 3").split("particle f_123797_", -1).length - 1);
    }

    @Test
    void controlsShowTheThrowKey() {
        // Component falls back to the key itself, so this text appears only if the mod's
        // translations were loaded.
        assertTrue(run("controls").contains("G: Throw Weapon (Throwable Weapons)"));
    }
}
