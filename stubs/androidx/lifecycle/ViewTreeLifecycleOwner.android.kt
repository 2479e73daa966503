// Stand-in for androidx.lifecycle.ViewTreeLifecycleOwner (lifecycle-runtime's Android part is an AAR that no registry serves as
// a jar): the LifecycleOwner of a view tree is a tag on a view.
@file:JvmName("ViewTreeLifecycleOwner")

package androidx.lifecycle

import android.view.View
import androidx.lifecycle.runtime.R

fun View.setViewTreeLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
}

/** The owner set on this view or its nearest parent, else null. */
fun View.findViewTreeLifecycleOwner(): LifecycleOwner? {
    var view: View? = this
    while (view != null) {
        (view.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner)?.let { return it }
        view = view.parent as? View
    }
    return null
}
