/*
 * Deferred composable call that renders the vehicle model image section from a captured image
 * info, reader settings and view list. invoke casts its first argument to Composer and passes the
 * three captured values plus an adjusted changed mask to VehicleScreens.ModelImageSection. Both
 * classId branches make the identical call, so the id does not change what is drawn.
 */
package app.byd.ui;

import androidx.compose.runtime.Composer;
import app.zenrotia.ModelImageInfo;
import app.zenrotia.ReaderSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListActionLambda implements Function2 {
    public final int classId;
    public final ModelImageInfo imageInfo;
    public final ReaderSettings screenEffects;
    /**
     * Only the reference is kept, so changes made to this list after construction are visible when
     * invoke runs.
     */
    public final List viewPool;
    public final int changed;

    public ListActionLambda(ModelImageInfo imageInfo, ReaderSettings screenEffects, List viewPool, int changed, int classId) {
        this.classId = classId;
        this.imageInfo = imageInfo;
        this.screenEffects = screenEffects;
        this.viewPool = viewPool;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (classId) {
            case 0: {
                ModelImageInfo imageInfo = this.imageInfo;
                ReaderSettings screenEffects = this.screenEffects;
                List viewPool = this.viewPool;
                // Setting the low bit leaves an odd stored mask unchanged and raises an even one
                // by one, for example 2 becomes 3, before K.d_2.g0 receives it.
                int updateChangedFlags = K.d_2.g0(this.changed | 1);
                VehicleScreens.ModelImageSection(imageInfo, screenEffects, viewPool, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ModelImageInfo imageInfo2 = this.imageInfo;
                ReaderSettings screenEffects2 = this.screenEffects;
                List viewPool2 = this.viewPool;
                int updateChangedFlags2 = K.d_2.g0(this.changed | 1);
                VehicleScreens.ModelImageSection(imageInfo2, screenEffects2, viewPool2, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
