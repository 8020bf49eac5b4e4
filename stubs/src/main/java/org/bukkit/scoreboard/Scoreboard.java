// Stand-in for a Bukkit scoreboard: objectives and the slots they are shown in.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {

	private final List<Objective> objectives = new ArrayList<>();

	/**
	 * A repeated name is allowed here, whereas Bukkit throws.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		Objective o = new Objective(this, name);
		objectives.add(o);
		return o;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective o : objectives) {
			if (o.getDisplaySlot() == slot) return o;
		}
		return null;
	}

	public void clearSlot(DisplaySlot slot) {
		for (Objective o : objectives) {
			if (o.getDisplaySlot() == slot) o.setDisplaySlot(null);
		}
	}
}
