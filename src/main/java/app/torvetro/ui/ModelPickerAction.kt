package app.torvetro.ui

import vehicle.SelectionConfig

/**
 * The model picker's chip tap (kind 1): a model other than the chosen one ([current]) is handed to
 * [onChange]; a tap on the chosen one clears it when the [config] allows, else nothing changes.
 */
class ModelPickerAction(
    val current: String?,
    val config: SelectionConfig,
    val count: Int?,
    val alternate: Boolean,
    val onChange: (Any?) -> Unit,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(choice: Any?) {
        val chosen = choice?.toString()
        if (chosen != current) {
            onChange(chosen)
        } else if (config.clearable) {
            onChange(null)
        }
    }
}
