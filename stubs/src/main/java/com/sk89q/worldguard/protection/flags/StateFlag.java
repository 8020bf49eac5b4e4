// Stand-in for WorldGuard's StateFlag: a flag that allows or denies.
package com.sk89q.worldguard.protection.flags;

public class StateFlag extends Flag<StateFlag.State> {
	public enum State { ALLOW, DENY }

	/** def (allowed when unset) is not kept: flags are not enforced. */
	public StateFlag(String name, boolean def) {
		super(name);
	}
}
