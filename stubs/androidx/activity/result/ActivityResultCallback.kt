// Stand-in for androidx.activity.result.ActivityResultCallback (androidx.activity is an Android-only AAR that no registry serves as a jar).
package androidx.activity.result

/** Receives the parsed result of a launch. */
fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}
