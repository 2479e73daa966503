/*
 * A flow item that records only the type string of a failed step.
 */
package app.automation

/** Başarısız adım sonucu. */
data class StepFailure(val type: String) : FlowItem {
    override fun toString() = "AdimBasarisiz(tur=$type)"
}
