/*
 * Two composable callbacks in one class. Index 0 remembers a StateResetAction over the captured
 * MutableState and passes it to the captured content. Any other index draws Styles.Banner, whose
 * body is a new index-0 instance wrapped by S.f_2.c.
 */
package app.climate.theme;

import app.byd.ui.StateResetAction;
import app.torvetro.ui.Styles;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ThemedContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int switchIndex;
    public final kotlin.jvm.functions.Function3 content;
    public final MutableState state;

    public ThemedContentLambda(kotlin.jvm.functions.Function3 content, MutableState mutableState, int switchIndex) {
        this.switchIndex = switchIndex;
        this.content = content;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (switchIndex) {
            case 0:
                Composer composer = (Composer) composerArg;
                // If the low two bits of the changed value equal 2 and the composer reports it may
                // skip, the body is skipped to its group end; otherwise it runs in full.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-147435247);
                    Object nextSlot = composer.rememberedValue();
                    // The reset action is made only when the slot is empty, on the first
                    // composition at this position. Later recompositions get the stored instance
                    // back, so content sees the same Function0 each time.
                    if (nextSlot == Composer.Companion.getEmpty()) {
                        nextSlot = new StateResetAction(state, 21);
                        composer.updateRememberedValue(nextSlot);
                    }
                    kotlin.jvm.functions.Function0 onReset = (kotlin.jvm.functions.Function0) nextSlot;
                    composer.endReplaceGroup();
                    Integer flags = 6;
                    content.invoke(onReset, composer, flags);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // This branch builds a fresh index-0 lambda over the same content and state
                    // every time it runs.
                    Styles.Banner(false, S.f_2.c(-395362595, new ThemedContentLambda(content, state, 0), composer2), composer2, 48, 1);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
