/*
 * Runs the static transpose method of the class Lab09 on fixed matrices and checks each result.
 * setup resolves a method handle once before any test, call invokes it, cases supplies input and
 * expected pairs, and test compares them deeply. Each expected matrix swaps rows and columns, so a
 * 3x2 input {{1,2},{3,4},{5,6}} must come back as the 2x3 {{1,3,5},{2,4,6}}.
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

@Tag("q4")
public class Q4_O {

	/**
	 * Written only by setup, which JUnit runs once before any test method.
	 */
	static MethodHandle mh;

	@BeforeAll
    static void setup() throws Exception {
        // Passing true initializes Lab09, so its static initializers run before the lookup.
        Class<?> cls = Class.forName("Lab09", true, Thread.currentThread().getContextClassLoader());
        // Private lookup so the method is reachable whatever its access modifier
        MethodHandles.Lookup l = MethodHandles.privateLookupIn(cls, MethodHandles.lookup());
        // Only a static method taking and returning int[][] matches; any other signature makes
        // setup throw and every test fail.
        mh = l.findStatic(cls, "transpose", MethodType.methodType(int[][].class, int[][].class));
    }

    private static int[][] call(int[][] matrix) {
        try {
            // invokeExact needs the cast and the int[][] argument to match the handle type
            // exactly, or it throws WrongMethodTypeException.
            return (int[][]) mh.invokeExact(matrix);
        } catch (Throwable e) {
            // Any exception thrown by transpose becomes a test failure; fail always throws, so the
            // return only satisfies the compiler.
            Assertions.fail("MethodHandle invoke failed: " + e);
            return null;
        }
    }
    
	static Stream<Arguments> cases(){
		return Stream.of(
				Arguments.of(new int[][] { { 1, 2 }, { 3, 4 }, { 5, 6 } }, new int[][] { { 1, 3, 5 }, { 2, 4, 6 } }),
				Arguments.of(new int[][] { { 0, 1 }, { 1, 0 }, { 0, 1 } }, new int[][] { { 0, 1, 0 }, { 1, 0, 1 } }),
				Arguments.of(new int[][] { { 23, 45, 67 }, { 89, 12, 34 }, { 56, 78, 90 }, { 11, 22, 33 },
						{ 44, 55, 66 }, { 77, 88, 99 }, { 100, 200, 300 }, { 400, 500, 600 }, { 700, 800, 900 },
						{ 111, 222, 333 }, { 444, 555, 666 }, { 777, 888, 999 } },
						new int[][] { { 23, 89, 56, 11, 44, 77, 100, 400, 700, 111, 444, 777 },
								{ 45, 12, 78, 22, 55, 88, 200, 500, 800, 222, 555, 888 },
								{ 67, 34, 90, 33, 66, 99, 300, 600, 900, 333, 666, 999 } }),
				Arguments.of(
						new int[][] { { 1, 2, 3, 4, 5, 6 }, { 7, 8, 9, 10, 11, 12 }, { 13, 14, 15, 16, 17, 18 },
								{ 19, 20, 21, 22, 23, 24 } },
						new int[][] { { 1, 7, 13, 19 }, { 2, 8, 14, 20 }, { 3, 9, 15, 21 }, { 4, 10, 16, 22 },
								{ 5, 11, 17, 23 }, { 6, 12, 18, 24 } })
				);
	}

    @ParameterizedTest
    @MethodSource("cases")
	void test(int[][] input, int[][] expected) {
        int[][] actual = call(input);
        // The message supplier runs only when the comparison fails.
        Assertions.assertArrayEquals(expected, actual, () -> 
        String.format("Input: %s\nExpected: %s\n=> got: %s\n", Arrays.deepToString(input), Arrays.deepToString(expected), Arrays.deepToString(actual)));
    }
}
