// Stand-in for the R class of androidx.lifecycle:lifecycle-runtime (an Android-only AAR that no registry serves as a jar);
// as in an Android build, its ids are the app's ids (src/main/res/values/ids.xml).
package androidx.lifecycle.runtime;

public final class R {
    public static final class id {
        public static final int view_tree_lifecycle_owner = app.torvetro.arac.R.id.view_tree_lifecycle_owner;
    }
}
