package app.screens

import androidx.compose.runtime.MutableState
import app.sync.CloudSync
import kotlinx.coroutines.CoroutineScope

class ValidateInputAction(
    private val textState:  MutableState<String>,
    private val code: MutableState<String>,
) : suspend CoroutineScope.() -> Unit {
    public override suspend operator fun invoke(p1: CoroutineScope) {
        CloudSync.login(textState.value, code.value, false)
        // The code is cleared once login returns; login's result is not used here.
        code.value = ("")
    }
}
