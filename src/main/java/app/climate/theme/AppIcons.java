package app.climate.theme;

import app.lazy.AppUtils;

/**
 * Holds one deferred icon per field, each built from a supplier class and an index. Within each
 * supplier class every index is used once. GeneralIconSupplier, ArtworkLoader and ToolIconSupplier
 * each cover 0 to 29, and ActionIconSupplier covers 0 to 11 here. A field reusing an index gives a
 * second holder for the same supplier input, not a new icon.
 */
public abstract class AppIcons {

    /**
     * Fields initialised at their declaration run in textual order, before the static block, so
     * these holders exist before any field assigned there.
     */
    public static final A3.l_2 lazyIcon1 = AppUtils.createLazyValue(new GeneralIconSupplier(0));
    public static final A3.l_2 lazyIcon2 = AppUtils.createLazyValue(new GeneralIconSupplier(6));
    public static final A3.l_2 lazyIcon3 = AppUtils.createLazyValue(new GeneralIconSupplier(18));
    public static final A3.l_2 lazyIcon4 = AppUtils.createLazyValue(new ArtworkLoader(0));
    public static final A3.l_2 lazyIcon5 = AppUtils.createLazyValue(new ArtworkLoader(12));
    public static final A3.l_2 lazyIcon6 = AppUtils.createLazyValue(new ArtworkLoader(24));
    public static final A3.l_2 lazyIcon7 = AppUtils.createLazyValue(new ToolIconSupplier(6));
    public static final A3.l_2 lazyIcon8 = AppUtils.createLazyValue(new ToolIconSupplier(18));
    public static final A3.l_2 lazyIcon9 = AppUtils.createLazyValue(new ActionIconSupplier(1));
    public static final A3.l_2 lazyIcon10 = AppUtils.createLazyValue(new GeneralIconSupplier(2));
    public static final A3.l_2 lazyIcon11 = AppUtils.createLazyValue(new ArtworkLoader(5));
    public static final A3.l_2 lazyIcon12 = AppUtils.createLazyValue(new ArtworkLoader(16));
    public static final A3.l_2 lazyIcon13 = AppUtils.createLazyValue(new ArtworkLoader(27));
    public static final A3.l_2 lazyIcon14 = AppUtils.createLazyValue(new ToolIconSupplier(8));
    public static final A3.l_2 lazyIcon15 = AppUtils.createLazyValue(new ToolIconSupplier(19));
    public static final A3.l_2 lazyIcon16 = AppUtils.createLazyValue(new ActionIconSupplier(0));
    public static final A3.l_2 lazyIcon17 = AppUtils.createLazyValue(new ActionIconSupplier(11));
    public static final A3.l_2 lazyIcon18 = AppUtils.createLazyValue(new GeneralIconSupplier(3));
    public static final A3.l_2 lazyIcon19 = AppUtils.createLazyValue(new GeneralIconSupplier(4));
    public static final A3.l_2 lazyIcon20 = AppUtils.createLazyValue(new GeneralIconSupplier(5));
    public static final A3.l_2 lazyIcon21 = AppUtils.createLazyValue(new GeneralIconSupplier(7));
    public static final A3.l_2 lazyIcon22 = AppUtils.createLazyValue(new GeneralIconSupplier(8));
    public static final A3.l_2 lazyIcon23 = AppUtils.createLazyValue(new GeneralIconSupplier(9));
    public static final A3.l_2 lazyIcon24 = AppUtils.createLazyValue(new GeneralIconSupplier(10));
    public static final A3.l_2 lazyIcon25 = AppUtils.createLazyValue(new GeneralIconSupplier(11));
    public static final A3.l_2 lazyIcon26 = AppUtils.createLazyValue(new GeneralIconSupplier(12));
    public static final A3.l_2 lazyIcon27 = AppUtils.createLazyValue(new GeneralIconSupplier(14));
    public static final A3.l_2 lazyIcon28 = AppUtils.createLazyValue(new GeneralIconSupplier(15));
    /**
     * These are blank finals assigned only in the static block below. Each must be assigned
     * exactly once there or the class does not compile.
     */
    public static final A3.l_2 lazyIcon30;
    public static final A3.l_2 lazyIcon32;
    public static final A3.l_2 lazyIcon33;
    public static final A3.l_2 lazyIcon34;
    public static final A3.l_2 lazyIcon35;
    public static final A3.l_2 lazyIcon36;
    public static final A3.l_2 lazyIcon37;
    public static final A3.l_2 lazyIcon38;
    public static final A3.l_2 lazyIcon39;
    public static final A3.l_2 lazyIcon40;
    /**
     * lazyIcon102 sits between 40 and 41 and holds GeneralIconSupplier(29). Field numbers do not
     * follow supplier indexes.
     */
    public static final A3.l_2 lazyIcon102;
    public static final A3.l_2 lazyIcon41;
    public static final A3.l_2 lazyIcon42;
    public static final A3.l_2 lazyIcon43;
    public static final A3.l_2 lazyIcon44;
    public static final A3.l_2 lazyIcon45;
    public static final A3.l_2 lazyIcon46;
    public static final A3.l_2 lazyIcon47;
    public static final A3.l_2 lazyIcon48;
    public static final A3.l_2 lazyIcon49;
    public static final A3.l_2 lazyIcon50;
    public static final A3.l_2 lazyIcon51;
    public static final A3.l_2 lazyIcon52;
    public static final A3.l_2 lazyIcon53;
    public static final A3.l_2 lazyIcon54;
    public static final A3.l_2 lazyIcon55;
    public static final A3.l_2 lazyIcon56;
    public static final A3.l_2 lazyIcon57;
    public static final A3.l_2 lazyIcon58;
    public static final A3.l_2 lazyIcon59;
    public static final A3.l_2 lazyIcon60;
    public static final A3.l_2 lazyIcon61;
    public static final A3.l_2 lazyIcon62;
    public static final A3.l_2 lazyIcon63;
    public static final A3.l_2 lazyIcon64;
    public static final A3.l_2 lazyIcon65;
    public static final A3.l_2 lazyIcon66;
    public static final A3.l_2 lazyIcon67;
    public static final A3.l_2 lazyIcon68;
    public static final A3.l_2 lazyIcon69;
    public static final A3.l_2 lazyIcon70;
    public static final A3.l_2 lazyIcon71;
    public static final A3.l_2 lazyIcon72;
    public static final A3.l_2 lazyIcon73;
    public static final A3.l_2 lazyIcon74;
    public static final A3.l_2 lazyIcon75;
    public static final A3.l_2 lazyIcon76;
    public static final A3.l_2 lazyIcon77;
    public static final A3.l_2 lazyIcon78;
    public static final A3.l_2 lazyIcon79;
    public static final A3.l_2 lazyIcon80;
    public static final A3.l_2 lazyIcon81;
    public static final A3.l_2 lazyIcon82;
    public static final A3.l_2 lazyIcon83;
    public static final A3.l_2 lazyIcon84;
    public static final A3.l_2 lazyIcon85;
    public static final A3.l_2 lazyIcon86;
    public static final A3.l_2 lazyIcon87;
    public static final A3.l_2 lazyIcon88;
    public static final A3.l_2 lazyIcon89;
    public static final A3.l_2 lazyIcon90;
    public static final A3.l_2 lazyIcon91;
    public static final A3.l_2 lazyIcon92;
    public static final A3.l_2 lazyIcon93;
    public static final A3.l_2 lazyIcon94;
    public static final A3.l_2 lazyIcon95;
    public static final A3.l_2 lazyIcon96;
    public static final A3.l_2 lazyIcon97;
    public static final A3.l_2 lazyIcon98;
    public static final A3.l_2 lazyIcon99;
    public static final A3.l_2 lazyIcon100;
    public static final A3.l_2 lazyIcon101;
    public static final A3.l_2 lazyIcon103;

    static {
        // The lazy value is created but never kept.
        AppUtils.createLazyValue(new GeneralIconSupplier(16));
        // Field numbers skip 29 and 31. lazyIcon30 holds index 17 and lazyIcon32 holds index 19.
        lazyIcon30 = AppUtils.createLazyValue(new GeneralIconSupplier(17));
        lazyIcon32 = AppUtils.createLazyValue(new GeneralIconSupplier(19));
        lazyIcon33 = AppUtils.createLazyValue(new GeneralIconSupplier(20));
        lazyIcon34 = AppUtils.createLazyValue(new GeneralIconSupplier(21));
        lazyIcon35 = AppUtils.createLazyValue(new GeneralIconSupplier(22));
        lazyIcon36 = AppUtils.createLazyValue(new GeneralIconSupplier(23));
        lazyIcon37 = AppUtils.createLazyValue(new GeneralIconSupplier(25));
        lazyIcon38 = AppUtils.createLazyValue(new GeneralIconSupplier(26));
        lazyIcon39 = AppUtils.createLazyValue(new GeneralIconSupplier(27));
        lazyIcon40 = AppUtils.createLazyValue(new GeneralIconSupplier(28));
        lazyIcon102 = AppUtils.createLazyValue(new GeneralIconSupplier(29));
        // ArtworkLoader indexes 0, 5, 12, 16, 24 and 27 are taken by declared fields above, so
        // this run skips them.
        lazyIcon41 = AppUtils.createLazyValue(new ArtworkLoader(1));
        lazyIcon42 = AppUtils.createLazyValue(new ArtworkLoader(2));
        lazyIcon43 = AppUtils.createLazyValue(new ArtworkLoader(3));
        lazyIcon44 = AppUtils.createLazyValue(new ArtworkLoader(4));
        lazyIcon45 = AppUtils.createLazyValue(new ArtworkLoader(6));
        lazyIcon46 = AppUtils.createLazyValue(new ArtworkLoader(7));
        lazyIcon47 = AppUtils.createLazyValue(new ArtworkLoader(8));
        lazyIcon48 = AppUtils.createLazyValue(new ArtworkLoader(9));
        lazyIcon49 = AppUtils.createLazyValue(new ArtworkLoader(10));
        lazyIcon50 = AppUtils.createLazyValue(new ArtworkLoader(11));
        lazyIcon51 = AppUtils.createLazyValue(new ArtworkLoader(13));
        lazyIcon52 = AppUtils.createLazyValue(new ArtworkLoader(14));
        lazyIcon53 = AppUtils.createLazyValue(new ArtworkLoader(15));
        lazyIcon54 = AppUtils.createLazyValue(new ArtworkLoader(17));
        lazyIcon55 = AppUtils.createLazyValue(new ArtworkLoader(18));
        lazyIcon56 = AppUtils.createLazyValue(new ArtworkLoader(19));
        lazyIcon57 = AppUtils.createLazyValue(new ArtworkLoader(20));
        lazyIcon58 = AppUtils.createLazyValue(new ArtworkLoader(21));
        lazyIcon59 = AppUtils.createLazyValue(new ArtworkLoader(22));
        lazyIcon60 = AppUtils.createLazyValue(new ArtworkLoader(23));
        lazyIcon61 = AppUtils.createLazyValue(new ArtworkLoader(25));
        lazyIcon62 = AppUtils.createLazyValue(new ArtworkLoader(26));
        lazyIcon63 = AppUtils.createLazyValue(new ArtworkLoader(28));
        lazyIcon64 = AppUtils.createLazyValue(new ArtworkLoader(29));
        // ToolIconSupplier indexes 6, 8, 18 and 19 are taken by declared fields above.
        lazyIcon65 = AppUtils.createLazyValue(new ToolIconSupplier(0));
        lazyIcon66 = AppUtils.createLazyValue(new ToolIconSupplier(1));
        lazyIcon67 = AppUtils.createLazyValue(new ToolIconSupplier(2));
        lazyIcon68 = AppUtils.createLazyValue(new ToolIconSupplier(3));
        lazyIcon69 = AppUtils.createLazyValue(new ToolIconSupplier(4));
        lazyIcon70 = AppUtils.createLazyValue(new ToolIconSupplier(5));
        lazyIcon71 = AppUtils.createLazyValue(new ToolIconSupplier(7));
        lazyIcon72 = AppUtils.createLazyValue(new ToolIconSupplier(9));
        lazyIcon73 = AppUtils.createLazyValue(new ToolIconSupplier(10));
        lazyIcon74 = AppUtils.createLazyValue(new ToolIconSupplier(11));
        lazyIcon75 = AppUtils.createLazyValue(new ToolIconSupplier(12));
        lazyIcon76 = AppUtils.createLazyValue(new ToolIconSupplier(13));
        lazyIcon77 = AppUtils.createLazyValue(new ToolIconSupplier(14));
        lazyIcon78 = AppUtils.createLazyValue(new ToolIconSupplier(15));
        lazyIcon79 = AppUtils.createLazyValue(new ToolIconSupplier(16));
        lazyIcon80 = AppUtils.createLazyValue(new ToolIconSupplier(17));
        lazyIcon81 = AppUtils.createLazyValue(new ToolIconSupplier(20));
        lazyIcon82 = AppUtils.createLazyValue(new ToolIconSupplier(21));
        lazyIcon83 = AppUtils.createLazyValue(new ToolIconSupplier(22));
        lazyIcon84 = AppUtils.createLazyValue(new ToolIconSupplier(23));
        lazyIcon85 = AppUtils.createLazyValue(new ToolIconSupplier(24));
        lazyIcon86 = AppUtils.createLazyValue(new ToolIconSupplier(25));
        lazyIcon87 = AppUtils.createLazyValue(new ToolIconSupplier(26));
        lazyIcon88 = AppUtils.createLazyValue(new ToolIconSupplier(27));
        lazyIcon89 = AppUtils.createLazyValue(new ToolIconSupplier(28));
        lazyIcon90 = AppUtils.createLazyValue(new ToolIconSupplier(29));
        // ActionIconSupplier indexes 0, 1 and 11 are taken by declared fields above. Index 28 is
        // used by TextStyles instead.
        lazyIcon91 = AppUtils.createLazyValue(new ActionIconSupplier(2));
        lazyIcon92 = AppUtils.createLazyValue(new ActionIconSupplier(3));
        lazyIcon93 = AppUtils.createLazyValue(new ActionIconSupplier(4));
        lazyIcon94 = AppUtils.createLazyValue(new ActionIconSupplier(5));
        lazyIcon95 = AppUtils.createLazyValue(new ActionIconSupplier(6));
        lazyIcon96 = AppUtils.createLazyValue(new ActionIconSupplier(7));
        lazyIcon97 = AppUtils.createLazyValue(new ActionIconSupplier(8));
        lazyIcon98 = AppUtils.createLazyValue(new ActionIconSupplier(9));
        lazyIcon99 = AppUtils.createLazyValue(new ActionIconSupplier(10));
        // These three fill the GeneralIconSupplier gaps at 1, 13 and 24.
        lazyIcon100 = AppUtils.createLazyValue(new GeneralIconSupplier(1));
        lazyIcon101 = AppUtils.createLazyValue(new GeneralIconSupplier(13));
        lazyIcon103 = AppUtils.createLazyValue(new GeneralIconSupplier(24));
    }

    /**
     * Builds a square icon of 24 by 24 with a 24 by 24 viewport, so one path unit maps to one size
     * unit. Each string becomes one path, added in argument order. With no strings the icon has no
     * paths.
     */
    public static i0.f_2 buildVectorIcon(String name, String... pathData) {
        float size = 24;
        i0.e_2 vectorBuilder = new i0.e_2(name, size, size, 24.0f, 24.0f, 0L, 0, false, 224);
        for (String path : pathData) {
            // Every path gets the same brush, 1.75f and the other fixed arguments. The trailing
            // constant goes with which argument slots are filled; the badge builder fills other
            // slots and passes 16374. Change slots and constant together.
            i0.e_2.b(vectorBuilder, i0.G_2.a(path), 0, null, null, 0.0f, new d0.X_2(d0.u_2.b), 0.0f, 1.75f, 1, 1, 0.0f, 15446);
        }
        return vectorBuilder.c();
    }

    public static i0.f_2 buildBadgeIcon(String name, String... pathData) {
        // Size 43 by 20 against a 58.5 by 27 viewport, so one size unit spans about 1.36 viewport
        // units across and 1.35 down. The aspect ratios are close but not equal, 2.15 against
        // about 2.17.
        i0.e_2 vectorBuilder = new i0.e_2(name, 43, 20, 58.5f, 27.0f, 0L, 0, false, 224);
        // This call before the paths and d() after them must stay paired, and both must come
        // before c().
        i0.e_2.a(vectorBuilder, null, -24.0f, -16.5f, null, 319);
        for (String path : pathData) {
            i0.e_2.b(vectorBuilder, i0.G_2.a(path), 0, null, new d0.X_2(d0.u_2.b), 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16374);
        }
        vectorBuilder.d();
        return vectorBuilder.c();
    }

    /**
     * Each getter reads its holder through getValue and casts to i0.f_2. A supplier yielding
     * another type fails here with ClassCastException.
     */
    public static i0.f_2 getLazyIcon1() {
        return (i0.f_2) lazyIcon1.getValue();
    }

    public static i0.f_2 getLazyIcon10() {
        return (i0.f_2) lazyIcon10.getValue();
    }

    public static i0.f_2 getLazyIcon102() {
        return (i0.f_2) lazyIcon102.getValue();
    }

    public static i0.f_2 getLazyIcon11() {
        return (i0.f_2) lazyIcon11.getValue();
    }

    public static i0.f_2 getLazyIcon12() {
        return (i0.f_2) lazyIcon12.getValue();
    }

    public static i0.f_2 getLazyIcon13() {
        return (i0.f_2) lazyIcon13.getValue();
    }

    public static i0.f_2 getLazyIcon14() {
        return (i0.f_2) lazyIcon14.getValue();
    }

    public static i0.f_2 getLazyIcon15() {
        return (i0.f_2) lazyIcon15.getValue();
    }

    public static i0.f_2 getLazyIcon16() {
        return (i0.f_2) lazyIcon16.getValue();
    }

    public static i0.f_2 getLazyIcon17() {
        return (i0.f_2) lazyIcon17.getValue();
    }

    public static i0.f_2 getLazyIcon20() {
        return (i0.f_2) lazyIcon20.getValue();
    }

    public static i0.f_2 getLazyIcon21() {
        return (i0.f_2) lazyIcon21.getValue();
    }

    public static i0.f_2 getLazyIcon22() {
        return (i0.f_2) lazyIcon22.getValue();
    }

    public static i0.f_2 getLazyIcon23() {
        return (i0.f_2) lazyIcon23.getValue();
    }

    public static i0.f_2 getLazyIcon25() {
        return (i0.f_2) lazyIcon25.getValue();
    }

    public static i0.f_2 getLazyIcon26() {
        return (i0.f_2) lazyIcon26.getValue();
    }

    public static i0.f_2 getLazyIcon27() {
        return (i0.f_2) lazyIcon27.getValue();
    }

    public static i0.f_2 getLazyIcon28() {
        return (i0.f_2) lazyIcon28.getValue();
    }

    /**
     * From here on many getter numbers differ from the field they read: getLazyIcon29 reads
     * lazyIcon30, and getLazyIcon31 reads lazyIcon32. Go by the field, not the getter name.
     */
    public static i0.f_2 getLazyIcon29() {
        return (i0.f_2) lazyIcon30.getValue();
    }

    public static i0.f_2 getLazyIcon3() {
        return (i0.f_2) lazyIcon3.getValue();
    }

    public static i0.f_2 getLazyIcon31() {
        return (i0.f_2) lazyIcon32.getValue();
    }

    public static i0.f_2 getLazyIcon32() {
        return (i0.f_2) lazyIcon33.getValue();
    }

    public static i0.f_2 getLazyIcon33() {
        return (i0.f_2) lazyIcon34.getValue();
    }

    public static i0.f_2 getLazyIcon34() {
        return (i0.f_2) lazyIcon35.getValue();
    }

    /**
     * getLazyIcon35 reads lazyIcon37, while getLazyIcon36 reads lazyIcon36.
     */
    public static i0.f_2 getLazyIcon35() {
        return (i0.f_2) lazyIcon37.getValue();
    }

    public static i0.f_2 getLazyIcon36() {
        return (i0.f_2) lazyIcon36.getValue();
    }

    /**
     * getLazyIcon38 and getLazyIcon39 read the declared ArtworkLoader fields lazyIcon6 and
     * lazyIcon4. getLazyIcon4 reads lazyIcon5.
     */
    public static i0.f_2 getLazyIcon38() {
        return (i0.f_2) lazyIcon6.getValue();
    }

    public static i0.f_2 getLazyIcon39() {
        return (i0.f_2) lazyIcon4.getValue();
    }

    public static i0.f_2 getLazyIcon4() {
        return (i0.f_2) lazyIcon5.getValue();
    }

    public static i0.f_2 getLazyIcon40() {
        return (i0.f_2) lazyIcon40.getValue();
    }

    /**
     * getLazyIcon42, 43 and 44 read lazyIcon44, 42 and 43, in that order.
     */
    public static i0.f_2 getLazyIcon42() {
        return (i0.f_2) lazyIcon44.getValue();
    }

    public static i0.f_2 getLazyIcon43() {
        return (i0.f_2) lazyIcon42.getValue();
    }

    public static i0.f_2 getLazyIcon44() {
        return (i0.f_2) lazyIcon43.getValue();
    }

    public static i0.f_2 getLazyIcon51() {
        return (i0.f_2) lazyIcon52.getValue();
    }

    public static i0.f_2 getLazyIcon57() {
        return (i0.f_2) lazyIcon58.getValue();
    }

    public static i0.f_2 getLazyIcon62() {
        return (i0.f_2) lazyIcon63.getValue();
    }

    public static i0.f_2 getLazyIcon66() {
        return (i0.f_2) lazyIcon67.getValue();
    }

    public static i0.f_2 getLazyIcon70() {
        return (i0.f_2) lazyIcon71.getValue();
    }

    public static i0.f_2 getLazyIcon72() {
        return (i0.f_2) lazyIcon73.getValue();
    }

    public static i0.f_2 getLazyIcon73() {
        return (i0.f_2) lazyIcon74.getValue();
    }

    /**
     * getLazyIcon78 reads lazyIcon9, which holds ActionIconSupplier(1).
     */
    public static i0.f_2 getLazyIcon78() {
        return (i0.f_2) lazyIcon9.getValue();
    }

    /**
     * This one reads the field with its own number.
     */
    public static i0.f_2 getLazyIcon79() {
        return (i0.f_2) lazyIcon79.getValue();
    }

    public static i0.f_2 getLazyIcon85() {
        return (i0.f_2) lazyIcon86.getValue();
    }

    public static i0.f_2 getLazyIcon96() {
        return (i0.f_2) lazyIcon97.getValue();
    }

    public static i0.f_2 getLazyIcon97() {
        return (i0.f_2) lazyIcon98.getValue();
    }
}
