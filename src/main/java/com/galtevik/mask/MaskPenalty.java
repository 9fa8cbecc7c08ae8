/*
 * Scores a QR ByteMatrix with four penalty rules that compare candidate masks, and tells whether a
 * mask pattern's formula is zero at a given module. Each rule method scans the whole byte array,
 * with the first index as row y and the second as column x, counts matches and multiplies the
 * count by its weight constant. The four scores are independent and can be added to rank masks.
 * Run and block rules compare any equal values, while the finder and balance rules test cells for
 * the value 1.
 */
package com.galtevik.mask;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * Static-only helper; the private constructor below stops instantiation.
 */
final class MaskPenalty {
    /**
     * Rule weights: a run of five scores 3 plus 1 per extra module, each 2x2 block scores 3, each
     * finder-like pattern 40, and each whole 5% step away from an even balance 10.
     */
    private static final int PENALTY_RULE1 = 3;
    private static final int PENALTY_RULE2 = 3;
    private static final int PENALTY_RULE3 = 40;
    private static final int PENALTY_RULE4 = 10;

    private MaskPenalty() {}

    // Runs of five or more equal modules, counted per row and per column
    static int runPenalty(ByteMatrix matrix) {
        // Rows and columns are scanned separately, so one module can add to a row run and a column
        // run at once.
        return runPenalty(matrix, true) + runPenalty(matrix, false);
    }

    // 2x2 blocks of equal modules
    static int blockPenalty(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;

        // Stopping one short of each edge keeps y + 1 and x + 1 in bounds, so a matrix one module
        // wide or high scores 0. Blocks overlap: a uniform 3x3 area holds 4 blocks and scores 12.
        for(int y = 0; y < height - 1; ++y) {
            for(int x = 0; x < width - 1; ++x) {
                byte[] row = array[y];
                byte value = row[x];
                if (value == row[x + 1] && value == array[y + 1][x] && value == array[y + 1][x + 1]) {
                    ++penalty;
                }
            }
        }

        return penalty * PENALTY_RULE2;
    }

    // 1:1:3:1:1 finder-like patterns with four light modules on one side
    static int finderPenalty(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;

        for(int y = 0; y < height; ++y) {
            for(int x = 0; x < width; ++x) {
                byte[] row = array[y];
                // Seven cells 1011101 starting at x, guarded by x + 6 < width. The four cells
                // before or after must hold no 1; ranges are clipped to the matrix, so at x = 0
                // the left range is empty and counts as clear.
                if (x + 6 < width && row[x] == 1 && row[x + 1] == 0 && row[x + 2] == 1 && row[x + 3] == 1 && row[x + 4] == 1 && row[x + 5] == 0 && row[x + 6] == 1 && (isRowRangeClear(row, x - 4, x) || isRowRangeClear(row, x + 7, x + 11))) {
                    ++penalty;
                }

                // Same test down column x, with the four-cell ranges above or below clipped to the
                // matrix height.
                if (y + 6 < height && array[y][x] == 1 && array[y + 1][x] == 0 && array[y + 2][x] == 1 && array[y + 3][x] == 1 && array[y + 4][x] == 1 && array[y + 5][x] == 0 && array[y + 6][x] == 1 && (isColumnRangeClear(array, x, y - 4, y) || isColumnRangeClear(array, x, y + 7, y + 11))) {
                    ++penalty;
                }
            }
        }

        return penalty * PENALTY_RULE3;
    }

    /**
     * Checks the half-open range [start, end) after clamping; a range that clamps to nothing
     * returns true.
     */
    private static boolean isRowRangeClear(byte[] row, int start, int end) {
        start = Math.max(start, 0);
        end = Math.min(end, row.length);

        for(int i = start; i < end; ++i) {
            if (row[i] == 1) {
                return false;
            }
        }

        return true;
    }

    /**
     * Column version of the row check, with array.length as the row count and col fixed.
     */
    private static boolean isColumnRangeClear(byte[][] array, int col, int start, int end) {
        start = Math.max(start, 0);
        end = Math.min(end, array.length);

        for(int i = start; i < end; ++i) {
            if (array[i][col] == 1) {
                return false;
            }
        }

        return true;
    }

    // Deviation of the dark module ratio from 50%, in steps of 5%
    static int balancePenalty(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int sum = 0;

        for(int i = 0; i < height; ++i) {
            byte[] row = array[i];

            for(int j = 0; j < width; ++j) {
                if (row[j] == 1) {
                    ++sum;
                }
            }
        }

        // Integer arithmetic counts whole 5% steps: for 21x21 = 441 cells with 260 set, |520 -
        // 441| = 79, 79 * 10 / 441 = 1, times 10 gives 10. Division truncates, so anything under
        // one step scores 0.
        return (Math.abs(sum * 2 - matrix.getHeight() * matrix.getWidth()) * 10 / (matrix.getHeight() * matrix.getWidth()) * PENALTY_RULE4);
    }

    /**
     * True when the pattern's formula yields 0 at column x, row y; any pattern outside 0 to 7
     * throws IllegalArgumentException.
     */
    static boolean isMaskBitZero(int maskPattern, int x, int y) {
        int intermediate;
        switch (maskPattern) {
            case 0:
                // Addition binds tighter than &, so this is (y + x) & 1: x = 1, y = 2 gives 1, so
                // the result is false.
                intermediate = y + x & 1;
                break;
            case 1:
                intermediate = y & 1;
                break;
            case 2:
                intermediate = x % 3;
                break;
            case 3:
                intermediate = (y + x) % 3;
                break;
            case 4:
                // Evaluated as (y / 2 + x / 3) & 1 with truncating division: x = 3, y = 2 gives (1
                // + 1) & 1 = 0, so true.
                intermediate = y / 2 + x / 3 & 1;
                break;
            case 5: {
                int temp = x * y;
                // The sum is 0 only when the product is even and divisible by 3, that is a
                // multiple of 6; any module in row 0 or column 0 gives 0.
                intermediate = (temp & 1) + temp % 3;
                break;
            }
            case 6: {
                int temp = y * x;
                // Same sum as pattern 5, reduced to its parity by the trailing & 1.
                intermediate = (temp & 1) + temp % 3 & 1;
                break;
            }
            case 7:
                // Parity of (y + x) plus the product mod 3, then reduced to one bit by the final &
                // 1.
                intermediate = ((y + x & 1) + y * x % 3 & 1);
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }

        return intermediate == 0;
    }

    /**
     * The flag picks rows or columns; the array is always read as [row][column], which is why the
     * index order swaps below.
     */
    private static int runPenalty(ByteMatrix matrix, boolean isHorizontal) {
        int lineCount = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int lineLength = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] array = matrix.getArray();
        int penalty = 0;

        for(int i = 0; i < lineCount; ++i) {
            int runLength = 0;
            // Starting at -1 means the first cell either opens a new run of 1 or, if it also holds
            // -1, raises the count from 0 to 1, so the first run length is 1 either way.
            byte last = -1;

            for(int j = 0; j < lineLength; ++j) {
                byte value = isHorizontal ? array[i][j] : array[j][i];
                if (value == last) {
                    ++runLength;
                } else {
                    // Scores the run that just ended: a run of 7 adds 3 + 2 = 5.
                    if (runLength >= 5) {
                        penalty += PENALTY_RULE1 + (runLength - 5);
                    }

                    runLength = 1;
                    last = value;
                }
            }

            // A run that reaches the end of the line never meets a different value inside the
            // loop, so it is scored here.
            if (runLength >= 5) {
                penalty += PENALTY_RULE1 + (runLength - 5);
            }
        }

        return penalty;
    }
}
