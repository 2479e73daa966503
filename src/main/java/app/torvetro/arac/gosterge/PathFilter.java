/*
 * Predicate over slash-separated paths. Mode 0 accepts every path, while any other mode drops the
 * first path segment and accepts only three specific QML paths.
 */
package app.torvetro.arac.gosterge;

import java.io.File;
import java.util.function.Predicate;

// Path filters: mode 0 accepts every path, other modes accept only the listed QML files.
public final class PathFilter implements Predicate {

    public final int mode;

    public PathFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.mode;
        String path = (String) obj;
        switch (i) {
            case 0:
                File entry = DashThemeInstaller.translateDir;
                return true;
            default:
                String[] keys = RccQmlPatcher.dataSourceKeys;
                // Paths with no leading segment are rejected: "cluster.qml" has no slash, and
                // "/cluster.qml" has its slash at index 0. "x/cluster.qml" gives "cluster.qml" and
                // passes, but "a/b/cluster.qml" does not, because only one segment is dropped.
                int i2 = path.indexOf('/');
                if (i2 <= 0) {
                    return false;
                }
                String rel = path.substring(i2 + 1);
                return rel.equals("cluster.qml")
                        || rel.equals("WarinLightLayout.qml")
                        || rel.equals("alwaysDisplay/MediaInfo.qml");
        }
    }
}
