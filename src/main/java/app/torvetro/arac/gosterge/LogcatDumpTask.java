/*
 * Runs once: it waits four seconds, then captures recent CarPlay video and server logcat lines.
 * Depending on level and package, it also takes window and activity dumps, and ProjectionUtils
 * turns all of these into status strings stored on the owning RecordInfo. Any exception replaces
 * geometryStatus with a message naming the exception class.
 */
package app.torvetro.arac.gosterge;

/**
 * After a delay, reads CarPlay logcat and dumpsys output and stores
 * diagnostic summaries on the owner.
 */
public final class LogcatDumpTask implements Runnable {
    public final RecordInfo owner;
    public final int level;
    public final String packageName;
    public final String prefix;

    public LogcatDumpTask(RecordInfo owner, int level, String packageName, String prefix) {
        this.owner = owner;
        this.level = level;
        this.packageName = packageName;
        this.prefix = prefix;
    }

    @Override
    public final void run() {
        RecordInfo owner = this.owner;
        int level = this.level;
        String packageName = this.packageName;
        String prefix = this.prefix;
        try {
            // The delay lets the projection write log lines before the dump is read. An interrupt
            // during the sleep also lands in the catch below.
            Thread.sleep(4000);
            // Surface diagnostic from recent logcat and window dumpsys
            String logs = RecordInfo.runCommand("/system/bin/logcat", "-d", "-t", "4000", "-s", "CPT.VIDEO:D", "CPT.carplayserver:D");
            // A level of 0 skips the window dump and leaves geometryStatus untouched.
            if (level > 0) {
                String windows = RecordInfo.runCommand("/system/bin/dumpsys", "window", "windows");
                owner.geometryStatus = ProjectionUtils.parseSurfaceInfo(logs, windows, packageName, level);
            }
            // Carplay activity diagnostic
            if ("com.byd.carplay.ui".equals(packageName)) {
                String activity = RecordInfo.runCommand("/system/bin/dumpsys", "activity", packageName);
                owner.carPlayStatus = prefix + " " + ProjectionUtils.buildSummary(logs, activity);
            }
        } catch (Exception ex) {
            String msg = "okunamadi:" + ex.getClass().getSimpleName();
            owner.geometryStatus = msg;
        }
    }
}
