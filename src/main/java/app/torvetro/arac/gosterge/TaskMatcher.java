package app.torvetro.arac.gosterge;

import android.content.ComponentName;

/**
 * Whether a task (as read by RecordInfo from the task manager's stack info) belongs to a package
 * on the wanted display: the display must be the wanted one, and either the top activity or one of
 * the task names ("package/activity") must belong to the package.
 */
public abstract class TaskMatcher {
    public static boolean matches(int wantedDisplayId, int taskDisplayId, String packageName,
            String topPackage, String[] taskNames) {
        if (packageName == null || wantedDisplayId != taskDisplayId) return false;
        if (packageName.equals(topPackage)) return true;
        if (taskNames == null) return false;
        for (String name : taskNames) {
            if (name == null) continue;
            ComponentName component = ComponentName.unflattenFromString(name);
            if (component != null && packageName.equals(component.getPackageName())) return true;
        }
        return false;
    }
}
