/*
 * Runs the static by_point method of Lab09 on fixed lists of two-value rows and checks the
 * returned array. setup binds the method handle once, call invokes it exactly, cases gives input
 * and expected pairs, and test compares them row by row. In every case the expected rows are the
 * input rows ordered by their second value from largest to smallest, so {22,88},{33,77},{11,99}
 * must become {11,99},{22,88},{33,77}.
 */
package tests.open.lab09;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Arrays;
import java.util.stream.Stream;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

@Tag("q5")
public class Q5_O {

	static MethodHandle mh;

	@BeforeAll
	static void setup() throws Exception {
		Class<?> cls = Class.forName("Lab09", true, Thread.currentThread().getContextClassLoader());
		// Private lookup so the method is reachable whatever its access modifier
		MethodHandles.Lookup l = MethodHandles.privateLookupIn(cls, MethodHandles.lookup());
		// Setup succeeds only for a static method with exactly this type, int[][] in and int[][]
		// out.
		mh = l.findStatic(cls, "by_point", MethodType.methodType(int[][].class, int[][].class));
	}

	private static int[][] call(int[][] matrix) {
		try {
			// The cast keeps the call site type identical to the handle type, which invokeExact
			// requires.
			return (int[][]) mh.invokeExact(matrix);
		} catch (Throwable e) {
			// Exceptions thrown inside by_point surface as assertion failures carrying the
			// exception text.
			Assertions.fail("MethodHandle invoke failed: " + e);
			return null;
		}
	}

	/**
	 * No case has two rows with the same second value, so how ties are ordered is never checked.
	 */
	static Stream<Arguments> cases() {
		return Stream.of(
				Arguments.of(new int[][] { { 22, 88 }, { 33, 77 }, { 11, 99 } },
						new int[][] { { 11, 99 }, { 22, 88 }, { 33, 77 } }),
				Arguments.of(
						new int[][] { { 1, 50 }, { 2, 60 }, { 3, 70 }, { 4, 80 }, { 5, 90 }, { 6, 100 }, { 7, 40 },
								{ 8, 30 }, { 9, 20 }, { 10, 10 } },
						new int[][] { { 6, 100 }, { 5, 90 }, { 4, 80 }, { 3, 70 }, { 2, 60 }, { 1, 50 }, { 7, 40 },
								{ 8, 30 }, { 9, 20 }, { 10, 10 } }),
				Arguments.of(new int[][] { { 12, 34 }, { 56, 78 }, { 90, 12 }, { 34, 56 }, { 78, 90 }, { 11, 22 },
						{ 33, 44 }, { 55, 66 }, { 77, 88 }, { 99, 11 }, { 21, 31 }, { 41, 51 }, { 61, 71 }, { 81, 91 },
						{ 13, 23 } },
						new int[][] { { 81, 91 }, { 78, 90 }, { 77, 88 }, { 56, 78 }, { 61, 71 }, { 55, 66 },
								{ 34, 56 }, { 41, 51 }, { 33, 44 }, { 12, 34 }, { 21, 31 }, { 13, 23 }, { 11, 22 },
								{ 90, 12 }, { 99, 11 } }),
				Arguments.of(
						new int[][] { { 90231, 31234 }, { 33456, 77890 }, { 12345, 67890 }, { 98765, 43210 },
								{ 56789, 12345 }, { 34567, 89012 }, { 45678, 90123 }, { 23456, 78901 },
								{ 67890, 23456 }, { 78901, 34567 }, { 89012, 45678 }, { 43210, 98765 },
								{ 32123, 90231 }, { 21098, 10987 }, { 10987, 21098 } },
						new int[][] { { 43210, 98765 }, { 32123, 90231 }, { 45678, 90123 }, { 34567, 89012 },
								{ 23456, 78901 }, { 33456, 77890 }, { 12345, 67890 }, { 89012, 45678 },
								{ 98765, 43210 }, { 78901, 34567 }, { 90231, 31234 }, { 67890, 23456 },
								{ 10987, 21098 }, { 56789, 12345 }, { 21098, 10987 } }));
	}

	@ParameterizedTest
	@MethodSource("cases")
	void test(int[][] input, int[][] expected) {
		int[][] actual = call(input);
		// With int[][] arguments this compares each row array in turn, and the message is built
		// only on failure.
		Assertions.assertArrayEquals(expected, actual, () -> String.format("Input: %s\nExpected: %s\n=> got: %s\n",
				Arrays.deepToString(input), Arrays.deepToString(expected), Arrays.deepToString(actual)));
	}
}
