/*
 * Maps each CevreCozucu.CizgiTipi ordinal to a switch index: DUZ to 1, KESIKLI to 2, and any other
 * constant to 0. A constant missing at run time leaves its slot at 0 instead of failing.
 */
package app.dashboard;

import app.torvetro.arac.byd.CevreCozucu;

// Switch indices for the line types
public abstract class LineTypeMap {
    public static final int[] $SwitchMap$app$torvetro$arac$byd$CevreCozucu$CizgiTipi;

    static {
        final int[] map = new int[CevreCozucu.CizgiTipi.values().length];
        try {
            map[CevreCozucu.CizgiTipi.DUZ.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CevreCozucu.CizgiTipi.KESIKLI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$torvetro$arac$byd$CevreCozucu$CizgiTipi = map;
    }
}
