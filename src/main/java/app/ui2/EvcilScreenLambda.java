/*
 * Compose content for EvcilActivity that draws its screen for a fixed time value. The themed outer
 * instance creates an inner kind-0 instance with the same activity and time. Theming and the
 * screen therefore share one type, and both branches use the same skip check on the changed flags.
 */
package app.ui2;

import app.torvetro.arac.ui.EvcilActivity;
import app.theme.AppTheme;
import androidx.compose.runtime.Composer;

/**
 * kind 0 renders the activity screen with flags 0. Any other kind wraps that rendering in
 * AppTheme.ThemedContent.
 */
public final class EvcilScreenLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final EvcilActivity activity;
    public final long time;

    /**
     * Note the argument order: activity, then time, with the kind last.
     */
    public EvcilScreenLambda(EvcilActivity activity, long time, int i) {
        this.kind = i;
        this.activity = activity;
        this.time = time;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        long time = this.time;
        EvcilActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    Composer composer2 = (Composer) composer;
                    if ((((Number) i).intValue() & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        int zero = EvcilActivity.zero;
                        // Passes changed flags 0, so renderScreen is told nothing about which
                        // inputs changed.
                        activity.renderScreen(time, composer2, 0);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer3 = (Composer) composer;
                    if ((((Number) i).intValue() & 3) == 2 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                    } else {
                        // Each time this branch runs, it builds a new inner lambda. S.f_2.c
                        // receives it with the fixed key -570411458, and ThemedContent receives 6
                        // as its flags.
                        AppTheme.ThemedContent(S.f_2.c(-570411458, new EvcilScreenLambda(activity, time, 0), composer3), composer3, 6);
                    }
                    return unit;
                }
        }
    }
}
