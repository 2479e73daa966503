package app.dial

import app.i18n.AppLanguages

/** Base language of [code]: the parent code of its entry (pt-PT -> pt, ms/id/az -> en), else [code] itself. */
internal fun AppLanguages.baseLanguage(code: String): String = displayNameOf(code)
