/*
 * Composes one localized label for a dialog or button slot, and the variant fixed at construction
 * picks which label. invoke takes a Compose Composer and a changed-flags number. It first checks
 * whether the group may be skipped. If it may not, it looks up a localization key through
 * MediaUtilsKt.localize and passes the resulting string to K1_2.b together with the composer. The
 * seven shared instances below are the only ones the shown code creates, and the style-table
 * classes wrap them in composable lambdas.
 */
package app.byd.ui;

import H.K1_2;
import app.input.MediaUtilsKt;
import app.torvetro.ui2.DashboardComponents;
import app.torvetro.ui2.Theme;
import app.torvetro.ui2.ThemeLocal;
import androidx.compose.runtime.Composer;

public final class ActionLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The seven instances differ only in directoryBytes (0 to 6). Instance 6 reaches the default
     * branch, and so would any other number passed to the constructor.
     */
    public static final ActionLambda plateReportAction = new ActionLambda(0);
    public static final ActionLambda fuelReportAction = new ActionLambda(1);
    public static final ActionLambda deviceReportAction = new ActionLambda(2);
    public static final ActionLambda userNameAction = new ActionLambda(3);
    public static final ActionLambda passwordAction = new ActionLambda(4);
    public static final ActionLambda shareAction = new ActionLambda(5);
    public static final ActionLambda titleAction = new ActionLambda(6);
    /**
     * Chooses the branch in invoke. It is set once in the constructor and never changes.
     */
    public final int directoryBytes;

    public ActionLambda(int variant) {
        this.directoryBytes = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.directoryBytes) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The group is skipped only when two things hold: the low two bits of the flags
                // equal 2, and the composer reports it may skip. For example, flags 2 or 6 (6 & 3
                // = 2) can skip, but 3 or 0 always emit again. Skipping jumps to the group end and
                // keeps the previous output.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The key is looked up again on every non-skipped composition, so the string
                    // follows whatever localize returns at that moment.
                    String label = MediaUtilsKt.localize("gr.plakaOrnek");
                    // This branch passes an explicit style to K1_2.b. D0.L_2.a builds it from the
                    // subtitle text style and the palette's extras value, taken from the Theme
                    // read out of ThemeLocal.localTheme. Branches 1 to 4 pass null in that
                    // position instead.
                    K1_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            D0.L_2.a(DashboardComponents.subtitleTextStyle(composer),
                                    ((Theme) composer.consume(ThemeLocal.localTheme)).palette.extras, 0L, null, null, null,
                                    0L, null, 0, 0L, null, null, 16777214),
                            composer, 0, 0, 65534);
                }

                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Branches 1 to 4 are identical except for the localization key.
                    K1_2.b(MediaUtilsKt.localize("bl.silSoru"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070);
                }

                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    K1_2.b(MediaUtilsKt.localize("bl.donanim"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070);
                }

                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    K1_2.b(MediaUtilsKt.localize("bl.kullaniciAdi"), null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }

                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    K1_2.b(MediaUtilsKt.localize("bl.parola"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070);
                }

                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Branches 5 and default pass the body text style from DashboardComponents as
                    // the style argument. Branch 0 uses a subtitle-derived style instead.
                    String label = MediaUtilsKt.localize("tn.paylasilacak");
                    K1_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            DashboardComponents.bodyTextStyle(composer), composer, 0, 0, 65534);
                }

                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String label = MediaUtilsKt.localize("uy.baslik");
                    K1_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            DashboardComponents.bodyTextStyle(composer), composer, 0, 0, 65534);
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
