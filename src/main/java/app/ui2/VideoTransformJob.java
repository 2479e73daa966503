/*
 * Coroutine that sets the transform of the TextureView held in textureRef. It starts from an
 * identity matrix. Only when player.channel is 5 and rotation holds a value from 1 to 4 does it
 * zoom 2x and shift, so that one quarter of the frame fills the view. The body has no suspension
 * point and finishes in one invokeSuspend call.
 */
package app.ui2;

import android.graphics.Matrix;
import android.view.TextureView;

import app.trip.Recording;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class VideoTransformJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Recording player;
    public final MutableState textureRef;
    public final MutableState rotation;

    public VideoTransformJob(Recording player, MutableState textureRef, MutableState rotation, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.player = player;
        this.textureRef = textureRef;
        this.rotation = rotation;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        MutableState mutableState = this.textureRef;
        MutableState mutableState2 = this.rotation;
        return new VideoTransformJob(this.player, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        VideoTransformJob job = (VideoTransformJob) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I($result);
        TextureView textureView = (TextureView) this.textureRef.getValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // With no view yet, nothing changes and the job ends.
        if (textureView == null) {
            return unit;
        }
        // Because the matrix starts as identity, any other channel or rotation value clears a zoom
        // set earlier.
        Matrix matrix = new Matrix();
        if (this.player.channel == 5) {
            State mutableState = this.rotation;
            int iIntValue = ((Number) mutableState.getValue()).intValue();
            // Quadrants 1-4: zoom in 2x and shift to the selected quarter
            if (1 <= iIntValue && iIntValue < 5) {
                float width = textureView.getWidth();
                float f = textureView.getHeight();
                // setScale without a pivot scales about the top-left corner, so the content grows
                // to twice the view's width and height.
                matrix.setScale(2.0f, 2.0f);
                // Values 2 and 4 shift left by one view width, and 3 and 4 shift up by one view
                // height. For a 1280x720 view and value 4, the translation is (-1280,-720),
                // showing the bottom-right quarter. Value 1 shows the top-left quarter with no
                // shift.
                float f2 = (((Number) mutableState.getValue()).intValue() == 2 || ((Number) mutableState.getValue()).intValue() == 4) ? -width : 0.0f;
                float f3 = ((Number) mutableState.getValue()).intValue() >= 3 ? -f : 0.0f;
                matrix.postTranslate(f2, f3);
            }
        }
        textureView.setTransform(matrix);
        return unit;
    }
}
