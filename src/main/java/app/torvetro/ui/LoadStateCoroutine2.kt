/*
 * Runs scanFiles on the IO dispatcher and publishes its result as the produced state value.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadStateCoroutine2(
    private val context: Context
) : suspend (ProduceStateScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        scope.value = withContext(Dispatchers.IO) {
            scanFiles(context)
        }
    }
}
