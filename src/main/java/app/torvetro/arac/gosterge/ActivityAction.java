/*
 * Wraps one of three actions on an activity as a Kotlin no-argument function, chosen by the kind
 * given at construction; invoke runs the matching branch and returns Unit.
 */
package app.torvetro.arac.gosterge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActivityAction implements Function0<Object> {
    public final int kind;
    public final Activity activity;

    public ActivityAction(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Activity activity = this.activity;
        // Kinds 0 and 1 cast the activity to GostergeAynaActivity and any other kind casts it to
        // ProjeksiyonTamEkranActivity, so pairing a kind with the wrong activity class throws
        // ClassCastException when invoked.
        switch (this.kind) {
            case 0:
                int i = GostergeAynaActivity.classInitMarker;
                ((GostergeAynaActivity) activity).finish();
                return unit;
            case 1:
                int i2 = GostergeAynaActivity.classInitMarker;
                GostergeAynaActivity gostergeAynaActivity = (GostergeAynaActivity) activity;
                // opens the overlay permission screen for this package
                Uri parse = Uri.parse("package:" + gostergeAynaActivity.getPackageName());
                gostergeAynaActivity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", parse));
                return unit;
            default:
                ((ProjeksiyonTamEkranActivity) activity).finish();
                return unit;
        }
    }
}
