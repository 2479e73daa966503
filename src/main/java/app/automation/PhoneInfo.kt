/*
 * Phone entry with an address and a display name.
 */
package app.automation

data class PhoneInfo(@JvmField val address: String, val name: String) {
    /**
     * Valid when the address matches AutomationRule.valuePattern and is not the one excluded
     * literal, and the name has at most 80 characters and no control characters.
     */
    fun isValid(): Boolean {
        return AutomationRule.valuePattern.matches(address)
                && address != "00:00:00:00:00:00"
                && name.length <= 80
                && name.all { !it.isISOControl() }
    }

    override fun toString(): String = "Telefon(adres=" + address + ", ad=" + name + ")"
}
