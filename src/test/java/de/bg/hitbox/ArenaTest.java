/*
 * Checks arena mechanics inside map worlds: double jump with its experience-bar recharge and
 * fall-damage cancel, explosions that throw blocks as falling entities, frozen hunger, sign
 * protection and the place ban during a running round. Each test builds a map with createMap,
 * moves an operator into it, fires events through Game and compares player state, blocks and
 * entities, often against the same action in the normal world as a control.
 */
package de.bg.hitbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.Test;

import de.bg.hitbox.items.JetPack;
import de.bg.hitbox.types.map;
import standin.Game;

public class ArenaTest extends HitBoxTest {

	@Test
	public void doubleJumpLaunchesAndRecharges() throws Exception {
		createMap(op("Jumper"), "jumpmap");
		Player p = server.getPlayer("Jumper");
		p.teleport(new Location(world("jumpmap"), 2, 85, 2));
		// Allowed flight plus a full experience bar is the ready state, so the jump attempt
		// becomes a launch.
		p.setAllowFlight(true);
		p.setExp(1);
		assertTrue(Game.jump(p));
		// The launch gives an upward speed of 1.5, stops flying and takes flight away until the
		// recharge ends.
		assertEquals(1.5, p.getVelocity().getY(), 1e-9);
		assertFalse(p.isFlying());
		assertFalse(p.getAllowFlight());
		// Recharge traced in ticks: after 40 the bar is at 0.5, after 79 flight is still off, and
		// at 80 the bar is full and flight returns.
		Game.tick(40);
		assertEquals(0.5, p.getExp(), 1e-6);
		Game.tick(39);
		assertFalse(p.getAllowFlight());
		Game.tick(1);
		assertTrue(p.getAllowFlight());
		assertEquals(1, p.getExp(), 0);
		// Fall damage in a map world is cancelled.
		assertTrue(Game.hurt(p, DamageCause.FALL, 4).isCancelled());
	}

	// not while a jetpack flies, not in creative, not outside map worlds
	@Test
	public void noDoubleJumpWithJetpackInCreativeOrOutsideMaps() throws Exception {
		createMap(op("Flyer"), "flymap");
		Player p = server.getPlayer("Flyer");
		p.teleport(new Location(world("flymap"), 2, 85, 2));
		p.setAllowFlight(true);
		p.setExp(1);
		// A name in JetPack.is_using marks a jetpack in flight, so the jump stays plain flight.
		JetPack.is_using.add("Flyer");
		Game.jump(p);
		assertTrue(p.isFlying());
		JetPack.is_using.remove("Flyer");
		p.setGameMode(GameMode.CREATIVE);
		Game.jump(p);
		assertFalse(p.isFlying());
		p.setGameMode(GameMode.SURVIVAL);
		p.teleport(world("world").getSpawnLocation());
		Game.jump(p);
		assertTrue(p.isFlying());
		// No launch happened in any of the three cases: the bar is still full and there is no
		// upward speed, and outside map worlds fall damage goes through.
		assertEquals(1, p.getExp(), 0);
		assertEquals(0, p.getVelocity().getY(), 0);
		assertFalse(Game.hurt(p, DamageCause.FALL, 4).isCancelled());
	}

	@Test
	public void explosionsThrowBlocksUpThatLandAsFireOrAir() throws Exception {
		createMap(op("Bomber"), "boommap");
		World w = world("boommap"), other = world("world");
		// The same wooden block and TNT in a map world and in the normal world, which acts as the
		// control.
		for (World x : new World[] {w, other}) {
			x.getBlockAt(30, 100, 30).setType(Material.WOOD);
			Game.explode(x.spawnEntity(new Location(x, 30, 101, 30), EntityType.PRIMED_TNT));
		}
		assertEquals(Material.WOOD, other.getBlockAt(30, 100, 30).getType());
		Block b = w.getBlockAt(30, 100, 30);
		assertEquals(Material.AIR, b.getType());
		List<FallingBlock> thrown = new ArrayList<>();
		for (Entity e : w.getEntities()) if (e instanceof FallingBlock) thrown.add((FallingBlock) e);
		// The one wooden block becomes one falling block at its old spot, thrown with an upward
		// speed of zero or more.
		assertEquals(1, thrown.size());
		FallingBlock f = thrown.get(0);
		assertEquals(Material.WOOD, f.getMaterial());
		assertEquals(b.getLocation(), f.getLocation());
		assertTrue(f.getVelocity().getY() >= 0);
		// On landing the wood is placed again; one tick later the test accepts either fire or air
		// there.
		Game.land(f);
		assertEquals(Material.WOOD, b.getType());
		Game.tick(1);
		assertTrue(b.getType() == Material.FIRE || b.getType() == Material.AIR);
	}

	@Test
	public void foodLevelKeepsInMapWorlds() throws Exception {
		createMap(op("Eater"), "foodmap");
		Player p = server.getPlayer("Eater");
		// Outside a map world the hunger event lowers the level to 19; inside it is cancelled and
		// 19 remains.
		Game.hunger(p);
		assertEquals(19, p.getFoodLevel());
		p.teleport(new Location(world("foodmap"), 2, 81, 2));
		Game.hunger(p);
		assertEquals(19, p.getFoodLevel());
	}

	@Test
	public void hitboxSignsCannotBeBroken() throws Exception {
		map m = createMap(op("Breaker"), "signmap");
		Player p = server.getPlayer("Breaker");
		World w = world("signmap");
		Block other = w.getBlockAt(20, 90, 20);
		// A sign with a different first line serves as the control for the protection.
		other.setType(Material.WALL_SIGN);
		Sign s = (Sign) other.getState();
		s.setLine(0, "[Shop]");
		s.update();
		// Only the HITBOX start sign survives; the foreign sign and a floor block break.
		Game.breakBlock(p, m.getStartLoc().getBlock());
		Game.breakBlock(p, other);
		Game.breakBlock(p, w.getBlockAt(0, 80, 0));
		assertEquals(Material.WALL_SIGN, m.getStartLoc().getBlock().getType());
		assertEquals(Material.AIR, other.getType());
		assertEquals(Material.AIR, w.getBlockAt(0, 80, 0).getType());
	}

	@Test
	public void playersOfARunningRoundCannotPlaceBlocks() throws Exception {
		Player admin = op("Placer");
		map m = mapWithSpawns(admin, "placemap");
		World w = world("placemap");
		Player a = Game.join("Pia"), b = Game.join("Pit");
		joinLobby(a, m);
		joinLobby(b, m);
		// Before the start, lobby players may still place blocks.
		Game.give(a, Material.WOOD, null);
		Game.place(a, w.getBlockAt(10, 90, 10));
		startRound(a, m);
		Game.give(a, Material.WOOD, null);
		// During the round the place is cancelled and the wood stays in hand, while the admin
		// outside the round can place.
		Game.place(a, w.getBlockAt(11, 90, 10));
		Game.give(admin, Material.WOOD, null);
		Game.place(admin, w.getBlockAt(12, 90, 10));
		assertEquals(Material.WOOD, w.getBlockAt(10, 90, 10).getType());
		assertEquals(Material.AIR, w.getBlockAt(11, 90, 10).getType());
		assertEquals(Material.WOOD, a.getItemInHand().getType());
		assertEquals(Material.WOOD, w.getBlockAt(12, 90, 10).getType());
	}
}
