/*
 * A composable body that calls DashboardScreens.renderDashboard with 0. It skips its group instead
 * when the low two changed bits equal 2 and the composer allows skipping. first and second differ
 * only in kind, which invoke does not read.
 */
package app.dashboard;
import androidx.compose.runtime.Composer;

public final class SlotLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final SlotLambda first = new SlotLambda(0);
    public static final SlotLambda second = new SlotLambda(1);
    public final int kind;

    public SlotLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DashboardScreens.renderDashboard(0, composer);
        }
        return kotlin.Unit.INSTANCE;
    }
}
