/*
 * Captures an enabled flag, a title and two callbacks so one of two composables can be called
 * again with a Composer. The constructor that is used fixes classId. The first parameter order
 * gives 0 and a call to ComposeScreens.TemplateSelectionList, and the second gives 1 and a call to
 * StepScreens.StepDetailScreen. Both targets take the adjusted changed bits and the Composer
 * first, then onClick, onChange, title and enabled in the same order.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui2.StepScreens;

public final class BooleanActionRunner implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final String title;
    public final Function0 onClick;
    public final Function1 onChange;
    public final int changed;
    /**
     * Only the constructors set this field. The two signatures differ in where title sits, which
     * is what lets Java tell them apart.
     */
    public final int classId;

    public BooleanActionRunner(boolean enabled, String title, Function0 onClick, Function1 onChange, int changed) {
        this.enabled = enabled;
        this.title = title;
        this.onClick = onClick;
        this.onChange = onChange;
        this.changed = changed;
        this.classId = 0;
    }

    /**
     * Same fields as the other form. Only the parameter order differs, and it leads to the
     * StepDetailScreen branch.
     */
    public BooleanActionRunner(boolean enabled, Function0 onClick, Function1 onChange, String title, int changed) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.onChange = onChange;
        this.title = title;
        this.changed = changed;
        this.classId = 1;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeScreens.TemplateSelectionList(ComposerKt.changedBits(this.changed | 1), composer, this.onClick, this.onChange, this.title, this.enabled);
                return Unit.INSTANCE;
            // Any value other than 0 ends up here, though the constructors only ever store 1.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                StepScreens.StepDetailScreen(ComposerKt.changedBits(this.changed | 1), composer2, this.onClick, this.onChange, this.title, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
