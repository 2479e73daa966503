package app.torvetro.arac.gosterge;

/** Fixed shell commands the helper runs (through SecurityChecker.runShell; argv, no shell parsing). */
public final class ShellAdmin {
    private ShellAdmin() {
    }

    /** Grants the app the storage read permission. */
    public static final String[] COMMAND_STORAGE_READ = {
            "/system/bin/pm", "grant", "app.torvetro.arac", "android.permission.READ_EXTERNAL_STORAGE"};
    /** Grants the app the storage write permission. */
    public static final String[] COMMAND_STORAGE_WRITE = {
            "/system/bin/pm", "grant", "app.torvetro.arac", "android.permission.WRITE_EXTERNAL_STORAGE"};
}
