package com.galtevik.mask;

import com.google.zxing.qrcode.encoder.ByteMatrix;

final class MaskPenalty {
    private static final int PENALTY_RULE1 = 3;
    private static final int PENALTY_RULE2 = 3;
    private static final int PENALTY_RULE3 = 40;
    private static final int PENALTY_RULE4 = 10;

    private MaskPenalty() {}

    // Runs of five or more equal modules, counted per row and per column
    static int penaltyScore(ByteMatrix src) {
        return runPenalty(src, true) + runPenalty(src, false);
    }

    // 2x2 blocks of equal modules
    static int blockPenalty(ByteMatrix src) {
        byte[][] dst = src.getArray();
        int win = src.getWidth();
        int hin = src.getHeight();
        int penalty = 0;

        // The bounds stop one short so y + 1 and x + 1 stay in range. Overlapping blocks each
        // count, so a 3x3 equal area gives 4 blocks, 12 points.
        for(int y = 0; y < hin - 1; ++y) {
            for(int x = 0; x < win - 1; ++x) {
                byte[] yt1 = dst[y];
                byte value = yt1[x];
                if (value == yt1[x + 1] && value == dst[y + 1][x] && value == dst[y + 1][x + 1]) {
                    ++penalty;
                }
            }
        }

        return penalty * 3;
    }

    // 1:1:3:1:1 finder-like patterns with four light modules on one side
    static int finderPenalty(ByteMatrix src) {
        byte[][] dst = src.getArray();
        int win = src.getWidth();
        int hin = src.getHeight();
        int penalty = 0;

        for(int y = 0; y < hin; ++y) {
            for(int x = 0; x < win; ++x) {
                byte[] yt1 = dst[y];
                // A window clipped at the edge counts as clear, so a pattern at x = 0 always
                // qualifies on its left side.
                if (x + 6 < win && yt1[x] == 1 && yt1[x + 1] == 0 && yt1[x + 2] == 1 && yt1[x + 3] == 1 && yt1[x + 4] == 1 && yt1[x + 5] == 0 && yt1[x + 6] == 1 && (isRowRangeClear(yt1, x - 4, x) || isRowRangeClear(yt1, x + 7, x + 11))) {
                    ++penalty;
                }

                if (y + 6 < hin && dst[y][x] == 1 && dst[y + 1][x] == 0 && dst[y + 2][x] == 1 && dst[y + 3][x] == 1 && dst[y + 4][x] == 1 && dst[y + 5][x] == 0 && dst[y + 6][x] == 1 && (isColumnRangeClear(dst, x, y - 4, y) || isColumnRangeClear(dst, x, y + 7, y + 11))) {
                    ++penalty;
                }
            }
        }

        return penalty * 40;
    }

    /**
     * The range is half-open [start, end) and clamped to the array, and an empty range returns
     * true.
     */
    private static boolean isRowRangeClear(byte[] yt1, int start, int end) {
        start = Math.max(start, 0);
        end = Math.min(end, yt1.length);

        for(int i = start; i < end; ++i) {
            if (yt1[i] == 1) {
                return false;
            }
        }

        return true;
    }

    private static boolean isColumnRangeClear(byte[][] dst, int col, int start, int end) {
        start = Math.max(start, 0);
        end = Math.min(end, dst.length);

        for(int i = start; i < end; ++i) {
            if (dst[i][col] == 1) {
                return false;
            }
        }

        return true;
    }

    // Deviation of the dark module ratio from 50%, in steps of 5%
    static int balancePenalty(ByteMatrix src) {
        byte[][] dst = src.getArray();
        int win = src.getWidth();
        int hin = src.getHeight();
        int sum = 0;

        for(int i = 0; i < hin; ++i) {
            byte[] yt1 = dst[i];

            for(int j = 0; j < win; ++j) {
                if (yt1[j] == 1) {
                    ++sum;
                }
            }
        }

        // Integer division truncates to whole 5% steps: 21x21 with 260 dark gives |520 - 441| * 10
        // / 441 = 1, times 10 = 10. A 0-by-0 matrix divides by zero.
        return (Math.abs(sum * 2 - src.getHeight() * src.getWidth()) * 10 / (src.getHeight() * src.getWidth()) * 10);
    }

    static boolean isMaskBitZero(int maskPattern, int x, int y) {
        int let;
        // & binds looser than + and %, so y + x & 1 means (y + x) & 1. Any pattern outside 0..7
        // throws.
        switch (maskPattern) {
            case 0:
                let = y + x & 1;
                break;
            case 1:
                let = y & 1;
                break;
            case 2:
                let = x % 3;
                break;
            case 3:
                let = (y + x) % 3;
                break;
            case 4:
                let = y / 2 + x / 3 & 1;
                break;
            case 5: {
                int temp = x * y;
                // This is zero only when x * y is divisible by both 2 and 3.
                let = (temp & 1) + temp % 3;
                break;
            }
            case 6: {
                int temp = y * x;
                let = (temp & 1) + temp % 3 & 1;
                break;
            }
            case 7:
                let = ((y + x & 1) + y * x % 3 & 1);
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }

        return let == 0;
    }

    private static int runPenalty(ByteMatrix src, boolean isHorizontal) {
        int hin = isHorizontal ? src.getHeight() : src.getWidth();
        int win = isHorizontal ? src.getWidth() : src.getHeight();
        byte[][] dst = src.getArray();
        int penalty = 0;

        for(int i = 0; i < hin; ++i) {
            int acc = 0;
            // -1 makes the first module start a new run unless a cell itself holds -1.
            byte last = -1;

            for(int j = 0; j < win; ++j) {
                byte value = isHorizontal ? dst[i][j] : dst[j][i];
                if (value == last) {
                    ++acc;
                } else {
                    if (acc >= 5) {
                        // A run of n >= 5 scores 3 + (n - 5), so seven equal modules give 5.
                        penalty += 3 + (acc - 5);
                    }

                    acc = 1;
                    last = value;
                }
            }

            // A run reaching the end of the line never hits the else branch, so it is scored here.
            if (acc >= 5) {
                penalty += 3 + (acc - 5);
            }
        }

        return penalty;
    }
}
