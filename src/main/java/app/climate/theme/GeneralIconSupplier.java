/*
 * Builds one vector icon per invoke() call, picked by the index fixed at construction. Every
 * branch passes a name and one or more SVG path strings to AppIcons.buildVectorIcon, and any index
 * outside 0–28 falls through to the default icon.
 */
package app.climate.theme;

import kotlin.jvm.functions.Function0;

/**
 * Function0 lets an instance stand in for a no-argument lambda; each invoke() call runs
 * buildVectorIcon again.
 */
public final class GeneralIconSupplier implements Function0<Object> {
    /**
     * Final, so one instance always yields the same icon choice.
     */
    public final int index;

    public GeneralIconSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Strings use SVG path syntax: uppercase commands are absolute, lowercase ones relative to
        // the current point, and Z closes the shape.
        switch (this.index) {
            case 0:
                return AppIcons.buildVectorIcon("yaprak", "M20 4c-9-1-15 3-15 9a6 6 0 0 0 6 6c6 0 10-6 9-15Z", "M4 21 15 10");
            case 1:
                // A2 2 0 1 0 7.5 5.5A2 2 0 1 0 3.5 5.5Z draws two half arcs of radius 2 between
                // (3.5,5.5) and (7.5,5.5), a full circle centred at (5.5,5.5); the third string
                // does the same at (18.5,18.5).
                return AppIcons.buildVectorIcon("dikdortgen", "M7.5 5.5h9M7.5 18.5h9M5.5 7.5v9M18.5 7.5v9", "M3.5 5.5A2 2 0 1 0 7.5 5.5A2 2 0 1 0 3.5 5.5Z", "M16.5 18.5A2 2 0 1 0 20.5 18.5A2 2 0 1 0 16.5 18.5Z");
            case 2:
                return AppIcons.buildVectorIcon("cam", "M5 19.5V9l4.5-4.5H19v15Z", "M5 13.5h14M12 13.5v6");
            case 3:
                return AppIcons.buildVectorIcon("onceki", "M7 5.5v13M18 6v12l-8.5-6Z");
            case 4:
                return AppIcons.buildVectorIcon("sonraki", "M17 5.5v13M6 6v12l8.5-6Z");
            case 5:
                // A leading lowercase m is taken as absolute and later pairs are relative lines,
                // so the stroke runs (9.5,6) to (15.5,12) to (9.5,18).
                return AppIcons.buildVectorIcon("ok", "m9.5 6 6 6-6 6");
            case 6:
                return AppIcons.buildVectorIcon("mikrofon", "M12 3.5a3 3 0 0 1 3 3V12a3 3 0 0 1-6 0V6.5a3 3 0 0 1 3-3Z", "M6 11.5a6 6 0 0 0 12 0M12 17.5V21");
            case 7:
                // Two strokes cross at (12,12): a vertical from (12,5) to (12,19) and a horizontal
                // from (5,12) to (19,12); case 8 keeps only the horizontal.
                return AppIcons.buildVectorIcon("arti", "M12 5v14M5 12h14");
            case 8:
                return AppIcons.buildVectorIcon("eksi", "M5 12h14");
            case 9:
                // l12 12 goes from (6,6) to (18,18); in the second subpath the pair after M18 6 is
                // an absolute line to (6,18).
                return AppIcons.buildVectorIcon("kapat", "M6 6l12 12M18 6 6 18");
            case 10:
                return AppIcons.buildVectorIcon("kucult", "M4 14h6v6M20 10h-6V4M14 10l7-7M3 21l7-7");
            case 11:
                return AppIcons.buildVectorIcon("ev", "M4 10.5 12 4l8 6.5V19a1 1 0 0 1-1 1h-4.5v-5.5h-5V20H5a1 1 0 0 1-1-1Z");
            case 12:
                return AppIcons.buildVectorIcon("rota", "M4 18A2 2 0 1 0 8 18A2 2 0 1 0 4 18Z", "M16 6A2 2 0 1 0 20 6A2 2 0 1 0 16 6Z", "M8 18h7.5a3.5 3.5 0 0 0 0-7h-7a3.5 3.5 0 0 1 0-7H16");
            case 13:
                return AppIcons.buildVectorIcon("cokgen", "M10.4 4.2 5.6 8M13.6 4.2l4.8 3.8M19 10.5l-1.6 6.4M15.5 19h-7M6.6 16.9 5 10.5", "M10 3.5a2 2 0 1 0 4 0a2 2 0 1 0-4 0Z", "M17.5 19a2 2 0 1 0 4 0a2 2 0 1 0-4 0Z", "M2.5 19a2 2 0 1 0 4 0a2 2 0 1 0-4 0Z");
            case 14:
                return AppIcons.buildVectorIcon("uyari", "M12 4 2.8 19.5h18.4Z", "M12 10v4.5M12 17.2v.1");
            case 15:
                return AppIcons.buildVectorIcon("far", "M11 6.5C7 6.5 4 9 4 12s3 5.5 7 5.5c1.2 0 2-2.5 2-5.5s-.8-5.5-2-5.5Z", "M16 8h4.5M16 12h4.5M16 16h4.5");
            case 16:
                return AppIcons.buildVectorIcon("aku", "M5.5 7.5H18.5A2 2 0 0 1 20.5 9.5V16.5A2 2 0 0 1 18.5 18.5H5.5A2 2 0 0 1 3.5 16.5V9.5A2 2 0 0 1 5.5 7.5Z", "M7 7.5V5.5h3v2M14 7.5V5.5h3v2M7.5 13h3M14 13h3M15.5 11.5v3");
            case 17:
                // A relative arc ends at (19.5,17), 15 units right of its start at (4.5,17), so
                // the radius-8 arc spans the width.
                return AppIcons.buildVectorIcon("sayac", "M4.5 17a8 8 0 1 1 15 0", "m12 13 3.5-3.5");
            case 18:
                return AppIcons.buildVectorIcon("tik", "m5 12.5 4.5 4.5L19 7.5");
            case 19:
                return AppIcons.buildVectorIcon("fis", "M9 3v4M15 3v4M7 7h10v4a5 5 0 0 1-10 0Z", "M12 16v5");
            case 20:
                return AppIcons.buildVectorIcon("cevir", "M3.5 12c0-2.2 3.8-4 8.5-4s8.5 1.8 8.5 4-3.8 4-8.5 4", "m10 13.8 2 2.2-2 2.2");
            case 21:
                return AppIcons.buildVectorIcon("ayar", "M5 7h9M18 7h1M5 17h1M10 17h9", "M14 7A2 2 0 1 0 18 7A2 2 0 1 0 14 7Z", "M6 17A2 2 0 1 0 10 17A2 2 0 1 0 6 17Z");
            case 22:
                return AppIcons.buildVectorIcon("kalkan", "M12 3 5 6v5.5c0 4.3 3 7.7 7 9.5 4-1.8 7-5.2 7-9.5V6Z", "m9 12 2 2 4-4");
            case 23:
                return AppIcons.buildVectorIcon("zil", "M6 16.5V11a6 6 0 0 1 12 0v5.5l1.5 1.5h-15Z", "M10 20.5a2 2 0 0 0 4 0");
            case 24:
                return AppIcons.buildVectorIcon("cop", "M4.5 7h15", "M9.5 7V5a1.5 1.5 0 0 1 1.5-1.5h2A1.5 1.5 0 0 1 14.5 5v2", "M6.5 7l.9 11.6a2 2 0 0 0 2 1.9h5.2a2 2 0 0 0 2-1.9L17.5 7", "M10.5 11v5.5M13.5 11v5.5");
            case 25:
                return AppIcons.buildVectorIcon("gecmis", "M4.5 12a7.5 7.5 0 1 0 2.2-5.3L4.5 9", "M4.5 4.5V9H9M12 8v4.5l3 2");
            case 26:
                return AppIcons.buildVectorIcon("kisi", "M8.5 8.5A3.5 3.5 0 1 0 15.5 8.5A3.5 3.5 0 1 0 8.5 8.5Z", "M5 20c.8-3.6 3.6-5.5 7-5.5s6.2 1.9 7 5.5");
            case 27:
                return AppIcons.buildVectorIcon("telefon", "M9.5 3H14.5A2.5 2.5 0 0 1 17 5.5V18.5A2.5 2.5 0 0 1 14.5 21H9.5A2.5 2.5 0 0 1 7 18.5V5.5A2.5 2.5 0 0 1 9.5 3Z", "M11 17.5h2");
            case 28:
                return AppIcons.buildVectorIcon("bulut", "M7.5 18.5h9.5a4 4 0 0 0 .6-8A6 6 0 0 0 6 11a3.8 3.8 0 0 0 1.5 7.5Z");
            // Any index other than 0–28, including negatives, returns this icon rather than
            // throwing.
            default:
                return AppIcons.buildVectorIcon("kapi", "M6 20V6.5L11 4h7v16Z", "M14 12.5h1.5");
        }
    }
}
