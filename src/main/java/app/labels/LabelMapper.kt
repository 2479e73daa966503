package app.labels

import app.input.localize

/** A camera job's name ("kayit", "algilama", "yayin", ...) as its label: kind 27 is the "km.is.<name>" text. */
class LabelMapper(val kind: Int) : (String) -> CharSequence {
    override fun invoke(name: String): CharSequence = localize("km.is.$name")
}
