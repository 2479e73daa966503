/*
 * Holds compass-point labels for eight directions and turns a bearing into an index into them.
 * defaultDirections lists the lowercase codes from north going clockwise. localizedDirections is
 * built from 17 pairs, each a language tag with an eight-entry list in that same order. Because of
 * this, an index from bearingToIndex picks the matching label in any of the lists. Every list is
 * built once, in the static initializer.
 */
package app.dial;

import java.util.List;

public abstract class Compass {
    /**
     * Index 0 is n, 2 is e, 4 is s and 6 is w; the odd indices are the points in between.
     */
    public static final List<String> defaultDirections;
    public static final java.util.Map<String, List<String>> localizedDirections;
    static {
        final String[] elements = new String[] {"n", "ne", "e", "se", "s", "sw", "w", "nw"};
        defaultDirections = B3.q.U(elements);
        final String[] elements2 = new String[] {"K", "KD", "D", "GD", "G", "GB", "B", "KB"};
        final String[] elements3 = new String[] {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
        final String[] elements4 = new String[] {"N", "NO", "O", "SO", "S", "SW", "W", "NW"};
        final String[] elements5 = new String[] {"N", "NE", "L", "SE", "S", "SO", "O", "NO"};
        final String[] elements6 = new String[] {"N", "NE", "E", "SE", "S", "SO", "O", "NO"};
        final String[] elements7 = new String[] {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
        final String[] elements8 = new String[] {
            "\u0634\u0645\u0627\u0644",
            "\u0634\u0645\u0627\u0644 \u0634\u0631\u0642",
            "\u0634\u0631\u0642",
            "\u062c\u0646\u0648\u0628 \u0634\u0631\u0642",
            "\u062c\u0646\u0648\u0628",
            "\u062c\u0646\u0648\u0628 \u063a\u0631\u0628",
            "\u063a\u0631\u0628",
            "\u0634\u0645\u0627\u0644 \u063a\u0631\u0628"
        };
        final String[] elements9 = new String[] {
            "\ubd81",
            "\ubd81\ub3d9",
            "\ub3d9",
            "\ub0a8\ub3d9",
            "\ub0a8",
            "\ub0a8\uc11c",
            "\uc11c",
            "\ubd81\uc11c"
        };
        final String[] elements10 = new String[] {"N", "NO", "O", "ZO", "Z", "ZW", "W", "NW"};
        final String[] elements11 = new String[] {"N", "NE", "E", "SE", "S", "SO", "O", "NO"};
        final String[] elements12 = new String[] {"N", "NE", "E", "SE", "S", "SO", "O", "NO"};
        final String[] elements13 = new String[] {
            "\u0421",
            "\u0421\u0412",
            "\u0412",
            "\u042e\u0412",
            "\u042e",
            "\u042e\u0417",
            "\u0417",
            "\u0421\u0417"
        };
        final String[] elements14 = new String[] {
            "\u0e40\u0e2b\u0e19\u0e37\u0e2d",
            "\u0e15\u0e30\u0e27\u0e31\u0e19\u0e2d\u0e2d\u0e01\u0e40\u0e09\u0e35\u0e22\u0e07\u0e40\u0e2b\u0e19\u0e37\u0e2d",
            "\u0e15\u0e30\u0e27\u0e31\u0e19\u0e2d\u0e2d\u0e01",
            "\u0e15\u0e30\u0e27\u0e31\u0e19\u0e2d\u0e2d\u0e01\u0e40\u0e09\u0e35\u0e22\u0e07\u0e43\u0e15\u0e49",
            "\u0e43\u0e15\u0e49",
            "\u0e15\u0e30\u0e27\u0e31\u0e19\u0e15\u0e01\u0e40\u0e09\u0e35\u0e22\u0e07\u0e43\u0e15\u0e49",
            "\u0e15\u0e30\u0e27\u0e31\u0e19\u0e15\u0e01",
            "\u0e15\u0e30\u0e27\u0e31\u0e19\u0e15\u0e01\u0e40\u0e09\u0e35\u0e22\u0e07\u0e40\u0e2b\u0e19\u0e37\u0e2d"
        };
        final String[] elements15 = new String[] {"\u5317", "\u4e1c\u5317", "\u4e1c", "\u4e1c\u5357", "\u5357", "\u897f\u5357", "\u897f", "\u897f\u5317"};
        // Seventeen pairs. Several have identical contents, such as en and pl; pt-PT, es and fr;
        // and ms and id. Each pair still gets its own list.
        final kotlin.Pair[] pairs = new kotlin.Pair[17];
        pairs[0] = new kotlin.Pair("tr", B3.q.U(elements2));
        pairs[1] = new kotlin.Pair("en", B3.q.U(elements3));
        pairs[2] = new kotlin.Pair("de", B3.q.U(elements4));
        // pt and pt-PT are separate pairs whose lists differ, with L against E in the third slot.
        pairs[3] = new kotlin.Pair("pt", B3.q.U(elements5));
        pairs[4] = new kotlin.Pair("pt-PT", B3.q.U(elements6));
        pairs[5] = new kotlin.Pair("pl", B3.q.U(elements7));
        pairs[6] = new kotlin.Pair("ar", B3.q.U(elements8));
        pairs[7] = new kotlin.Pair("ko", B3.q.U(elements9));
        pairs[8] = new kotlin.Pair("nl", B3.q.U(elements10));
        pairs[9] = new kotlin.Pair("es", B3.q.U(elements11));
        pairs[10] = new kotlin.Pair("fr", B3.q.U(elements12));
        pairs[11] = new kotlin.Pair("ru", B3.q.U(elements13));
        pairs[12] = new kotlin.Pair("th", B3.q.U(elements14));
        pairs[13] = new kotlin.Pair("zh", B3.q.U(elements15));
        pairs[14] = new kotlin.Pair("ms", B3.q.U(new String[] {"U", "TL", "T", "TG", "S", "BD", "B", "BL"}));
        pairs[15] = new kotlin.Pair("id", B3.q.U(new String[] {"U", "TL", "T", "TG", "S", "BD", "B", "BL"}));
        pairs[16] = new kotlin.Pair("az", B3.q.U(new String[] {"\u015em", "\u015em\u015e", "\u015e", "C\u015e", "C", "CQ", "Q", "\u015emQ"}));
        // The pairs go to B3.D_2.N, and its result becomes the shared localizedDirections.
        localizedDirections = B3.D_2.N(pairs);
    }

    // Maps a bearing in degrees to one of eight 45-degree sectors; null for infinite or NaN input.
    public static Integer bearingToIndex(final double n) {
        java.lang.Number value;
        // Infinite input is checked first, then NaN; any other double, however large, gets an
        // index.
        if (Double.isInfinite(n)) {
            value = null;
        } else {
            value = n;
            if (Double.isNaN(n)) {
                value = null;
            }
        }
        Integer index;
        if (value != null) {
            // The double modulo brings any finite bearing into the range [0, 360), even a negative
            // one, before it is divided by 45 and rounded to the nearest sector. floorMod by 8
            // wraps the round-up at the top back to north. For example, -30 becomes 330, then
            // 7.33, giving index 7; 350 gives 7.78, which rounds to 8 and becomes 0; 22.5 gives
            // 0.5, which Math.round takes up to 1.
            index = (int)Math.floorMod(Math.round(((value.doubleValue() % 360.0 + 360.0) % 360.0) / 45.0), 8L);
        } else {
            index = null;
        }
        return index;
    }
}
