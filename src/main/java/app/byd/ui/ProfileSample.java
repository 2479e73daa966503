package app.byd.ui;

/** The metric list's filter values under the name the remembered filter state reads (StatusFilter). */
public final class ProfileSample {
    private ProfileSample() {
    }

    /** The filter that shows every metric. */
    public static final StatusFilter TUMU = StatusFilter.TUMU;
}
