/*
 * A coroutine body that sets the transform matrix of the TextureView held in viewState. When
 * mirrored is false, or orientation is outside 1 to 4, the view gets an identity matrix. When
 * mirrored is true and orientation is 1 to 4, the view is scaled by two and shifted so that one
 * quadrant fills it.
 */
package app.torvetro.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class TransformEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean mirrored;
    public final MutableState viewState;
    public final MutableIntState orientation;

    public TransformEffect(boolean mirrored, MutableState viewState, MutableIntState orientation, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.mirrored = mirrored;
        this.viewState = viewState;
        this.orientation = orientation;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new TransformEffect(this.mirrored, this.viewState, this.orientation, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TransformEffect) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.logging.DashboardUtils.throwIfFailure(result);
        java.util.List list = ListDefaults.entries;
        android.view.TextureView textureView = (android.view.TextureView) this.viewState.getValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // With no view yet there is nothing to transform, so the effect returns before creating a
        // matrix.
        if (textureView == null) {
            return unit;
        }
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        if (this.mirrored) {
            MutableIntState intState = this.orientation;
            int quadrant = intState.getIntValue();
            // Values 1-4 show one quadrant of the view at double size.
            if (1 <= quadrant && quadrant < 5) {
                float width = textureView.getWidth();
                float height = textureView.getHeight();
                matrix.setScale(2.0f, 2.0f);
                // Orientations 2 and 4 shift left by the width, and 3 and 4 shift up by the
                // height. For a 400 by 300 view: 1 shows the top-left quarter at (0, 0), 2 the
                // top-right at (-400, 0), 3 the bottom-left at (0, -300) and 4 the bottom-right at
                // (-400, -300).
                matrix.postTranslate((intState.getIntValue() == 2 || intState.getIntValue() == 4) ? -width : 0.0f, (intState.getIntValue() >= 3) ? -height : 0.0f);
            }
        }
        // setTransform runs whenever a view exists. In the other cases the new Matrix is the
        // identity, which resets any earlier scaling.
        textureView.setTransform(matrix);
        return unit;
    }
}
