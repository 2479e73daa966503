/*
 * Turns an incoming value into an updated copy of action and passes it to next. Mode 0 expects a
 * String and cleans it before storing it, and any other mode expects a Double and stores its whole
 * part as number.
 */
package app.automation2

import app.automation.Step

class ConfigValueLambda(
    private val next: (Step) -> Unit,
    private val action: Step,
    private val formatter: AnimatedValue,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (mode) {
            0 -> {
                // In mode 0 the item must be a String, and any other type makes this cast throw.
                // For example, "a b/c" is stored as "abc".
                val v = item as String
                // Keep only ASCII letters, digits and "._~-", at most 64 characters.
                val temiz = buildString {
                    for (ch in v) if (ch.isLetterOrDigit() && ch.code < 128 || ch in ".-_~") append(ch)
                }.take(64)
                val e = formatter.copy(temiz)
                next.invoke(action.copy(value = ConstantValue.update(action.value, e)))
            }
            else -> {
                val i = item as Double
                // toInt truncates toward zero, so 3.9 stores 3 and -2.7 stores -2.
                val e = formatter.copy(number = i.toInt())
                next.invoke(action.copy(value = ConstantValue.update(action.value, e)))
            }
        }
    }
}
