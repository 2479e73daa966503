// Stand-in for androidx.activity.result.ActivityResultRegistryOwner (androidx.activity is an Android-only AAR that no registry serves as a jar).
package androidx.activity.result

/** Has an ActivityResultRegistry (ComponentActivity is one). */
interface ActivityResultRegistryOwner {
    val activityResultRegistry: ActivityResultRegistry
}
