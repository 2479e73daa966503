package app.climate.ui;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.recording.MathUtils;
import app.transfer.ShortcutLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public abstract class WindowInsetsHelper {

    /**
     * Both limits start at 0, so computeBottomOffset returns 0 until setLimits stores a positive
     * speed.
     */
    public static final kotlinx.coroutines.flow.MutableStateFlow speedLimit = app.state.A_2.b(0);

    public static final kotlinx.coroutines.flow.StateFlow speedLimitState = kotlinx.coroutines.flow.FlowKt.asStateFlow(speedLimit);

    public static final kotlinx.coroutines.flow.MutableStateFlow rpmLimit = app.state.A_2.b(0);

    public static final kotlinx.coroutines.flow.StateFlow rpmLimitState = kotlinx.coroutines.flow.FlowKt.asStateFlow(rpmLimit);

    public static final kotlinx.coroutines.flow.MutableStateFlow flagState = app.state.A_2.b(Boolean.FALSE);

    public static final kotlinx.coroutines.flow.StateFlow flagStateHolder = kotlinx.coroutines.flow.FlowKt.asStateFlow(flagState);

    /**
     * Clamps speed to 0..200 and rpm to 0..400, and forces rpm to 0 when speed is not positive.
     * setLimits(250, 500) stores 200 and 400, while setLimits(-5, 300) stores 0 and 0.
     */
    public static void setLimits(int speed, int rpm) {
        Integer speedValue = MathUtils.coerceIn(speed, 0, 200);
        speedLimit.setValue(speedValue);
        Integer rpmValue = speed > 0 ? MathUtils.coerceIn(rpm, 0, 400) : 0;
        rpmLimit.setValue(rpmValue);
    }

    /**
     * Alt boşluk çubuğun altında kalıyorsa çubuk yüksekliğini bu boşlukla orantılı olarak azaltır;
     * bayrak açıkken ve ekran boşluğu varken 0 döner.
     */
    public static int computeBottomOffset(Composer composer) {
        composer.startReplaceGroup(1339234150);
        MutableState speedState = K.d_2.x(speedLimitState, composer);
        MutableState waveValueState = K.d_2.x(flagStateHolder, composer);
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
        int screenHeight = s.c_2.e(composer).e.e().d;
        int bottomInset = rememberBottomInset(composer);
        State rpmState = K.d_2.x(rpmLimitState, composer);

        Boolean waveValue = (Boolean) waveValueState.getValue();
        // These keys restart the tracking effect whenever the flag, the presence of a screen
        // height, the speed or the inset changes.
        Object[] keys = {waveValue, screenHeight > 0, ((Number) speedState.getValue()).intValue(), bottomInset};
        composer.startReplaceGroup(-679646794);
        boolean changed = composer.changed(waveValueState) | composer.changed(screenHeight) | composer.changed(speedState) | composer.changed(bottomInset);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            AltBarTrackingCoroutine tracking = new AltBarTrackingCoroutine(waveValueState, screenHeight, bottomInset, speedState, null);
            composer.updateRememberedValue(tracking);
            rememberedValue = tracking;
        }
        kotlin.jvm.functions.Function2 effect = (kotlin.jvm.functions.Function2) rememberedValue;
        composer.endReplaceGroup();
        K.d_2.i(keys, effect, composer);
        int result;
        // Example: speed 100, rpm 200 and inset 50 give (150 * 100) / 200 = 75. An inset at or
        // above rpm gives 0, and max keeps a smaller inset from rounding down to 0. With values
        // from setLimits the product stays within 200 * 400.
        if (!((Boolean) waveValueState.getValue()).booleanValue() || screenHeight <= 0) {
            int speed = ((Number) speedState.getValue()).intValue();
            int rpm = ((Number) rpmState.getValue()).intValue();
            if (speed > 0) {
                // Without an rpm or an inset, the full speed is used.
                if (rpm > 0 && bottomInset > 0) {
                    result = bottomInset < rpm ? Math.max(1, ((rpm - bottomInset) * speed) / rpm) : 0;
                } else {
                    result = speed;
                }
            } else {
                result = 0;
            }
        } else {
            result = 0;
        }
        composer.endReplaceGroup();
        return result;
    }

    public static kotlinx.coroutines.flow.StateFlow getRpmLimitState() {
        return rpmLimitState;
    }

    public static void setFlag(boolean flagState) {
        Boolean value = flagState;
        WindowInsetsHelper.flagState.setValue(value);
    }

    /** Görünümün alt kenarı ile kök görünümün alt kenarı arasındaki mesafe; hesaplanamazsa 0. */
    public static int getBottomInset(View hostView) {
        View rootView = hostView.getRootView();
        if (rootView == null) return 0;
        // Returns 0 when the host is the root itself, or when either view has no height yet.
        if (rootView == hostView || rootView.getHeight() <= 0 || hostView.getHeight() <= 0) return 0;
        int[] hostLoc = new int[2];
        hostView.getLocationInWindow(hostLoc);
        int hostTopInRoot = hostLoc[1];
        int hostBottomInRoot = hostTopInRoot + hostView.getHeight();
        int rootVisibleHeight = rootView.getHeight();
        // Example: a root 1000 high and a host with top 700 and height 200 give 100. A host
        // running past the root's bottom gives 0.
        int bottomInset = rootVisibleHeight - hostBottomInRoot;
        return Math.max(bottomInset, 0);
    }

    /** Görünüm değiştikçe güncellenen alt boşluk değerini hatırlar ve döndürür. */
    public static int rememberBottomInset(Composer composer) {
        composer.startReplaceGroup(1355655052);
        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
        composer.startReplaceGroup(1998223092);
        boolean viewChanged = composer.changed(view);
        Object rememberedValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // A new view gets a fresh state seeded with its current inset.
        if (viewChanged || rememberedValue == empty) {
            rememberedValue = K.d_2.O(getBottomInset(view));
            composer.updateRememberedValue(rememberedValue);
        }
        MutableIntState insetState = (MutableIntState) rememberedValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1998226411);
        // The effect is rebuilt when either the state or the view changes.
        boolean z = composer.changed(insetState) | composer.changedInstance(view);
        Object rememberedValue2 = composer.rememberedValue();
        if (z || rememberedValue2 == empty) {
            rememberedValue2 = new ShortcutLambda(view, 7, insetState);
            composer.updateRememberedValue(rememberedValue2);
        }
        kotlin.jvm.functions.Function1 effect = (kotlin.jvm.functions.Function1) rememberedValue2;
        composer.endReplaceGroup();

        K.d_2.c(view, effect, composer);
        int inset = insetState.getIntValue();
        composer.endReplaceGroup();
        return inset;
    }
}
