/*
 * Immutable pair of a model-checked flag and a reason, with a custom toString.
 */
package app.recording

data class ModelCheckResult(val modelChecked: Boolean, val reason: String) {
    override fun toString(): String = "Sonuc(modeleBak=$modelChecked, neden=$reason)"
}
