package app.dashboard;

public abstract class DefaultPaintHolder {
    /**
     * Built once at class load around SlotLambda.first. Every reader shares this instance.
     */
    public static final S.a_2 defaultPaint =
            new S.a_2(1600938306, SlotLambda.first, false);
}
