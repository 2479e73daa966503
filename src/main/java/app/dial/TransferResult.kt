/*
 * Internal result of a transfer: the file name, an optional identifier and the list of error
 * messages.
 */
package app.dial

internal data class TransferResult(
    val file: String,
    val identifier: String?,
    val hatalar: List<String>
) {
    override fun toString(): String = "AktarmaSonucu(dosya=$file, kimlik=$identifier, hatalar=$hatalar)"
}
