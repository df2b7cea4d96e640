/*
 * Converts colon-separated duration strings into a total number of seconds, and splits a second
 * count back into its day, hour, minute and second parts.
 */
package com.belvavik;

public class Time {

	// Parses colon-separated segments such as "1D:2H:30M:15S" into a number of seconds
	public static long fromString(String time) {

		long seconds = 0;
		
		String[] formattedTime = time.split(":");

		for (int i = 0; i < formattedTime.length; i++) {

			// Only digits are kept, so a segment with no digits makes parseInt throw
			// NumberFormatException.
			int specifiedTime = Integer.parseInt(formattedTime[i].replaceAll("[^0-9]", ""));

			// The unit is whatever remains after digits and apostrophes are removed, and units not
			// listed here are ignored.
			switch (formattedTime[i].replaceAll("[0-9']", "")) {

				case "D":
					if (specifiedTime >= 0) seconds += 24 * 60 * 60 * specifiedTime;
					break;

				case "H":
					if (specifiedTime >= 0 && specifiedTime <= 24) seconds += 60 * 60 * specifiedTime;
					break;

				case "M":
					if (specifiedTime >= 0 && specifiedTime <= 60) seconds += 60 * specifiedTime;
					break;

				case "S":
					if (specifiedTime >= 0 && specifiedTime <= 60) seconds += specifiedTime;
					break;

			}

		}

		return seconds;

	}

	public static int getDays(long seconds) {
		return (int) (seconds / 86_400);
	}

	public static int getHours(long seconds) {
		// For 95415 seconds, 95415 / 3600 is 26 whole hours, and % 24 leaves 2.
		return (int) (seconds / 3_600 % 24);
	}

	public static int getMinutes(long seconds) {
		return (int) (seconds / 60 % 60);
	}

	public static int getSeconds(long seconds) {
		return (int) (seconds % 60);
	}

}
