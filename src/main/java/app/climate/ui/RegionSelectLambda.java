/*
 * Selection handler that reports a CameraState to a CaptureSession and then runs a follow-up
 * callback taken from the ParamBundle. Modes 0 and 1 both report KLIMA and differ only in running
 * config.fifth or config.sixth. Any other mode reports SON and runs owner.seventh.
 */
package app.climate.ui;

public final class RegionSelectLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final CaptureSession onSelect;
    public final ParamBundle owner;

    public RegionSelectLambda(CaptureSession onSelect, ParamBundle owner, int mode) {
        this.mode = mode;
        this.onSelect = onSelect;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                CameraState state = CameraState.KLIMA;
                // The state is reported before the follow-up runs. config.fifth must hold a
                // Function0, or the cast throws after onSelect has already been called.
                onSelect.invoke(state);
                ((kotlin.jvm.functions.Function0) owner.config.fifth).invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                CameraState state = CameraState.KLIMA;
                onSelect.invoke(state);
                ((kotlin.jvm.functions.Function0) owner.config.sixth).invoke();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                CameraState state = CameraState.SON;
                onSelect.invoke(state);
                owner.seventh.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
