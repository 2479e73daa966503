/*
 * Adapts a two-argument callback to one of two context-bound actions chosen by kind. Kind 0
 * refreshes the climate shortcuts; any other kind records a flow run result in AppRepository.
 */
package app.climate.ui

import android.content.Context
import app.automation.Yanit
import app.automation.AppRepository
import app.automation.RunRecord

/** Bağlam üzerinden çalışan iki argümanlı geri çağırmalar; [kind] hangisinin çalışacağını seçer. */
internal class ContextLambda(
    private val context: Context,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Casts are unchecked. Kind 0 needs two non-null Strings; otherwise p1 must be a
            // RunRecord and p2 a Yanit or null, or the cast fails when the callback runs.
            0 -> ClimateShortcuts.updateShortcuts(
                context,
                ActionHandler(0, p1 as String, p2 as String)
            )
            else -> AppRepository.recordRunResult(
                context.applicationContext,
                (p1 as RunRecord).flowCode,
                (p2 as Yanit?)?.describeError()
            )
        }
        return Unit
    }
}
