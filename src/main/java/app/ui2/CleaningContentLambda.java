/*
 * Two-level Compose content for TemizlikActivity. The default case wraps a case-0 instance in
 * AppTheme.ThemedContent, and case 0 calls the activity's Content with changed flags 0. Each case
 * skips its body when the low two bits of the flags equal 2 and the composer allows skipping.
 */
package app.ui2;

import app.theme.AppTheme;
import app.torvetro.arac.ui.TemizlikActivity;
import androidx.compose.runtime.Composer;

public final class CleaningContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int caseId;
    public final TemizlikActivity activity;

    public CleaningContentLambda(TemizlikActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        TemizlikActivity temizlikActivity = this.activity;
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    int defaultValue = TemizlikActivity.DEFAULT_VALUE;
                    // Passing 0 as the changed flags leaves Content to decide for itself whether
                    // it can skip.
                    temizlikActivity.Content(0, composer);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    AppTheme.ThemedContent(
                            S.f_2.c(1277647878, new CleaningContentLambda(temizlikActivity, 0), composer2),
                            composer2,
                            6
                    );
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
