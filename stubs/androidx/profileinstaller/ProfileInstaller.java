// Stand-in for androidx.profileinstaller.ProfileInstaller (an Android-only AAR that no registry serves as a jar). Baseline
// profiles are for Android's ART; this build ships none (no assets/dexopt/baseline.prof), so, as the library does then,
// writing the profile finds nothing to write.
package androidx.profileinstaller;

import android.content.Context;
import android.util.Log;
import java.io.IOException;
import java.io.InputStream;

public final class ProfileInstaller {
    public static final int RESULT_BASELINE_PROFILE_NOT_FOUND = 6;
    static final String PROFILE_SOURCE_LOCATION = "dexopt/baseline.prof";

    private ProfileInstaller() {
    }

    /** Looks for the app's baseline profile; with none shipped there is nothing to install. */
    public static void writeProfile(Context context) {
        try (InputStream ignored = context.getAssets().open(PROFILE_SOURCE_LOCATION)) {
            Log.d("ProfileInstaller", "Baseline profile found, but this runtime has no ART profile to write");
        } catch (IOException e) {
            Log.d("ProfileInstaller", "RESULT_BASELINE_PROFILE_NOT_FOUND");
        }
    }
}
