/*
 * Tests each power-up item in a running round. A named item is given and used with a right or left
 * click through Game, and the test then checks that the item is used up and what the plugin
 * spawned, applied or logged. Time moves only through Game.tick, at 20 ticks to a second, so each
 * delay is checked on the tick before the effect and on the tick of it. The helpers read shared
 * state: all lists entities of one type in the player's world, and exploded scans the
 * server.console lines for a map's explosion log.
 */
package de.bg.hitbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.entity.SmallFireball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.listener.HitEvent;
import de.bg.hitbox.types.Round;
import de.bg.hitbox.types.map;
import standin.Game;

public class PowerUpTest extends HitBoxTest {

	/**
	 * Joins two new players and passes them to the HitBoxTest helper running for the named map;
	 * index 0 of the result is the first name.
	 */
	private static Player[] running(String map, String a, String b) throws Exception {
		Player p = Game.join(a), q = Game.join(b);
		running(map, p, q);
		return new Player[] {p, q};
	}

	/**
	 * Gives the item with that display name, then right-clicks with no block, which is how every
	 * right-click power-up here is used.
	 */
	private static void use(Player p, Material m, String name) {
		Game.give(p, m, name);
		Game.click(p, true, null);
	}

	private static <T> List<T> all(Player p, Class<T> c) {
		List<T> l = new ArrayList<>();
		// The filter uses isInstance, so subtypes count too, and Entity.class returns every entity
		// in the world.
		for (Entity e : p.getWorld().getEntities()) if (c.isInstance(e)) l.add(c.cast(e));
		return l;
	}

	private static boolean exploded(String map, String power) {
		// Matches lines that start with Explosion in <map> at and end with the power text; an
		// empty power string matches any explosion in that map.
		for (String l : server.console) if (l.startsWith("Explosion in " + map + " at") && l.endsWith(power)) return true;
		return false;
	}

	// a power-up does nothing before the round has started
	@Test
	public void aPowerUpDoesNothingBeforeTheStart() throws Exception {
		map m = mapWithSpawns(op("WaitOp"), "waitmap");
		Player p = Game.join("Wait1");
		// joinRound is called directly, without startRound, so the round has not started when the
		// sugar is used.
		RoundHandler.getRound(m).joinRound(p);
		RoundHandler.getRound(m).joinRound(Game.join("Wait2"));
		use(p, Material.SUGAR, "§aSpeed");
		assertTrue(p.getActivePotionEffects().isEmpty());
		// The sugar stays in hand, which shows that nothing was used up.
		assertEquals(Material.SUGAR, p.getItemInHand().getType());
	}

	// an item with meta but no name is no power-up
	@Test
	public void anItemWithoutANameIsNoPowerUp() throws Exception {
		Player p = running("plainmap", "Pla1", "Pla2")[0];
		// Both materials act as power-ups when named; here they carry lore but no display name, so
		// each must stay in hand.
		for (Material m : new Material[] {Material.FIREBALL, Material.RED_ROSE}) {
			ItemStack item = new ItemStack(m);
			ItemMeta meta = item.getItemMeta();
			meta.setLore(Arrays.asList("plain"));
			item.setItemMeta(meta);
			p.setItemInHand(item);
			Game.click(p, true, null);
			assertEquals(m, p.getItemInHand().getType());
		}
	}

	@Test
	public void rocketLauncherFiresAFastFireballThatLeavesATnt() throws Exception {
		Player p = running("rocketmap", "Rock1", "Rock2")[0];
		use(p, Material.DIAMOND_PICKAXE, "§b§lRoketlauncher");
		assertEquals(Material.AIR, p.getItemInHand().getType());
		SmallFireball f = all(p, SmallFireball.class).get(0);
		assertEquals("raketenwerferprojektil", f.getCustomName());
		// The launcher's fireball is identified by its custom name and must move at speed 3, to
		// within 1e-9.
		assertEquals(3, f.getVelocity().length(), 1e-9);
		Location at = f.getLocation();
		Game.land(f);
		TNTPrimed tnt = all(p, TNTPrimed.class).get(0);
		// The TNT must appear exactly where the fireball stood before Game.land, with a fuse of 0
		// and set to incendiary.
		assertEquals(at, tnt.getLocation());
		assertEquals(0, tnt.getFuseTicks());
		assertTrue(tnt.isIncendiary());
	}

	// a round that ends with shots left, then a new flower in the next round
	@Test
	public void fireFlowerShootsSmallFireballsThenIsGone() throws Exception {
		Player p = running("flowermap", "Flow1", "Flow2")[0];
		use(p, Material.RED_ROSE, "§cFire Flower");
		final Round r = RoundHandler.getRound(p);
		RoundHandler.stopRound_timer(r);
		RoundHandler.startRound(r);
		tickUntil(() -> r.isStated());
		use(p, Material.RED_ROSE, "§cFire Flower");
		for (int i = 0; i < 4; i++) Game.click(p, true, null);
		// After the restart, one use and four more clicks must leave exactly five SmallFireballs
		// in the world, the fifth named feuerblume, with the flower gone from the hand.
		assertEquals(5, all(p, SmallFireball.class).size());
		assertEquals("feuerblume", all(p, SmallFireball.class).get(4).getCustomName());
		assertEquals(Material.AIR, p.getItemInHand().getType());
	}

	// Food takes 20 off, never below 0
	@Test
	public void foodTakesTwentyDamageOff() throws Exception {
		Player[] ps = running("foodmap", "Food1", "Food2");
		Game.hit(ps[1], ps[0], 25);
		use(ps[0], Material.COOKED_BEEF, "§lFood");
		// 25 damage minus 20 leaves 5; a second Food on 5 gives 0, not -15.
		assertEquals(5, HitEvent.damage.get(ps[0]), 1e-9);
		assertEquals(Material.AIR, ps[0].getItemInHand().getType());
		use(ps[0], Material.COOKED_BEEF, "§lFood");
		assertEquals(0, HitEvent.damage.get(ps[0]), 0);
	}

	@Test
	public void soupTakesAHundredDamageOff() throws Exception {
		Player[] ps = running("soupmap", "Soup1", "Soup2");
		Game.hit(ps[1], ps[0], 150);
		use(ps[0], Material.MUSHROOM_SOUP, "§lBGSoup");
		// 150 damage minus 100 leaves 50.
		assertEquals(50, HitEvent.damage.get(ps[0]), 1e-9);
		assertEquals(Material.AIR, ps[0].getItemInHand().getType());
	}

	// a left click
	@Test
	public void heGrenadeExplodesAfterThreeSeconds() throws Exception {
		Player p = running("hemap", "He1", "He2")[0];
		Game.give(p, Material.FIREBALL, "§cHE-Grenade");
		// false is a left click, and that is what throws this grenade.
		Game.click(p, false, null);
		assertEquals(Material.AIR, p.getItemInHand().getType());
		Item nade = all(p, Item.class).get(0);
		// The thrown item carries the display name dropped, not the grenade's name.
		assertEquals("dropped", nade.getItemStack().getItemMeta().getDisplayName());
		assertEquals(1, nade.getVelocity().length(), 1e-9);
		// No explosion through tick 59; tick 60, which is 3 seconds, sets it off with power 8.5
		// and fire.
		Game.tick(59);
		assertFalse(exploded("hemap", ""));
		Game.tick(1);
		assertTrue(exploded("hemap", " power 8.5 with fire"));
	}

	@Test
	public void clusterGrenadeIsThrownHarderAndExplodesAfterTwoSeconds() throws Exception {
		Player p = running("clustermap", "Clu1", "Clu2")[0];
		use(p, Material.FIREBALL, "§cClustergrenade");
		assertEquals(Material.AIR, p.getItemInHand().getType());
		assertEquals(2.5, all(p, Item.class).get(0).getVelocity().length(), 1e-9);
		// The explosion comes at tick 40, which is 2 seconds, after a throw at speed 2.5 against
		// the HE grenade's 1.
		Game.tick(39);
		assertFalse(exploded("clustermap", ""));
		Game.tick(1);
		assertTrue(exploded("clustermap", " power 5.5 with fire"));
	}

	@Test
	public void impactGrenadeExplodesWhenItLands() throws Exception {
		Player p = running("impactmap", "Imp1", "Imp2")[0];
		use(p, Material.FIREBALL, "§cImpact Grenade");
		assertEquals(Material.AIR, p.getItemInHand().getType());
		Item nade = all(p, Item.class).get(0);
		assertEquals(3, nade.getVelocity().length(), 1e-9);
		// Thirty ticks in the air set nothing off; only Game.land does, with up to 5 ticks allowed
		// for it.
		Game.tick(30);
		assertFalse(exploded("impactmap", ""));
		Game.land(nade);
		Game.tick(5);
		assertTrue(exploded("impactmap", " power 4.0 with fire"));
	}

	@Test
	public void jetpackFliesUntilTheFuelIsGone() throws Exception {
		Player p = running("jetmap", "Jet1", "Jet2")[0];
		// ITEM_JETPACK_TIME is in ticks, and the message shows it divided by 20 as whole seconds
		// by long division.
		long time = config.getITEM_JETPACK_TIME();
		use(p, Material.SULPHUR, "§2JetPack");
		assertEquals(Material.AIR, p.getItemInHand().getType());
		assertTrue(p.messages.contains("§aYou can use the Jetpack " + time / 20 + " sconds from now on!"));
		assertTrue(p.isFlying());
		// Flight holds for time - 1 ticks and ends on tick time, together with the no-fuel
		// message.
		Game.tick((int) time - 1);
		assertTrue(p.isFlying());
		Game.tick(1);
		assertFalse(p.isFlying());
		assertTrue(p.messages.contains("§cYou have no fuel left!"));
		Game.tick(2);
		// Two ticks after the fuel runs out, the exp bar is expected to read 1/40.
		assertEquals(1F / 40, p.getExp(), 1e-6);
	}

	@Test
	public void speedThenSlowness() throws Exception {
		Player p = running("speedmap", "Speed1", "Speed2")[0];
		use(p, Material.SUGAR, "§aSpeed");
		assertEquals(Material.AIR, p.getItemInHand().getType());
		PotionEffect speed = p.getActivePotionEffects().iterator().next();
		assertEquals(PotionEffectType.SPEED, speed.getType());
		// Speed lasts 200 ticks, and slowness must appear only when speed runs out at tick 200.
		assertEquals(200, speed.getDuration());
		Game.tick(199);
		assertFalse(p.hasPotionEffect(PotionEffectType.SLOW));
		Game.tick(1);
		assertFalse(p.hasPotionEffect(PotionEffectType.SPEED));
		assertTrue(p.hasPotionEffect(PotionEffectType.SLOW));
	}

	@Test
	public void stealthMakesInvisibleAfterASecond() throws Exception {
		Player p = running("stealthmap", "Ste1", "Ste2")[0];
		long time = config.getITEM_STEALTH_TIME();
		use(p, Material.DIAMOND_CHESTPLATE, "§2Stealth");
		assertEquals(Material.AIR, p.getItemInHand().getType());
		// Invisibility starts at tick 20, one second after use, and then lasts ITEM_STEALTH_TIME
		// ticks.
		Game.tick(19);
		assertFalse(p.hasPotionEffect(PotionEffectType.INVISIBILITY));
		Game.tick(1);
		assertTrue(p.hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertTrue(p.messages.contains("§aYou are now " + time / 20 + " seconds invisible , use it wise!"));
		Game.tick((int) time);
		assertFalse(p.hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertTrue(p.messages.contains("§cYou are now visible again!"));
	}

	@Test
	public void superJumpThrowsUpward() throws Exception {
		Player p = running("jumpmap", "Jump1", "Jump2")[0];
		use(p, Material.EYE_OF_ENDER, "§2Super-Jump");
		// A straight-up velocity of (0, 80, 0) is compared through the Bukkit Vector's
		// comma-separated toString.
		assertEquals("0.0,80.0,0.0", p.getVelocity().toString());
		assertTrue(p.messages.contains("§bSuper-Jump!"));
		assertEquals(Material.AIR, p.getItemInHand().getType());
	}

	@Test
	public void thunderStrikesEveryEntityNearby() throws Exception {
		Player[] ps = running("thundermap", "Thu1", "Thu2");
		// The count is taken before use, and one strike is expected for each entity within 10
		// blocks on every axis, one of them at Thu2.
		int near = ps[0].getNearbyEntities(10, 10, 10).size();
		use(ps[0], Material.BLAZE_ROD, "§bThunder");
		assertEquals(Material.AIR, ps[0].getItemInHand().getType());
		List<LightningStrike> l = all(ps[0], LightningStrike.class);
		assertEquals(near, l.size());
		boolean atThu2 = false;
		for (LightningStrike s : l) atThu2 |= s.getLocation().equals(ps[1].getLocation());
		assertTrue(atThu2);
	}

	@Test
	public void swarmSpawnsAFireballAimedAtAPlayer() throws Exception {
		Player[] ps = running("swarmmap", "Swa1", "Swa2");
		Player p = ps[0];
		// swarmmapOp is moved out to world, leaving Swa2 as the only other player in the map world
		// for the fireball to aim at.
		server.getPlayer("swarmmapOp").teleport(world("world").getSpawnLocation());
		// The fireball starts one block above the eye, and its velocity is the unit vector from
		// that point to Swa2's location.
		Location eye = p.getEyeLocation().add(0, 1, 0);
		use(p, Material.BLAZE_ROD, "§eSwarm");
		assertEquals(Material.AIR, p.getItemInHand().getType());
		Entity ball = all(p, Entity.class).stream().filter(e -> e.getType() == EntityType.FIREBALL).findFirst().get();
		assertEquals(eye, ball.getLocation());
		assertEquals(ps[1].getLocation().toVector().subtract(eye.toVector()).normalize().toString(), ball.getVelocity().toString());
	}

	@Test
	public void magicCloudIsAWoolFloorForTenSeconds() throws Exception {
		Player p = running("cloudmap", "Clo1", "Clo2")[0];
		// Standing at (10.5, 100, 10.5) puts the player in block column 10, so the cloud is the 5
		// by 5 floor at x and z 8 to 12, at y 99, just under the feet.
		p.teleport(new Location(p.getWorld(), 10.5, 100, 10.5));
		use(p, Material.WOOL, "§aMagic Cloud");
		assertEquals(Material.AIR, p.getItemInHand().getType());
		assertTrue(p.messages.contains("§aThis was very good to use!"));
		for (int x = 8; x <= 12; x++) for (int z = 8; z <= 12; z++) assertEquals(Material.WOOL, p.getWorld().getBlockAt(x, 99, z).getType());
		// The cloud lasts 200 ticks: the blocks are still wool at tick 199 and all air at tick
		// 200.
		Game.tick(199);
		assertEquals(Material.WOOL, p.getWorld().getBlockAt(12, 99, 12).getType());
		Game.tick(1);
		for (int x = 8; x <= 12; x++) for (int z = 8; z <= 12; z++) assertEquals(Material.AIR, p.getWorld().getBlockAt(x, 99, z).getType());
		assertTrue(p.messages.contains("§aThe magic cloud is fadieng!"));
	}

	@Test
	public void swordDurabilityIsSetOnPickupAndChangedByHits() throws Exception {
		Player[] ps = running("swordmap", "Swo1", "Swo2");
		// Picking up a plain iron sword renames it Kartana and sets its durability to 4; one hit
		// on Swo2 raises that to 5.
		Game.pickup(ps[0], ps[0].getWorld().dropItem(ps[0].getLocation(), new ItemStack(Material.IRON_SWORD)));
		assertEquals("§eKartana", ps[0].getItemInHand().getItemMeta().getDisplayName());
		assertEquals(4, ps[0].getItemInHand().getDurability());
		Game.hit(ps[0], ps[1], 1);
		assertEquals(5, ps[0].getItemInHand().getDurability());
	}
}
