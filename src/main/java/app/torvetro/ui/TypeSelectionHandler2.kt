/*
 * Routes a clicked item through CardGuard.selectRoute using the shared type, selected and result
 * states, and the mode decides how the item is cast. Mode 0 expects an AutomationMode and passes
 * it with no extra value. Mode 1 expects an AppItem and passes UYGULAMA with the app's
 * packageName. Every other mode expects an AutomationRule and passes OTOMASYON with its code. An
 * item whose type does not match the mode fails its cast with a ClassCastException.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.automation.AutomationRule
import app.climate.theme.ScreenState

private class TypeSelectionHandler2(
    private val repository: ScreenState,
    private val context: Context,
    private val typeState: MutableState<String?>,
    private val selectedState: MutableState<String?>,
    private val resultState: MutableState<ProjectKind?>,
    private val mode: Int,
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (mode) {
            // Only this branch checks the Boolean returned by selectRoute. The other two branches
            // ignore it.
            0 -> {
                val item = item as AutomationMode
                // Seçim kabul edilmezse sonuç türü güncellenmez.
                if (!CardGuard.selectRoute(
                        repository,
                        context,
                        typeState,
                        selectedState,
                        resultState,
                        item,
                        null
                    )
                ) return
                // AutomationMode values other than these two leave resultState unchanged.
                when (item) {
                    AutomationMode.UYGULAMA -> resultState.value = ProjectKind.UYGULAMA
                    AutomationMode.OTOMASYON -> resultState.value = ProjectKind.OTOMASYON
                    else -> {}
                }
            }

            1 -> {
                val item = item as AppItem
                // Unlike mode 0, this branch does not assign resultState itself.
                CardGuard.selectRoute(
                    repository,
                    context,
                    typeState,
                    selectedState,
                    resultState,
                    AutomationMode.UYGULAMA,
                    item.packageName
                )
            }

            else -> {
                val item = item as AutomationRule
                CardGuard.selectRoute(
                    repository,
                    context,
                    typeState,
                    selectedState,
                    resultState,
                    AutomationMode.OTOMASYON,
                    item.code
                )
            }
        }
    }
}
