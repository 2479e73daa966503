/*
 * Maps each CevreCozucu.Tur ordinal to a switch index: ARABA 1, KAMYON 2, BISIKLET 3, YAYA 4, and
 * any other constant 0. Each assignment sits in its own try, so a constant missing at run time
 * leaves only its own slot at 0 while the rest are filled.
 */
package app.dashboard;

import app.torvetro.arac.byd.CevreCozucu;

// Switch indices for the vehicle types
public abstract class VehicleTypeMap {
    public static final int[] $SwitchMap$app$torvetro$arac$byd$CevreCozucu$Tur;

    static {
        final int[] map = new int[CevreCozucu.Tur.values().length];
        try {
            map[CevreCozucu.Tur.ARABA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CevreCozucu.Tur.KAMYON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CevreCozucu.Tur.BISIKLET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CevreCozucu.Tur.YAYA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$torvetro$arac$byd$CevreCozucu$Tur = map;
    }
}
