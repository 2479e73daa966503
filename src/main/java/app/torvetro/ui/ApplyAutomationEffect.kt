/*
 * Hands each PdfPage to onProgress2.analyze with a new BindingDefinition built from onResult, 10
 * and startImport, suspending until analyze returns.
 */
package app.torvetro.ui

import app.gestures.onProgress2
import app.pdf.PdfPage

/** İşaretçi olaylarını [BindingDefinition] ile işler. */
internal class ApplyAutomationEffect(
    private val onResult: (PdfPage) -> Unit,
    private val startImport: AutomationHost,
) {
    internal suspend fun apply(tabType: PdfPage) {
        onProgress2.analyze(tabType, earthModulus = BindingDefinition(onResult, 10, startImport))
    }
}
