/*
 * Drag handler that consumes each pointer change and raises a SceneWidget's gen value by an amount
 * derived from the drag offset. It then stores the clamped copy in sizeState.
 */
package app.torvetro.ui;

import androidx.compose.runtime.MutableState;

public final class SizeAnimationLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final float aspectWidth;
    public final float aspectHeight;
    public final float scale;
    public final MutableState offsetState;
    public final MutableState sizeState;

    public SizeAnimationLambda(float f, float f2, float f3, MutableState mutableState, MutableState mutableState2) {
        this.aspectWidth = f;
        this.aspectHeight = f2;
        this.scale = f3;
        this.offsetState = mutableState;
        this.sizeState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.input.pointer.PointerInputChange drawHandler = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
        androidx.compose.ui.geometry.Offset barCenter = (androidx.compose.ui.geometry.Offset) obj2;
        drawHandler.consume();
        // Takes the larger of the two values read by c0.b_2.e and c0.b_2.f, with the second one
        // scaled by aspectWidth / aspectHeight, and doubles it. Example: values 10 and 4 with
        // aspect 16/8 give max(10, 8) * 2 = 20, and with scale 2 that adds 10 to gen.
        float equatorY = Math.max(c0.b_2.e(barCenter.getPackedValue()), (this.aspectWidth / this.aspectHeight) * c0.b_2.f(barCenter.getPackedValue())) * 2.0f;
        SceneWidget copy = SceneWidget.copy((SceneWidget) this.offsetState.getValue(), 0, 0, 0.0f, 0.0f, ((SceneWidget) this.offsetState.getValue()).getGen() + (equatorY / this.scale), 31);
        this.sizeState.setValue(ComposeScreens.clampRange(copy));
        return kotlin.Unit.INSTANCE;
    }
}
