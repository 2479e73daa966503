package app.torvetro.arac.gosterge;

import java.util.Set;

/** The package rules of the helper's recent-task list (TaskDisplayHelper), from PackagePolicy. */
public final class PackageFilter {
    private PackageFilter() {
    }

    /** Never removed from recents: the packages the recent-apps panel shows without a close button. */
    public static final Set<String> PROTECTED_PACKAGES = PackagePolicy.protectedPackages;
    /** Not listed as recent tasks (phone and camera). */
    public static final Set<String> EXCLUDED_PACKAGES = PackagePolicy.trustedPackages;
    /** Package names the list accepts: PackagePolicy.packageNamePattern. */
    public static final Allowlist NAMESPACE_ALLOWLIST = new Allowlist();

    public static final class Allowlist {
        public boolean allows(String packageName) {
            return packageName != null && PackagePolicy.packageNamePattern.matches(packageName);
        }
    }
}
