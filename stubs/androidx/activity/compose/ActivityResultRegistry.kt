// Stand-in for androidx.activity.compose.rememberLauncherForActivityResult and ManagedActivityResultLauncher (androidx.activity
// is an Android-only AAR that no registry serves as a jar). ManagedActivityResultLauncher is not generic here: the app's
// callers use it as a raw type; it takes any input and hands it to the registered contract.
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import java.util.UUID

/** The launcher that rememberLauncherForActivityResult returns; it launches through the registration made in composition. */
class ManagedActivityResultLauncher internal constructor(
    private val holder: LauncherHolder,
    val contract: State<ActivityResultContract<*, *>>,
) : ActivityResultLauncher<Any?>() {
    override fun launch(input: Any?, options: Bundle?) = holder.launch(input, options)

    override fun unregister(): Unit = throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")
}

internal class LauncherHolder {
    var launcher: ActivityResultLauncher<Any?>? = null

    fun launch(input: Any?, options: Bundle?) {
        launcher?.launch(input, options) ?: throw IllegalStateException("Launcher has not been initialized")
    }

    fun unregister() {
        launcher?.unregister() ?: throw IllegalStateException("Launcher has not been initialized")
    }
}

/** Registers contract with the ActivityResultRegistry of the composition's Activity; onResult gets each result. */
@Composable
fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ManagedActivityResultLauncher {
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    val key = rememberSaveable { UUID.randomUUID().toString() }
    val owner = LocalContext.current.findRegistryOwner()
        ?: error("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
    val registry = owner.activityResultRegistry
    val holder = remember { LauncherHolder() }
    val returned = remember { ManagedActivityResultLauncher(holder, currentContract) }
    DisposableEffect(registry, key, contract) {
        @Suppress("UNCHECKED_CAST")
        holder.launcher = registry.register(key, contract) { currentOnResult.value(it) } as ActivityResultLauncher<Any?>
        onDispose { holder.unregister() }
    }
    return returned
}

private tailrec fun Context.findRegistryOwner(): ActivityResultRegistryOwner? = when (this) {
    is ActivityResultRegistryOwner -> this
    is ContextWrapper -> baseContext?.findRegistryOwner()
    else -> null
}
