/*
 * Recomposition callback that calls one of two composables again with the arguments captured at
 * construction; the constructor chosen fixes classId. The Boolean, progress and modifier
 * constructor sets 0 for ComposeScreens.CirculationToggle. The icon, label and progress
 * constructor sets 1 for AppScreenFunctions.iconLabel. The same Object fields serve either
 * argument set.
 */
package app.torvetro.ui;

import app.recording.AppScreenFunctions;
import androidx.compose.runtime.Composer;

public final class RecomposeAction2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int classId;
    /**
     * Holds the Boolean for id 0 or the ImageVector for id 1; the casts in invoke rely on the
     * constructor having set the matching id.
     */
    public final Object $active;
    public final Object $modifier;
    public final long $progress;
    public final int $tab;

    public RecomposeAction2(Boolean active, long progress, androidx.compose.ui.Modifier modifier, int tab) {
        this.classId = 0;
        this.$active = active;
        this.$progress = progress;
        this.$modifier = modifier;
        this.$tab = tab;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = K.d_2.g0(this.$tab | 1);
        switch (this.classId) {
            case 0:
                ComposeScreens.CirculationToggle((Boolean) this.$active, this.$progress, (androidx.compose.ui.Modifier) this.$modifier, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                AppScreenFunctions.iconLabel((androidx.compose.ui.graphics.vector.ImageVector) this.$active, (String) this.$modifier, this.$progress, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }

    public RecomposeAction2(androidx.compose.ui.graphics.vector.ImageVector icon, String label, long progress, int tab) {
        this.classId = 1;
        this.$active = icon;
        this.$modifier = label;
        this.$progress = progress;
        this.$tab = tab;
    }
}
