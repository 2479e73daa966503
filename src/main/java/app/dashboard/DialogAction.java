package app.dashboard;

import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DialogAction implements Function0<Object> {
    public final int kind;
    public final DisplayPresentation dialog;
    /** The presentation's main handler and restart under the name this body reads them by: see RedrawSession. */
    private static final RedrawSession CameraSession = RedrawSession.INSTANCE;

    public DialogAction(DisplayPresentation dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Handler) CameraSession.handler.getValue()).post(new DismissTask(this.dialog, 1));
                return Unit.INSTANCE;
            case 1:
                // Kind 1 returns started. Other kinds read display state, where 1 is
                // Display.STATE_OFF.
                return this.dialog.started;
            default:
                // Whether the presentation's display is switched off.
                return this.dialog.getDisplay().getState() == 1;
        }
    }
}
