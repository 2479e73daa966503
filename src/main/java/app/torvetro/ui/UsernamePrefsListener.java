/*
 * Preference change listener that copies the user name from AppPreferences into a Compose state
 * when the changed key is "kullaniciAdi".
 */
package app.torvetro.ui;

import android.content.SharedPreferences;

import app.trip.AppPreferences;
import androidx.compose.runtime.MutableState;

// Keeps the username state in sync with the "kullaniciAdi" preference.
public final class UsernamePrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AppPreferences repository;
    public final MutableState usernameState;

    public UsernamePrefsListener(AppPreferences repository, MutableState usernameState) {
        this.repository = repository;
        this.usernameState = usernameState;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The literal is the receiver of equals, so a null key simply fails the test. The new
        // value is read from repository, not from the sharedPreferences argument.
        if ("kullaniciAdi".equals(key)) {
            usernameState.setValue(repository.getUserName());
        }
    }
}
