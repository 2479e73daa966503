/*
 * Builds a static table, sized to the enum's constants at run time, that maps each OlcumDurumu
 * ordinal to a case number from 1 to 6. Ordinals not listed stay 0.
 */
package app.ui2;

import app.torvetro.arac.byd.OlcumDurumu;

// Maps each OlcumDurumu constant to the case index used by switch statements.
public abstract class OlcumDurumuSwitchMap {
    public static final int[] $SwitchMap$app$torvetro$arac$byd$OlcumDurumu;

    static {
        int[] ordinals = new int[OlcumDurumu.values().length];
        // Each entry is guarded on its own. A constant missing at run time raises NoSuchFieldError
        // only for its own entry, and the rest still fill in.
        try {
            ordinals[OlcumDurumu.CALISIYOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OlcumDurumu.HAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OlcumDurumu.ARALIK_DISI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OlcumDurumu.API_HATASI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OlcumDurumu.YOK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OlcumDurumu.OKUNAMADI.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every entry has been attempted.
        $SwitchMap$app$torvetro$arac$byd$OlcumDurumu = ordinals;
    }
}
