/*
 * Token and retry count that SettingsJson reads from and writes to JSON. toString includes both
 * values.
 */
package app.automation2

data class SyncSettings(val token: String, val retryCount: Int) {
    override fun toString(): String = "Alanlar(gizli=$token, yeniden=$retryCount)"
}
