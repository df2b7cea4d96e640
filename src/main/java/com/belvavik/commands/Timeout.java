/*
 * Holds a kit together with a remaining second count that the countdown task lowers.
 */
package com.belvavik.commands;

import com.belvavik.Kit;

public class Timeout {

	private Kit kit;
	private long seconds;

	public Timeout(Kit kit, long seconds) {
		this.kit = kit;
		this.seconds = seconds;
	}

	public long getSeconds() {
		return seconds;
	}

	public void setSeconds(long seconds) {
		// Zero is ignored, so the previous value is kept.
		if (seconds == 0) return;
		this.seconds = seconds;
	}

	public Kit getKit() {
		return kit;
	}

}
