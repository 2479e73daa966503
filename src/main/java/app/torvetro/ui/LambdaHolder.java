package app.torvetro.ui;

public abstract class LambdaHolder {
    public static final S.a_2 headerContent;
    public static final S.a_2 bodyContent;
    public static final S.a_2 footerContent;

    static {
        ScreenRenderer2 screenRenderer2 = ScreenRenderer2.SCREEN_0;
        headerContent = new S.a_2(-59680453, screenRenderer2, false);
        ScreenRenderer2 screenRenderer22 = ScreenRenderer2.SCREEN_1;
        bodyContent = new S.a_2(227404851, screenRenderer22, false);
        ScreenRenderer2 screenRenderer23 = ScreenRenderer2.SCREEN_2;
        footerContent = new S.a_2(-1176975118, screenRenderer23, false);
    }
}
