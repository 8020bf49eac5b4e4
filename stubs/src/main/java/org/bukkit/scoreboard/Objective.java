// Stand-in for a Bukkit objective: a display name, a slot and a score per entry.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.OfflinePlayer;

public class Objective {

	private final Scoreboard board;
	private final String name;
	private String displayName;
	private DisplaySlot slot;
	private final Map<String, Score> scores = new LinkedHashMap<>();

	Objective(Scoreboard board, String name) { this.board = board; this.name = name; this.displayName = name; }

	public String getName() { return name; }

	public String getDisplayName() { return displayName; }

	public void setDisplayName(String displayName) { this.displayName = displayName; }

	public DisplaySlot getDisplaySlot() { return slot; }

	public void setDisplaySlot(DisplaySlot slot) {
		if (slot != null) board.clearSlot(slot);
		this.slot = slot;
	}

	public Score getScore(String entry) {
		if (!scores.containsKey(entry)) scores.put(entry, new Score(entry));
		return scores.get(entry);
	}

	public Score getScore(OfflinePlayer player) { return getScore(player.getName()); }

	public Map<String, Score> getScores() { return new LinkedHashMap<>(scores); }
}
