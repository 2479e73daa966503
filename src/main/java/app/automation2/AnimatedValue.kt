package app.automation2

/**
 * The request step's hidden fields (token "i", retry count "y") as ConfigValueLambda edits them: the same
 * value as [SyncSettings], which SettingsJson reads and writes.
 */
typealias AnimatedValue = SyncSettings

/** [SyncSettings] with the retry count [number] (ConfigValueLambda's number field). */
fun SyncSettings.copy(number: Int): SyncSettings = copy(retryCount = number)

/** Writes the hidden fields into a request step's JSON value. */
object ConstantValue {
    /** [value] with [settings] written in (SettingsJson.withSettings); a value that is not JSON stays as it is. */
    fun update(value: String, settings: SyncSettings): String = SettingsJson.withSettings(value, settings)
}
