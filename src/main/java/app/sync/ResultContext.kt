/*
 * Four strings that CommandExecutionJob passes with each command result to OwnerRegistry.
 */
package app.sync

data class ResultContext(
    val anahtar: String,
    val arac: String,
    val parmakIzi: String,
    val komutKod: String
) {
    override fun toString(): String =
        "SonucBaglami(anahtar=$anahtar, arac=$arac, parmakIzi=$parmakIzi, komutKod=$komutKod)"
}
