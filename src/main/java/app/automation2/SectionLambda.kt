/*
 * Draws a section chosen by kind, reading the current value from selection. That value is an
 * HttpRequest for kind 0 and an UpdateSettings otherwise. The class never writes selection itself;
 * every edit is handed to onChange, so the caller owns and updates the state.
 */
package app.automation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.input.localize
import app.torvetro.arac.guncelleme.UpdateSettings

/**
 * Combined lambda for content sections. kind=0: HTTP method picker, other: update settings
 */
class SectionLambda(
    private val kind: Int,
    private val onChange: (Any) -> Unit,
    private val selection: MutableState<Any?>,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // HTTP method picker
                kotlin.run {
                    // There is one chip per method, and only the one equal to the current
                    // request's method is selected. A click passes the method String to onChange.
                    val methods = TriggerRules.httpMethods
                    val currentRequest = selection.value as HttpRequest
                    methods.forEach { method ->
                        val selected = currentRequest.method == method
                        ToggleOption(
                            label = method,
                            selected = selected,
                            onClick = { onChange(method) },
                        )
                    }
                }
            }
            else -> {
                // Update settings
                kotlin.run {
                    // The toggle re-reads selection when clicked and sends a copy with only
                    // autoCheck changed, so other settings are kept from the latest value.
                    showSwitchRow(
                        title = localize("gn.elleSurus.baslik"),
                        subtitle = localize("gn.elleSurus.alt"),
                        checked = (selection.value as UpdateSettings).autoCheck,
                        onToggle = { checked ->
                            onChange((selection.value as UpdateSettings).copy(autoCheck = checked))
                        },
                    )
                }
            }
        }
    }
}
