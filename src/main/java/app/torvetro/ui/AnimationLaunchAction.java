/*
 * Holds what one animation run needs. When released through a(), it hides the view and hands a new
 * AnimationCoroutine, together with the stored scope, to Y3.B_2.w. Every field is fixed at
 * construction, so each call reuses the same Animatable and states.
 */
package app.torvetro.ui;

import app.lifecycle.util.Releasable;
import app.lifecycle.util.LifecycleHolderB;
import androidx.compose.runtime.MutableState;

public final class AnimationLaunchAction implements Releasable {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState visibleState;
    public final androidx.compose.animation.core.Animatable animation;
    public final MutableState positionState;
    public final MutableState resultState;
    public final float offset;

    public AnimationLaunchAction(LifecycleHolderB lifecycleHolderB, kotlinx.coroutines.CoroutineScope coroutineScope, MutableState visibleState, androidx.compose.animation.core.Animatable animatable, MutableState positionState, float offset, MutableState resultState) {
        this.scope = coroutineScope;
        this.visibleState = visibleState;
        this.animation = animatable;
        this.positionState = positionState;
        this.offset = offset;
        this.resultState = resultState;
    }

    @Override
    public final void a() {
        // Visibility is cleared before the coroutine is built and handed on, so the hidden state
        // is already in place when the coroutine starts its work.
        this.visibleState.setValue(Boolean.FALSE);
        AnimationCoroutine animationCoroutine = new AnimationCoroutine(this.animation, this.positionState, this.offset, this.resultState, null);
        Y3.B_2.w(this.scope, null, null, animationCoroutine, 3);
    }
}
