/*
 * Turns each pointer change and drag amount into a new stored position, and every mode consumes
 * the change first. In modes 0 and 1 the position is a pair of fractions kept between 0 and 1,
 * starting from the stored offset or, when none is stored, from startX and startY. Each drag value
 * is divided by the motion area's moveWidth or moveHeight. Mode 2 reads a SceneWidget, shifts its
 * x and y by the drag values divided by startX and startY, runs the copy through
 * ComposeScreens.clampRange and writes the result to a second state.
 */
package app.torvetro.ui;

import app.recording.MathUtils;
import app.recording.MotionArea;
import app.torvetro.ui2.ComponentUtils;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

// Drag handler: modes 0 and 1 move a normalized offset inside a motion area,
// mode 2 moves a scene widget by the scaled drag amount.
public final class DragOffsetHandler implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    /**
     * Fallback start value in modes 0 and 1; in mode 2 it is the divisor for the first drag value.
     */
    public final float startX;
    public final float startY;
    public final MutableState offsetState;
    /**
     * A MotionArea in modes 0 and 1; in mode 2, a MutableState that receives the clamped
     * SceneWidget.
     */
    public final Object layoutInfo;

    public DragOffsetHandler(float f, float f2, MutableState mutableState, MutableState mutableState2) {
        this.mode = 2;
        this.startX = f;
        this.startY = f2;
        this.offsetState = mutableState;
        this.layoutInfo = mutableState2;
    }

    public DragOffsetHandler(float f, float f2, MotionArea motionArea, MutableState mutableState, int mode) {
        this.mode = mode;
        this.startX = f;
        this.startY = f2;
        this.layoutInfo = motionArea;
        this.offsetState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        androidx.compose.ui.input.pointer.PointerInputChange change = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) obj2;
        switch (i) {
            case 0:
                change.consume();
                MutableState mutableState = this.offsetState;
                androidx.compose.ui.geometry.Offset offset2 = (androidx.compose.ui.geometry.Offset) mutableState.getValue();
                // A null stored offset means nothing has been stored yet, so the start pair is
                // packed from startX and startY.
                long startOffset = offset2 != null ? offset2.getPackedValue() : ComponentUtils.packFloatPair(this.startX, this.startY);
                float f = c0.b_2.e(startOffset);
                float fX = c0.b_2.e(offset.getPackedValue());
                MotionArea motionArea = (MotionArea) this.layoutInfo;
                int i2 = motionArea.moveWidth;
                // A width below 1 is raised to 1, so the division never uses zero or a negative
                // size.
                if (i2 < 1) {
                    i2 = 1;
                }
                // Example: start 0.5, drag value 50 and moveWidth 200 give 0.5 + 0.25 = 0.75;
                // start 0.9 with the same drag gives 1.15, which is clamped to 1.0.
                float fClamp = MathUtils.clamp(f + (fX / i2), 0.0f, 1.0f);
                float fH = c0.b_2.f(startOffset);
                float fY = c0.b_2.f(offset.getPackedValue());
                int i3 = motionArea.moveHeight;
                if (i3 < 1) {
                    i3 = 1;
                }
                mutableState.setValue(c0.b_2.box(ComponentUtils.packFloatPair(fClamp, MathUtils.clamp(fH + (fY / i3), 0.0f, 1.0f))));
                return kotlin.Unit.INSTANCE;
            case 1:
                change.consume();
                MutableState mutableState2 = this.offsetState;
                androidx.compose.ui.geometry.Offset offset3 = (androidx.compose.ui.geometry.Offset) mutableState2.getValue();
                long startOffset2 = offset3 != null ? offset3.getPackedValue() : ComponentUtils.packFloatPair(this.startX, this.startY);
                float f2 = c0.b_2.e(startOffset2);
                float fX2 = c0.b_2.e(offset.getPackedValue());
                MotionArea motionArea2 = (MotionArea) this.layoutInfo;
                int i4 = motionArea2.moveWidth;
                if (i4 < 1) {
                    i4 = 1;
                }
                float fClamp2 = MathUtils.clamp(f2 + (fX2 / i4), 0.0f, 1.0f);
                float fH2 = c0.b_2.f(startOffset2);
                float fY2 = c0.b_2.f(offset.getPackedValue());
                int i5 = motionArea2.moveHeight;
                // Gives the same result as mode 0, with the height guard written inline.
                mutableState2.setValue(c0.b_2.box(ComponentUtils.packFloatPair(fClamp2, MathUtils.clamp(fH2 + (fY2 / (i5 >= 1 ? i5 : 1)), 0.0f, 1.0f))));
                return kotlin.Unit.INSTANCE;
            default:
                change.consume();
                State stateHolder = this.offsetState;
                // Example: x 0.2, drag value 30 and startX 100 pass 0.2 + 0.3 = 0.5 as the new x,
                // which clampRange may then adjust.
                SceneWidget sceneWidgetClampRange = ComposeScreens.clampRange(SceneWidget.copy$default((SceneWidget) stateHolder.getValue(), 0, 0, ((SceneWidget) stateHolder.getValue()).x + (c0.b_2.e(offset.getPackedValue()) / this.startX), ((SceneWidget) stateHolder.getValue()).y + (c0.b_2.f(offset.getPackedValue()) / this.startY), 0.0f, 39));
                ((MutableState) this.layoutInfo).setValue(sceneWidgetClampRange);
                return kotlin.Unit.INSTANCE;
        }
    }
}
