/*
 * Starts a ManagedActivityResultLauncher with one fixed string chosen by kind. The string is
 * either a storage-write permission name or one of two JSON file names.
 */
package app.torvetro.ui;

public final class FileWriteAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final androidx.activity.compose.ManagedActivityResultLauncher writer;

    public FileWriteAction(androidx.activity.compose.ManagedActivityResultLauncher launcher, int i) {
        this.kind = i;
        this.writer = launcher;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        androidx.activity.compose.ManagedActivityResultLauncher launcher = this.writer;
        // Kind 0 passes the permission name and kind 1 passes the first file name. Every other
        // kind passes the second file name, so unknown kinds never fail.
        switch (i) {
            case 0:
                launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                return kotlin.Unit.INSTANCE;
            case 1:
                launcher.launch("torvetro-tanilama.json");
                return kotlin.Unit.INSTANCE;
            default:
                launcher.launch("torvetro-uyumluluk.json");
                return kotlin.Unit.INSTANCE;
        }
    }
}
