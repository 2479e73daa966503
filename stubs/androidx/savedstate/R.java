// Stand-in for the R class of androidx.savedstate (its Android AAR is not served as a jar; the desktop jar has no R);
// as in an Android build, its ids are the app's ids (src/main/res/values/ids.xml).
package androidx.savedstate;

public final class R {
    public static final class id {
        public static final int view_tree_saved_state_registry_owner = app.torvetro.arac.R.id.view_tree_saved_state_registry_owner;
    }
}
