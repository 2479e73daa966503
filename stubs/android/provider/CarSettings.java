package android.provider;

import android.content.ContentResolver;

/**
 * Stand-in for the car's settings provider class (not available here). Its user table is read
 * from Android's system settings under the same names, which a test or the start command fills.
 */
public final class CarSettings {
    private CarSettings() {
    }

    public static final class UserTableData {
        private UserTableData() {
        }

        public static int getSystemInt(ContentResolver resolver, String name, int def) {
            return Settings.System.getInt(resolver, name, def);
        }

        public static int getSystemInt(ContentResolver resolver, String name) throws Settings.SettingNotFoundException {
            return Settings.System.getInt(resolver, name);
        }
    }
}
