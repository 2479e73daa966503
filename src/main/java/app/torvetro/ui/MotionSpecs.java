package app.torvetro.ui;

/**
 * Three shared specs, each tied to its own ScreenRenderer2 screen and created once when the class
 * loads.
 */
public abstract class MotionSpecs {
    public static final S.a_2 softSpec;
    public static final S.a_2 mediumSpec;
    public static final S.a_2 stiffSpec;

    static {
        softSpec = new S.a_2(1105878612, ScreenRenderer2.SCREEN_3, false);
        mediumSpec = new S.a_2(833442325, ScreenRenderer2.SCREEN_4, false);
        stiffSpec = new S.a_2(561006038, ScreenRenderer2.SCREEN_5, false);
    }
}
