package app.trip;

/** ChargeReading (vites) üzerindeki switch ifadeleri için sıra numarası tablosu. */
public abstract class EnumOrdinalMap {
    public static final int[] gearboxModeMap;

    static {
        // Indices up to 5 are written, so ChargeReading needs at least six constants or class init
        // fails.
        int[] mapping = new int[ChargeReading.values().length];
        try {
            ChargeReading.Companion companion = ChargeReading.Companion;
            // A NoSuchFieldError leaves that slot at 0, like every unlisted slot.
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ChargeReading.Companion companion = ChargeReading.Companion;
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ChargeReading.Companion companion = ChargeReading.Companion;
            mapping[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ChargeReading.Companion companion = ChargeReading.Companion;
            mapping[5] = 4;
        } catch (NoSuchFieldError e) {}
        gearboxModeMap = mapping;
    }
}
