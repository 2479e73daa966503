package app.torvetro.arac.gosterge;

import java.util.Set;

import kotlin.text.Regex;

public abstract class PackagePolicy {
    public static final Set<String> allowedPackages = B3.m_2.x0(new String[]{"app.torvetro.arac", "com.android.systemui", "com.android.launcher3", "com.byd.launcher"});
    /** The same set under the name the recent-apps panel reads: these get no close button. */
    public static final Set<String> protectedPackages = allowedPackages;
    public static final Set<String> trustedPackages = B3.m_2.x0(new String[]{"com.byd.avc", "com.android.phone"});
    /**
     * Accepts 1 to 128 letters, digits, underscores or dots.
     */
    public static final Regex packageNamePattern = new Regex("[A-Za-z0-9_.]{1,128}");
}
