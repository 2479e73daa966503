package app.climate.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.view.View;

import app.actions.TrafficMonitorCheck;
import app.zenrotia.ContentChangeObserver;
import app.trip.AppPreferences;
import app.ui2.DispatchingLifecycleObserver;
import app.ui2.LifecycleEventHandler;
import app.ui2.ResumedStateObserver;
import app.ui2.ScreenLifecycleObserver;
import app.torvetro.ui.UsernamePrefsListener;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

/**
 * Packs many teardown actions into one type. kind picks the branch and fixes what owner and
 * listener must be, so a mismatched pair fails with ClassCastException only when dispose runs.
 */
public final class DisposeAction implements DisposableEffectResult {
    public final Object listener;
    public final Object owner;
    public final int kind;

    public DisposeAction(Object owner, int kind, Object listener) {

        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }

    /**
     * Fixes kind 14, the reference-counted view teardown.
     */
    public DisposeAction(s.s0_2 holder, View view) {
        this.kind = 14;
        this.listener = holder;
        this.owner = view;
    }

    @Override
    public final void dispose() {
        Object listener = this.listener;
        Object owner = this.owner;
        switch (this.kind) {
            case 0: {
                WindowInsetsHelperListener layoutListener = (WindowInsetsHelperListener) listener;
                View layoutView = (View) owner;
                layoutView.removeOnLayoutChangeListener(layoutListener);
                return;
            }
            case 1: {
                androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) owner;
                DispatchingLifecycleObserver dispatchingLifecycleObserver = (DispatchingLifecycleObserver) listener;
                lifecycleOwner.getLifecycle().removeObserver(dispatchingLifecycleObserver);
                return;
            }
            case 2: {
                ResumedStateObserver resumedObserver = (ResumedStateObserver) listener;
                ((androidx.lifecycle.LifecycleOwner) owner).getLifecycle().removeObserver(resumedObserver);
                return;
            }
            case 3:
                ((androidx.lifecycle.LifecycleOwner) owner).getLifecycle().removeObserver((ScreenLifecycleObserver) listener);
                return;
            case 4: {
                ResumedStateObserver resumedObserver = (ResumedStateObserver) listener;
                androidx.lifecycle.LifecycleOwner contextualOwner = (androidx.lifecycle.LifecycleOwner) owner;
                contextualOwner.getLifecycle().removeObserver(resumedObserver);
                return;
            }
            case 5: {
                AppPreferences appPreferences = (AppPreferences) owner;
                UsernamePrefsListener usernamePrefsListener = (UsernamePrefsListener) listener;
                appPreferences.prefs.unregisterOnSharedPreferenceChangeListener(usernamePrefsListener);
                return;
            }
            case 6: {
                Context context = (Context) owner;
                MutableState holder = (MutableState) listener;
                // The suggestion is dismissed only when the holder's value is true at dispose
                // time.
                if ((Boolean) holder.getValue()) {
                    TrafficMonitorCheck.dismissSuggestion(context);
                }
                return;
            }
            case 7: {
                androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) owner;
                lifecycleOwner.getLifecycle().removeObserver((LifecycleEventHandler) listener);
                return;
            }
            case 8: {
                MutableState ownerState = (MutableState) owner;
                MutableState listenerState = (MutableState) listener;
                // Clears both states: owner goes to null and listener back to false.
                ownerState.setValue(null);
                listenerState.setValue(Boolean.FALSE);
                return;
            }
            case 9: {
                ContentChangeObserver contentObserver = (ContentChangeObserver) listener;
                ContentResolver contentResolver = (ContentResolver) owner;
                contentResolver.unregisterContentObserver(contentObserver);
                return;
            }
            case 10:
                ((m.M_2) owner).a.m((m.J_2) listener);
                return;
            case 11:
                ((m.m0_2) owner).j.remove((m.m0_2) listener);
                return;
            case 12: {
                m.m0_2 sharedState = (m.m0_2) owner;
                m.g0_2 value = (m.g0_2) ((m.h0_2) listener).b.getValue();
                // A null value means there is no entry to remove.
                if (value != null) {
                    m.j0_2 entry = value.g;
                    sharedState.i.remove(entry);
                }
                return;
            }
            case 13: {
                m.m0_2 sharedState = (m.m0_2) owner;
                m.j0_2 entry = (m.j0_2) listener;
                sharedState.i.remove(entry);
                return;
            }
            case 14: {
                s.s0_2 container = (s.s0_2) listener;
                // t counts the users sharing this container, and only the dispose that brings it
                // to zero clears the view state and detaches the listener. Each dispose must match
                // exactly one acquisition, or the count drifts.
                if (--container.t == 0) {
                    View view = (View) owner;
                    view.setOnApplyWindowInsetsListener(null);
                    if (android.os.Build.VERSION.SDK_INT >= 30) view.setWindowInsetsAnimationCallback(null);
                    view.removeOnAttachStateChangeListener(container.u);
                }
                return;
            }
            case 15:
                ((v.T_2) owner).c.add(listener);
                return;
            case 16: {
                android.content.ComponentCallbacks2 callbacks = (android.content.ComponentCallbacks2) listener;
                // Unregisters from the application context of owner, not from owner itself.
                Context appContext = ((Context) owner).getApplicationContext();
                appContext.unregisterComponentCallbacks(callbacks);
                return;
            }
            case 17: {
                android.content.ComponentCallbacks2 callbacks = (android.content.ComponentCallbacks2) listener;
                Context appContext = ((Context) owner).getApplicationContext();
                appContext.unregisterComponentCallbacks(callbacks);
                return;
            }
            case 18: {
                MutableState stateHolder = (MutableState) owner;
                androidx.compose.foundation.interaction.PressInteraction.Press press = (androidx.compose.foundation.interaction.PressInteraction.Press) stateHolder.getValue();
                // A stored press is cancelled and the state is cleared. With no interaction source
                // the cancel event is dropped, but the state is still reset.
                if (press != null) {
                    androidx.compose.foundation.interaction.PressInteraction.Cancel cancelEvent = new androidx.compose.foundation.interaction.PressInteraction.Cancel(press);
                    androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) listener;
                    if (interactionSource != null) {
                        interactionSource.tryEmit(cancelEvent);
                    }
                    stateHolder.setValue(null);
                }
                return;
            }
            // Every kind not listed above lands here, including negative ones.
            default: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) listener;
                ((ui.E0_2) owner).d.remove(callback);
            }
        }
    }
}
