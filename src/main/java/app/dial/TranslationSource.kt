package app.dial

/** A rectangle on the 1920x720 dial canvas (DialParser's lamp areas, DialSpec's layout): a [Box]. */
typealias TranslationSource = Box
