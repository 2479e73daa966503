// Stand-in for androidx.activity.result.ActivityResultRegistry (androidx.activity is an Android-only AAR that no registry serves as a jar).
// The library keeps the maps below private; the app's copies of its internals reach them under these names.
package androidx.activity.result

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import kotlin.random.Random

/** Keeps the callbacks of registered keys and hands each launch's result to the callback of its key. */
abstract class ActivityResultRegistry {
    val rcToKey = mutableMapOf<Int, String>()
    private val keyToRc = mutableMapOf<String, Int>()
    val launchedKeys = mutableListOf<String>()
    val callbacks = mutableMapOf<String, CallbackAndContract<*>>()
    val parsedResults = mutableMapOf<String, Any?>()
    val pendingResults = Bundle()

    /** Starts the Activity (or permission request) for a launch of contract with input. */
    abstract fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: Bundle?)

    fun <I, O> register(key: String, contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        registerKey(key)
        callbacks[key] = CallbackAndContract(callback, contract)
        if (parsedResults.containsKey(key)) {
            @Suppress("UNCHECKED_CAST")
            val parsed = parsedResults.remove(key) as O
            callback.onActivityResult(parsed)
        }
        @Suppress("DEPRECATION")
        val pending = pendingResults.getParcelable<ActivityResult>(key)
        if (pending != null) {
            pendingResults.remove(key)
            callback.onActivityResult(contract.parseResult(pending.resultCode, pending.data))
        }
        return object : ActivityResultLauncher<I>() {
            override fun launch(input: I, options: Bundle?) {
                val requestCode = keyToRc[key] ?: error("Attempting to launch an unregistered ActivityResultLauncher with contract $contract and input $input. You must ensure the ActivityResultLauncher is registered before calling launch().")
                launchedKeys.add(key)
                try {
                    onLaunch(requestCode, contract, input, options)
                } catch (e: Exception) {
                    launchedKeys.remove(key)
                    throw e
                }
            }

            override fun unregister() = this@ActivityResultRegistry.unregister(key)
        }
    }

    fun unregister(key: String) {
        if (!launchedKeys.contains(key)) {
            keyToRc.remove(key)?.let { rcToKey.remove(it) }
        }
        callbacks.remove(key)
        parsedResults.remove(key)
        pendingResults.remove(key)
    }

    /** Hands an Activity result to the callback of the request code's key, else keeps it pending; false for an unknown code. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = rcToKey[requestCode] ?: return false
        val callbackAndContract = callbacks[key]
        if (callbackAndContract == null) {
            parsedResults.remove(key)
            pendingResults.putParcelable(key, ActivityResult(resultCode, data))
        } else if (launchedKeys.remove(key)) {
            callbackAndContract.deliver(resultCode, data)
        }
        return true
    }

    /** Hands an already parsed result to the callback of the request code's key, else keeps it; false for an unknown code. */
    fun <O> dispatchResult(requestCode: Int, result: O): Boolean {
        val key = rcToKey[requestCode] ?: return false
        val callbackAndContract = callbacks[key]
        if (callbackAndContract == null) {
            pendingResults.remove(key)
            parsedResults[key] = result
        } else {
            @Suppress("UNCHECKED_CAST")
            val callback = callbackAndContract.callback as ActivityResultCallback<O>
            if (launchedKeys.remove(key)) callback.onActivityResult(result)
        }
        return true
    }

    private fun registerKey(key: String) {
        if (keyToRc.containsKey(key)) return
        var rc = Random.nextInt(0x7fff0000) + 0x10000
        while (rcToKey.containsKey(rc)) rc = Random.nextInt(0x7fff0000) + 0x10000
        rcToKey[rc] = key
        keyToRc[key] = rc
    }

    class CallbackAndContract<O>(val callback: ActivityResultCallback<O>, val contract: ActivityResultContract<*, O>) {
        internal fun deliver(resultCode: Int, data: Intent?) = callback.onActivityResult(contract.parseResult(resultCode, data))
    }
}
