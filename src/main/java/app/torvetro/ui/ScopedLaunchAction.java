/*
 * Callback that starts a new Sample coroutine body on the SettingsFlagsHolder through
 * Launcher.launch, giving it camera, state, context and flag. Every branch of the kind switch
 * makes the same call.
 */
package app.torvetro.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import app.coroutines.Launcher;
import app.scope.SettingsFlagsHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopedLaunchAction implements Function0 {
    public final int kind;
    public final SettingsFlagsHolder scope;
    public final MapCamera camera;
    public final MutableState state;
    public final Context context;
    public final MutableState flag;

    public ScopedLaunchAction(SettingsFlagsHolder scope, MapCamera camera, MutableState state, Context context, MutableState flag, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.camera = camera;
        this.state = state;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SettingsFlagsHolder settingsFlagsHolder = this.scope;
        switch (this.kind) {
            case 0:
                // Each call gives Launcher.launch its own new Sample instance with a null
                // continuation, so no body state is shared between invocations.
                Launcher.launch(settingsFlagsHolder, null, null, new Sample(this.camera, this.state, this.context, this.flag, null), 3);
                return unit;
            case 1:
                Launcher.launch(settingsFlagsHolder, null, null, new Sample(this.camera, this.state, this.context, this.flag, null), 3);
                return unit;
            default:
                Launcher.launch(settingsFlagsHolder, null, null, new Sample(this.camera, this.state, this.context, this.flag, null), 3);
                return unit;
        }
    }
}
