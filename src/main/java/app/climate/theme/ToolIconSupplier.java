/*
 * Builds one vector icon per invoke() call, chosen by the index fixed at construction. Each branch
 * hands a name and one or more SVG path strings to AppIcons.buildVectorIcon, and any index outside
 * 0–28 falls through to the default icon.
 */
package app.climate.theme;

import kotlin.jvm.functions.Function0;

/**
 * Function0 lets an instance stand in for a no-argument lambda; each invoke() call runs
 * buildVectorIcon again.
 */
public final class ToolIconSupplier implements Function0<Object> {
    /**
     * Final, so one instance always takes the same branch of invoke().
     */
    public final int index;

    public ToolIconSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Path strings follow SVG syntax: uppercase commands take absolute coordinates, lowercase
        // ones offsets from the current point, and Z closes the shape.
        switch (this.index) {
            case 0:
                return AppIcons.buildVectorIcon("grafik", "M4 19.5h16", "M7 16v-5M11 16V7M15 16v-7M19 16v-3");
            case 1:
                // Three strings layer one icon: an outer circle of radius 8.5 spanning (3.5,12) to
                // (20.5,12), an inner circle of radius 3.5 from (8.5,12) to (15.5,12), and four
                // spokes such as (12,3.5) to (12,8.5).
                return AppIcons.buildVectorIcon("lastik", "M3.5 12A8.5 8.5 0 1 0 20.5 12A8.5 8.5 0 1 0 3.5 12Z", "M8.5 12A3.5 3.5 0 1 0 15.5 12A3.5 3.5 0 1 0 8.5 12Z", "M12 3.5v5M12 15.5v5M3.5 12h5M15.5 12h5");
            case 2:
                return AppIcons.buildVectorIcon("pil", "M5 7h11.5a2.5 2.5 0 0 1 2.5 2.5v5a2.5 2.5 0 0 1-2.5 2.5H5a2.5 2.5 0 0 1-2.5-2.5v-5A2.5 2.5 0 0 1 5 7Z", "M21.5 10.5v3", "M5.5 10v4M8.5 10v4M11.5 10v4");
            case 3:
                // The second string starts at (15.5,8.5) and applies relative lines to
                // (13.5,13.5), (8.5,15.5) and (10.5,10.5) before Z returns to the start.
                return AppIcons.buildVectorIcon("pusula", "M3 12A9 9 0 1 0 21 12A9 9 0 1 0 3 12Z", "m15.5 8.5-2 5-5 2 2-5Z");
            case 4:
                // A6 6 0 1 0 18 12 then back to (6,12) draws two half arcs, a circle of radius 6
                // centred at (12,12).
                return AppIcons.buildVectorIcon("fren", "M6 12A6 6 0 1 0 18 12A6 6 0 1 0 6 12Z", "M5 6.5a9.5 9.5 0 0 0 0 11M19 6.5a9.5 9.5 0 0 1 0 11");
            case 5:
                return AppIcons.buildVectorIcon("buz", "M3.5 18c2.5-7 14.5-7 17 0Z", "M8.5 13.5c-.8-1.2.8-2 0-3.3M12 13c-.8-1.2.8-2 0-3.3M15.5 13.5c-.8-1.2.8-2 0-3.3");
            case 6:
                return AppIcons.buildVectorIcon("tavan", "M7 3.5h10a3 3 0 0 1 3 3v11a3 3 0 0 1-3 3H7a3 3 0 0 1-3-3v-11a3 3 0 0 1 3-3Z", "M7.5 7h9v6.5h-9Z");
            case 7:
                return AppIcons.buildVectorIcon("dongu", "M4 16.5h13.5a3 3 0 0 0 0-6H7", "m9.5 8-2.5 2.5L9.5 13", "M6.5 16.5c-1.8 0-3-1.3-3-3");
            case 8:
                // Case 10 is the same chevron shape shifted; both use relative line pairs after a
                // leading m.
                return AppIcons.buildVectorIcon("geri", "m14.5 6-6 6 6 6");
            case 9:
                return AppIcons.buildVectorIcon("geriOk", "M9 14 4 9l5-5", "M4 9h10.5a5.5 5.5 0 0 1 0 11H11");
            case 10:
                return AppIcons.buildVectorIcon("sol", "m14.5 5.5-6.5 6.5 6.5 6.5");
            case 11:
                return AppIcons.buildVectorIcon("sag", "m9.5 5.5 6.5 6.5-6.5 6.5");
            case 12:
                return AppIcons.buildVectorIcon("arkaBuz", "M6 6.5h12a2.5 2.5 0 0 1 2.5 2.5v6a2.5 2.5 0 0 1-2.5 2.5H6A2.5 2.5 0 0 1 3.5 15V9A2.5 2.5 0 0 1 6 6.5Z", "M8 10c1 .7 2-.7 3 0s2-.7 3 0 2-.7 3 0M8 13.5c1 .7 2-.7 3 0s2-.7 3 0 2-.7 3 0");
            case 13:
                return AppIcons.buildVectorIcon("koltuk", "M7 3.5c-1 0-1.6.9-1.4 1.9L7.5 14h8.5", "M7.5 14 6 20.5M16 14l1.5 3.5h-11", "M15 6.5c.8 1 .8 2 0 3M18 6.5c.8 1 .8 2 0 3");
            case 14:
                return AppIcons.buildVectorIcon("fan", "M10.8 16.4a6.1 6.1 0 0 1-8.6-7l5.4 1.4a6.1 6.1 0 0 1 7-8.6l-1.4 5.4a6.1 6.1 0 0 1 8.6 7l-5.4-1.4a6.1 6.1 0 0 1-7 8.6l1.4-5.4Z", "M11 12a1 1 0 1 0 2 0a1 1 0 1 0-2 0Z");
            case 15:
                return AppIcons.buildVectorIcon("guc", "M12 3.5v8", "M7.2 6.4a7.5 7.5 0 1 0 9.6 0");
            case 16:
                // With lowercase a the arc endpoint is an offset: a…17 0 reaches (20.5,12) and
                // a…-17 0 returns to (3.5,12), a circle of radius 8.5 centred at (12,12).
                return AppIcons.buildVectorIcon("direksiyon", "M3.5 12a8.5 8.5 0 1 0 17 0a8.5 8.5 0 1 0-17 0Z", "M10 12.5a2 2 0 1 0 4 0a2 2 0 1 0-4 0Z", "M3.8 10.6c2.6-.8 5.2-.4 6.4 1.2M20.2 10.6c-2.6-.8-5.2-.4-6.4 1.2M12 14.5v6");
            case 17:
                return AppIcons.buildVectorIcon("koltukHava", "M7 3.5c-1 0-1.6.9-1.4 1.9L7.5 14h8.5", "M7.5 14 6 20.5M16 14l1.5 3.5h-11", "M13 6h5a1.5 1.5 0 1 0-1.5-1.5M13 9.5h6.5");
            case 18:
                return AppIcons.buildVectorIcon("perde", "M7 3.5h10a3 3 0 0 1 3 3v11a3 3 0 0 1-3 3H7a3 3 0 0 1-3-3v-11a3 3 0 0 1 3-3Z", "M7.5 7.5h9M7.5 10.5h9M7.5 13.5h9");
            case 19:
                return AppIcons.buildVectorIcon("muzik", "M9 18V6l10-2v12", "M3 18A3 3 0 1 0 9 18A3 3 0 1 0 3 18Z", "M13 16A3 3 0 1 0 19 16A3 3 0 1 0 13 16Z");
            case 20:
                return AppIcons.buildVectorIcon("boyut", "M14 20h6v-6M20 20l-7-7M10 4H4v6M4 4l7 7");
            case 21:
                return AppIcons.buildVectorIcon("katman", "m12 3 9 5-9 5-9-5Z", "m3 13 9 5 9-5");
            case 22:
                // Four bars rise from y 19.5 with heights 3, 6.5, 9.5 and 13; the first two use
                // relative v, the last two absolute V to 10 and 6.5.
                return AppIcons.buildVectorIcon("sinyal", "M4.6 19.5v-3M9.8 19.5v-6.5M15 19.5V10M20.2 19.5V6.5");
            case 23:
                return AppIcons.buildVectorIcon("yildiz", "M12 3.5l1.9 4.6 4.9.4-3.7 3.2 1.1 4.8L12 14l-4.2 2.5 1.1-4.8-3.7-3.2 4.9-.4Z");
            case 24:
                return AppIcons.buildVectorIcon("harita", "M9 4 3 6.5v13.5l6-2.5 6 2.5 6-2.5V4l-6 2.5Z", "M9 4v13.5M15 6.5V20");
            case 25:
                return AppIcons.buildVectorIcon("kure", "M3 12A9 9 0 1 0 21 12A9 9 0 1 0 3 12Z", "M3 12h18M12 3c2.8 3 2.8 15 0 18M12 3c-2.8 3-2.8 15 0 18");
            case 26:
                return AppIcons.buildVectorIcon("bt", "m7 7.5 10 9L12 21V3l5 4.5-10 9");
            case 27:
                return AppIcons.buildVectorIcon("gunes", "M7.5 12A4.5 4.5 0 1 0 16.5 12A4.5 4.5 0 1 0 7.5 12Z", "M12 2.5v2M12 19.5v2M2.5 12h2M19.5 12h2M5.3 5.3l1.4 1.4M17.3 17.3l1.4 1.4M5.3 18.7l1.4-1.4M17.3 6.7l1.4-1.4");
            case 28:
                return AppIcons.buildVectorIcon("parcali", "M5 8A3 3 0 1 0 11 8A3 3 0 1 0 5 8Z", "M8 2v1.2M2 8h1.2M3.8 3.8l.9.9M12.2 3.8l-.9.9", "M17.5 20H9.5a4 4 0 1 1 1-7.9 5 5 0 0 1 9.3 2.4 2.8 2.8 0 0 1-2.3 5.5Z");
            // Any index other than 0–28, negatives included, returns this icon instead of
            // throwing.
            default:
                return AppIcons.buildVectorIcon("yagmur", "M17.5 15H8a5 5 0 1 1 1.3-9.8A6 6 0 0 1 20.6 8a3.5 3.5 0 0 1-3.1 7Z", "M8.5 18.5l-1 2.5M12.5 18.5l-1 2.5M16.5 18.5l-1 2.5");
        }
    }
}
