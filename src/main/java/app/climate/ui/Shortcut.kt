/*
 * Describes a shortcut entry, which can be a menu of nested entries, and checks it against
 * per-type rules. isValid first checks the code against a 1–64 character pattern and the name for
 * length and control characters, then dispatches on the type string; an unknown type is never
 * valid.
 */
package app.climate.ui

import app.torvetro.arac.byd.KomutDegerleri
import java.util.UUID
import java.util.regex.Pattern

data class Shortcut(
    val code: String = UUID.randomUUID().toString(),
    override val type: String,
    override val target: String = "",
    val name: String = "",
    val value: Int? = null,
    val items: List<Shortcut> = emptyList()
) : AccountState {
    fun isValid(nested: Boolean): Boolean {
        // The code must be 1 to 64 letters, digits, underscores or hyphens; the default random
        // UUID text, 36 such characters, passes.
        if (!Pattern.compile("[A-Za-z0-9_-]{1,64}").matcher(this.code).matches()) {
            return false
        }
        // The length is counted in UTF-16 chars; only a menu also requires a non-blank name.
        if (this.name.length > 40) {
            return false
        }
        for (definition in this.name) {
            if (Character.isISOControl(definition)) {
                return false
            }
        }
        val value = this.value
        val target = this.target
        val items = this.items
        // Each branch compares the exact type string again, so another string sharing the hash
        // still fails.
        return when (this.type.hashCode()) {
            3347807 -> {
                // A menu may not sit inside another menu and holds 1 to 12 valid items with unique codes
                if (this.type != "menu" || nested || this.name.isBlank() || target.length != 0 || value != null) {
                    return false
                }
                val size = items.size
                if (size !in 1..12) {
                    return false
                }
                // Items are checked with nested true, so a menu inside a menu fails and the check
                // goes only one level deep.
                if (items.any { !it.isValid(true) }) {
                    return false
                }
                // Duplicate codes shrink the set, e.g. codes a, a, b give 2 against 3 items and
                // fail.
                items.map { it.code }.toSet().size == items.size
            }
            // A screen target must be one of the listed names and carry no value or items.
            96575929 -> {
                this.type == "ekran" &&
                    setOf("torvetro", "ayarlar", "pil", "klima", "dondur", "son", "ekranKilidi").contains(target) &&
                    value == null &&
                    items.isEmpty()
            }
            102232040 -> {
                (this.type == "komut") &&
                    KomutDegerleri.gecerli(target, value) &&
                    items.isEmpty()
            }
            185951747 -> {
                (this.type == "otomasyon") &&
                    Pattern.compile("[A-Za-z0-9_-]{1,64}").matcher(target).matches() &&
                    (value == null) &&
                    items.isEmpty()
            }
            // The target must have at least two dot-separated parts, each starting with a letter:
            // "a.b" passes, "a" and "1a.b" fail.
            824310619 -> {
                (this.type == "uygulama") &&
                    Pattern.compile("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+").matcher(target).matches() &&
                    target.length <= 180 &&
                    (value == null) &&
                    items.isEmpty()
            }
            else -> false
        }
    }
}
