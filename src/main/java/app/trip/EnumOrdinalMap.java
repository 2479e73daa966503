package app.trip;

/** RecordKind üzerindeki switch ifadeleri için sıra numarası tablosu. */
public abstract class EnumOrdinalMap {
    public static final int[] $SwitchMap$app$trip$RecordKind;

    static {
        // Indices up to 5 are written, so RecordKind needs at least six constants or class init
        // fails.
        int[] mapping = new int[RecordKind.values().length];
        try {
            RecordKindCompanion companion = RecordKind.Companion;
            // A NoSuchFieldError leaves that slot at 0, like every unlisted slot.
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RecordKindCompanion companion = RecordKind.Companion;
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            RecordKindCompanion companion = RecordKind.Companion;
            mapping[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            RecordKindCompanion companion = RecordKind.Companion;
            mapping[5] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$trip$RecordKind = mapping;
    }
}
