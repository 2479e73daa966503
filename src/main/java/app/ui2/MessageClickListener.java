/*
 * On a click, resets CameraMode2 and then opens the message activity with the captured Context,
 * long and string.
 */
package app.ui2;

import app.recording.AppScreens;

import android.content.Context;
import android.view.View;

import app.torvetro.arac.ui.MesajActivity;

import java.lang.ref.WeakReference;

public final class MessageClickListener implements View.OnClickListener {
    public final Context $clearErrorCallback;
    public final long $currentCameraSettings;
    public final String $redactFromJobAndRecord;

    public MessageClickListener(Context context, long j, String str) {
        this.$clearErrorCallback = context;
        this.$redactFromJobAndRecord = str;
        this.$currentCameraSettings = j;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The reset runs first, so the activity is opened only after reset has returned.
        CameraMode2.reset();
        WeakReference reference = MesajActivity.instance;
        // Arguments go in the order Context, long, string, matching the constructor's parameter
        // order.
        AppScreens.openMessageActivity(this.$clearErrorCallback, this.$currentCameraSettings, this.$redactFromJobAndRecord);
    }
}
