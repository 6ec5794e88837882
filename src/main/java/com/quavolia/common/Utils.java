/*
 * Provides static helpers for radian and degree angles, distance, random fuzz, and formatting of
 * times and scores. The radian helpers keep angles in [0, 2π]. fastestRoute reports a turning
 * direction using the CLOCKWISE, ANTI_CLOCKWISE and NONE constants.
 */
package com.quavolia.common;

import java.text.DecimalFormat;

public class Utils {

	public static final int CLOCKWISE = 0;
	public static final int ANTI_CLOCKWISE = 1;
	public static final int NONE = -1;
	
	private static DecimalFormat mTimeFormat = new DecimalFormat("#0.0");
	private static DecimalFormat mNumberFormat = new DecimalFormat("###,###,###,###,###,###");
	
	/**
	 * n is zero-based and the result is -1 if there are too few matches; for example ("a.b.c",
	 * ".", 1) returns 3.
	 */
	public static int ordinalIndexOf(String str, String substr, int n) {
	    int pos = str.indexOf(substr, 0);
	    while (n-- > 0 && pos != -1) {
	        pos = str.indexOf(substr, pos+1);
	    }
	    return pos;
	}

	
	
	/**
	 * Takes both x coordinates, then both y coordinates, as its callers pass them.
	 */
	public static float getAngle(float x1, float x2, float y1, float y2) {
		float opp = x2-x1;
		float adj = y1-y2;
		// When adj is 0, opp/adj is infinite and atan gives ±π/2; NaN results if opp is also 0.
		float angle = (float)Math.atan(opp/adj);
		//0 -> pi/2
		if (opp > 0 && adj < 0) {
			// pi/2 -> pi
			angle += Math.PI;
		}
		else if (opp < 0 && adj > 0) {
			//3pi/2 -> 2pi
			angle += (2*Math.PI);
		}
		else if (opp < 0) {
			// pi -> 3pi/2
			angle += (Math.PI);
		}
		// The quadrant branches move the atan result into [0, 2π); for example, opp 1 and adj -1
		// give -π/4 + π = 3π/4.
		return angle;
	}

	public static int fastestRoute(float start, float end) {
		float diff = start-end;
		// Differences smaller than this threshold count as no turn. Otherwise, start 1 and end 3
		// give diff -2, which is CLOCKWISE, while start 0.5 and end 6 give -5.5 ≤ -π, which is
		// ANTI_CLOCKWISE.
		if (Math.abs(Math.abs(diff)) < 0.06981317007977318) {
			return Utils.NONE;
		}
		else if (diff > 0 && diff < Math.PI) {
			return Utils.ANTI_CLOCKWISE;
		}
		else if (diff < 0 && diff <= -Math.PI) {
			return Utils.ANTI_CLOCKWISE;
		}
		else if (diff > 0 && diff >= Math.PI) {
			return Utils.CLOCKWISE;
		}
		else if (diff < 0 && diff > -Math.PI) {
			return Utils.CLOCKWISE;
		}
		else return Utils.NONE;
	}

	public static float distance(float x1, float y1, float x2, float y2) {
		return (float)Math.sqrt((float)(Math.pow(x1-x2, 2) + Math.pow(y1-y2, 2))); 
	}
	
	public static String renderTime(int timeSteps) {
		// Counts 60 steps per second, so 90 renders as "1.5s" and zero renders as "-".
		if (timeSteps == 0) return "-";
		else return mTimeFormat.format((double)timeSteps/60.0) + "s";
	}
	
	public static String renderScore(int score) {
		// Inserts grouping separators using the default locale's symbols.
		return mNumberFormat.format(score);
	}
	
	public static float getDegrees(float x1, float y1, float x2, float y2) {
		// Adding 180 shifts atan2's range of [-180, 180] up to [0, 360].
		return (float) (Math.toDegrees(Math.atan2(y2 - y1, x2 - x1)) + 180);
	}
	
	public static float fuzz(float value, float fuzz) {
		// The result is uniform in [value - fuzz/2, value + fuzz/2).
		return (float) (value + ((Math.random() * fuzz) - fuzz/2));
	}
	
	public static float scaledFuzz(float base, float max, float exponent) {
		// A uniform draw up to max^(1/exponent), raised to exponent, lands in [0, max) and leans
		// toward 0 when exponent is above 1.
		float randomValue = (float) (Math.random()*Math.pow(max, 1/exponent));
		float fuzzValue = (float) Math.pow(randomValue, exponent);
		long sign = Math.round(Math.random()*1); // 0/1 -- to decide whether its plus or minus the fuzz value
		return base + ((sign != 0) ? fuzzValue*-1: fuzzValue);
	}
	
	public static float scaledFuzz(float max, float exponent) {
		return scaledFuzz(0, max, exponent);
	}
	
	public static float cleanAngle(float angle) {
		// Wraps into [0, 2π]; exactly 2π is left unchanged.
		while (angle > Math.PI*2) {
			angle -= Math.PI*2;
		}
		while (angle < 0) {
			angle += Math.PI*2;
		}
		return angle;
	}
	
	public static float cleanAngleDegrees(float angle) {
		while (angle > 360) {
			angle -= 360;
		}
		while (angle < 0) {
			angle += 360;
		}
		return angle;
	}
	
	public static float invertAngle(float angle) {
		// Shifts by π and wraps negatives up, so π/2 becomes 3π/2 and 3π/2 becomes π/2.
		float inverse = (float)(angle - Math.PI);
		if (inverse < 0) {
			inverse = (float)(Math.PI*2 + inverse);
		}
		return inverse;
	}

}
