package app.automation2

import app.i18n.LocaleEntry

/** The chip key of a language: its code (the automatic entry's key is "otomatik"). */
val LocaleEntry.label: String get() = code
