/*
 * Checks that Time.fromString adds up D, H, M and S segments, and that the get methods split a
 * count of seconds into days, hours, minutes and seconds, also above the int range.
 */
package com.belvavik;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeTest {

	@Test
	public void fromStringSumsTheSegmentsItKnows() {
		assertEquals(86_400 + 2 * 3_600 + 30 * 60 + 15, Time.fromString("1D:2H:30M:15S"));
		// 25H, 61M and 61S add nothing here; only the trailing 1M counts, giving 60.
		assertEquals(60, Time.fromString("25H:61M:61S:1M"));
		// The unknown X unit and the lower-case h both add nothing, so the sum is 0.
		assertEquals(0, Time.fromString("5X:3h"));
	}

	@Test
	public void splitsSecondsIntoDaysHoursMinutesAndSeconds() {
		assertEquals(1, Time.getDays(93_784));
		assertEquals(2, Time.getHours(93_784));
		assertEquals(3, Time.getMinutes(93_784));
		assertEquals(4, Time.getSeconds(93_784));
		// 2,147,487,309 seconds is 24,855 days with 15,309 seconds left over, which is 4 h 15 m 9
		// s; this needs the long argument kept whole.
		long aboveIntRange = Integer.MAX_VALUE + 3_662L;
		assertEquals(24_855, Time.getDays(aboveIntRange));
		assertEquals(4, Time.getHours(aboveIntRange));
		assertEquals(15, Time.getMinutes(aboveIntRange));
		assertEquals(9, Time.getSeconds(aboveIntRange));
	}

}
