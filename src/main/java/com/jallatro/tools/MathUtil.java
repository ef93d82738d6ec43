package com.jallatro.tools;

public final class MathUtil {
	// max(x, min) limited to max
	public static final Comparable clamp(Comparable x, Comparable min, Comparable max) {
		// When min is greater than max, max wins, so the result is never above max.
		return (x.compareTo(min) >= 0) ? ((x.compareTo(max) <= 0) ? x : max)
				: ((min.compareTo(max) <= 0) ? min : max);
	}

	/**
	 * Picks an index with probability roughly proportional to its weight. A pick below a
	 * running sum selects that index, so a zero weight is not chosen.
	 * All-zero weights always give 0.
	 */
	public static final int weightedRandomIndex(int[] weights) {
		int maxValue = 0;
		int[] retArray = weights;
		int length = weights.length;

		int i = 0;
		while (i < length) {
			int j = retArray[i];
			int value = Integer.valueOf(j).intValue();
			maxValue += value;
			++i;
		}

		// Integer sum; a total past Integer.MAX_VALUE wraps.
		int ranInt = (int) (Math.random() * maxValue);
		int sum = 0;
		int index = 0;

		retArray = weights;
		length = weights.length;

		for (int i1 = 0; i1 < length; ++i1) {
			int weight = retArray[i1];
			sum += weight;
			if (ranInt < sum) {
				index = i1;
				break;
			}
		}

		return index;
	}

	public static MathUtil getInstance() {
		if (instance == null) {
			instance = new MathUtil();
		}
		return instance;
	}

	public static MathUtil instance = null;
}
