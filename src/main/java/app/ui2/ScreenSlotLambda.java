/*
 * Compose content for a slot chosen by page. Pages 0 and 1 pass onAction, together with a static
 * content lambda, to H.P0_2.e. Every other page shows a text button labelled with the genel.kapat
 * string that runs onAction. Each branch first applies the skip check on the changed flags, so
 * nothing is redrawn when inputs are unchanged and the composer allows skipping.
 */
package app.ui2;

import app.input.MediaUtilsKt;
import app.torvetro.ui.DashboardComponents;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ScreenSlotLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int page;
    public final kotlin.jvm.functions.Function0 onAction;

    /**
     * page is fixed for each instance, and any value other than 0 or 1 selects the button branch.
     */
    public ScreenSlotLambda(int page, kotlin.jvm.functions.Function0 onAction) {
        this.page = page;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (page) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The content lambda is read from the static field each time this branch
                        // runs, and not captured at construction.
                        ComposableLambda content = CameraSettings.contentLambda;
                        // Pages 0 and 1 share this call shape and differ only in the content
                        // lambda; the flag values 805306368 and 510 are passed unchanged.
                        H.P0_2.e(this.onAction, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposableLambda content = RunState.stateLambda;
                        H.P0_2.e(this.onAction, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The button receives the same onAction as the other pages, so its click
                        // triggers the same handler.
                        DashboardComponents.TextIconButton(MediaUtilsKt.localize("genel.kapat"), false, null, null, false, false, this.onAction, composer, 0, 62);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
