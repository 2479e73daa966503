/*
 * A click action that edits a Layout2 through its change callback, and calls the callback only
 * when a check on the current layout passes. Variant 0 passes a copy whose background is STUDYO,
 * unless the background already is STUDYO. Variant 1 acts only while roadWait is true, and any
 * other variant only while it is false. Those two pass the same copy mask and differ only in the
 * boolean given in the tenth argument. When the check fails, the callback is not called and the
 * action just returns Unit.
 */
package app.torvetro.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StateToggleAction implements Function0<Object> {
    public final int variant;
    public final Layout2 layout;
    public final Function1 onChange;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Layout2 layout2 = this.layout;
                CarRepository background = layout2.background;
                CarRepository studio = CarRepository.STUDYO;
                if (background != studio) {
                    // The callback receives a new layout from Layout2.copy, and this action never
                    // assigns to the captured layout.
                    this.onChange.invoke(Layout2.copy(layout2, null, false, null, false, false, null, null, null, null, false, false, false, false, false, null, null, null, studio, false, 393215));
                    break;
                }
                break;
            case 1:
                Layout2 layout22 = this.layout;
                if (layout22.roadWait) {
                    this.onChange.invoke(Layout2.copy(layout22, null, false, null, false, false, null, null, null, null, false, false, false, false, false, null, null, null, null, false, 523775));
                    break;
                }
                break;
            default:
                Layout2 layout23 = this.layout;
                if (!layout23.roadWait) {
                    this.onChange.invoke(Layout2.copy(layout23, null, false, null, false, false, null, null, null, null, true, false, false, false, false, null, null, null, null, false, 523775));
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The variant comes first here, then the callback, then the layout.
     */
    public StateToggleAction(int i, Function1 function1, Layout2 layout2) {
        this.variant = i;
        this.layout = layout2;
        this.onChange = function1;
    }
}
