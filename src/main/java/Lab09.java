import java.util.Arrays;

public class Lab09 {

	// Returns the transpose of a matrix: element [i][j] of the input stands at [j][i], so an r x c
	// matrix becomes c x r.
	static int[][] transpose(int[][] matrix) {
		int[][] result = new int[matrix[0].length][matrix.length];
		for (int i = 0; i < matrix.length; i++) {
			for (int j = 0; j < matrix[i].length; j++) {
				result[j][i] = matrix[i][j];
			}
		}
		return result;
	}

	// Orders the rows, each a point, by their second element, largest first. The argument is
	// reordered in place and returned.
	static int[][] by_point(int[][] points) {
		Arrays.sort(points, (a, b) -> Integer.compare(b[1], a[1]));
		return points;
	}
}
