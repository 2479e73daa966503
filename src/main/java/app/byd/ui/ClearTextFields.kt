/*
 * Calls AppState.login with the values of the mail and password states and false as the last
 * argument, then clears the password state.
 */
package app.byd.ui

import androidx.compose.runtime.MutableState
import app.sync.AppState
import kotlinx.coroutines.CoroutineScope

class ClearTextFields(
	private val mailTextBox: MutableState<String>,
	private val passwordTextBox: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		AppState.instance.login(mailTextBox.value, passwordTextBox.value, false)
		passwordTextBox.value = ""
	}
}
