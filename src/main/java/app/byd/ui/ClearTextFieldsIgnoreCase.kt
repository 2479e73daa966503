/*
 * Does the same as ClearTextFields, but passes true as login's last argument; it also clears the
 * password state afterwards.
 */
package app.byd.ui

import androidx.compose.runtime.MutableState
import app.sync.AppState
import kotlinx.coroutines.CoroutineScope

class ClearTextFieldsIgnoreCase(
	private val mailTextBox: MutableState<String>,
	private val passwordTextBox: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		AppState.instance.login(mailTextBox.value, passwordTextBox.value, true)
		passwordTextBox.value = ""
	}
}
