/*
 * Builds, once at class load, an array indexed by CevreCozucu.Tur ordinal that maps ARABA to 1,
 * KAMYON to 2, BISIKLET to 3 and YAYA to 4. Any other constant is left at 0.
 */
package app.torvetro.ui;

import app.torvetro.arac.byd.CevreCozucu;

// Ordinal lookup table used by switches over CevreCozucu.Tur.
public abstract class EnvironmentTypeMapping {
    public static final int[] $SwitchMap$app$torvetro$arac$byd$CevreCozucu$Tur;

    static {
        int[] ordinals = new int[CevreCozucu.Tur.values().length];
        // Each entry has its own try, so a constant absent from the enum at run time leaves only
        // its own slot at 0 instead of failing class initialization.
        try {
            ordinals[CevreCozucu.Tur.ARABA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CevreCozucu.Tur.KAMYON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CevreCozucu.Tur.BISIKLET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CevreCozucu.Tur.YAYA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$torvetro$arac$byd$CevreCozucu$Tur = ordinals;
    }
}
