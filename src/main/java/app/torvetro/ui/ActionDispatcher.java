/*
 * Holds the arguments of one screen call so it can be called again with a Composer. invoke takes a
 * Composer and an Integer, and classId picks which of three composables gets the stored text,
 * onClick and changed. The Integer is only unboxed, so any second argument that is not a non-null
 * Integer throws.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionDispatcher implements Function2<Object, Object, Object> {
    public final String text;
    public final Function0 onClick;
    public final int changed;
    /**
     * Selects the target in invoke: 0 calls CameraScreens.BackTopBar, 1 calls
     * ComposeScreens.showTextWithBack, and any other value calls
     * ComposeScreens.showClickableLabel.
     */
    public final int classId;

    public ActionDispatcher(String text, Function0 onClick, int changed, int classId) {
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
        this.classId = classId;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed | 1 sets the lowest bit and keeps the others before the value goes
                // through changedBits. For example, a stored 4 becomes 5.
                CameraScreens.BackTopBar(this.text, this.onClick, composer, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeScreens.showTextWithBack(this.text, this.onClick, composer2, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeScreens.showClickableLabel(this.text, this.onClick, composer3, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
