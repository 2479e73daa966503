package app.torvetro.arac.gosterge;

/**
 * One measurement of the projected app's content area on the virtual display: reads the window
 * dump, takes the frame/content rectangles of the package's window on that display and the
 * visible TextureView, and hands the cut (null = the whole area) to the owner. The owner's
 * contentRunning flag is cleared when the measurement ends, whatever its outcome.
 */
public final class ContentThread implements Runnable {
    public final RecordInfo owner;
    public final String packageName;
    public final int displayId;
    public final int width;
    public final int height;

    public ContentThread(RecordInfo owner, String packageName, int displayId, int width, int height) {
        this.owner = owner;
        this.packageName = packageName;
        this.displayId = displayId;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        try {
            if (packageName == null) return;
            String windows = RecordInfo.runCommand("/system/bin/dumpsys", "window", "windows");
            String info = ProjectionUtils.parseSurfaceInfo("", windows, packageName, displayId);
            String view = ProjectionUtils.buildSummary("", windows);
            owner.onContentRegion(displayId, ProjectionUtils.computeVisibleRect(width, height, info, view));
        } catch (Exception e) {
            System.err.println(owner.target.payload + " içerik ölçümü: " + e.getClass().getSimpleName());
        } finally {
            owner.contentRunning = false;
        }
    }
}
