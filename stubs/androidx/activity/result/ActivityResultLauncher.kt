// Stand-in for androidx.activity.result.ActivityResultLauncher (androidx.activity is an Android-only AAR that no registry serves as a jar).
package androidx.activity.result

/** Starts the launch of a registered contract with an input (contravariant in I: a launcher only takes inputs). */
abstract class ActivityResultLauncher<in I> {
    fun launch(input: I) = launch(input, null)

    abstract fun launch(input: I, options: android.os.Bundle?)

    abstract fun unregister()
}
