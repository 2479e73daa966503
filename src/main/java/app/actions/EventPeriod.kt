/*
 * Holds an open flag, an optional period label and a period event count, with a custom string
 * form.
 */
package app.actions

data class EventPeriod(
    val eventOpen: Boolean = false,
    val period: String? = null,
    val periodEvent: Int = 0
) {
    override fun toString(): String =
        "OlcumIzi(olayAcik=$eventOpen, donem=$period, donemOlay=$periodEvent)"
}
