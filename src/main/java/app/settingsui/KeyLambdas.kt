package app.settingsui

import dashboard.CardType

/** A lazy list row's key from its item ([kind] picks the item kind). Kind 3: a dashboard card, keyed by its stored code. */
class KeyLambdas(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as CardType).anahtar
}
