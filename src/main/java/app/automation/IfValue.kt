/*
 * Flow item holding an optional field name, printed under the label EgerVeri.
 */
package app.automation

data class IfValue(val field: String?) : FlowItem {
    override fun toString(): String = "EgerVeri(alan=" + field + ")"
}
