/*
 * Reads a RecordedPart's data through ReadFileCoroutine on Dispatchers.IO and publishes the result
 * as the produced state value.
 */
package app.panel

import androidx.compose.runtime.ProduceStateScope
import app.recording.RecordedPart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PuzzleDataLoader(private val repository: RecordedPart) : suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(stateHolder: ProduceStateScope<Any?>) {
        stateHolder.value = withContext(Dispatchers.IO, ReadFileCoroutine(repository))
    }
}
