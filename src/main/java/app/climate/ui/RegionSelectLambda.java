package app.climate.ui;

public final class RegionSelectLambda implements O3.a_2 {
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
        // Modes 0 and 1 both select KLIMA and differ only in the follow-up callback. Every other
        // mode selects SON.
        switch (mode) {
            case 0: {
                CameraState state = CameraState.KLIMA;
                // The selection is handed over before the follow-up callback runs.
                onSelect.invoke(state);
                ((O3.a_2) owner.config.fifth).invoke();
                return A3.o_2.a;
            }
            case 1: {
                CameraState state = CameraState.KLIMA;
                onSelect.invoke(state);
                ((O3.a_2) owner.config.sixth).invoke();
                return A3.o_2.a;
            }
            default: {
                CameraState state = CameraState.SON;
                onSelect.invoke(state);
                owner.seventh.invoke();
                return A3.o_2.a;
            }
        }
    }
}
