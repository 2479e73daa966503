// Stand-in for androidx.profileinstaller.ProfileInstallReceiver (an Android-only AAR that no registry serves as a jar): the
// receiver that installs the baseline profile on request (see ProfileInstaller).
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    public static final String ACTION_INSTALL_PROFILE = "androidx.profileinstaller.action.INSTALL_PROFILE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION_INSTALL_PROFILE.equals(intent.getAction())) {
            ProfileInstaller.writeProfile(context);
            setResultCode(ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND);
        }
    }
}
