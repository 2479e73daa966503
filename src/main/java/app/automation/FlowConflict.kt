/*
 * Flow item that carries only a code string and prints it under the label Cakisma.
 */
package app.automation

data class FlowConflict(val code: String) : FlowItem {
    override fun toString(): String = "Cakisma(akisKod=" + code + ")"
}
