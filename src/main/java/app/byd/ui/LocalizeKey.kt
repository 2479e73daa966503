package app.byd.ui

/**
 * [app.input.localize] under the parameter name this package's label tables call it by
 * (`localize(key = "...")`, ButtonContent): the text of [key] in the app language.
 */
internal fun localize(key: String): String = app.input.localize(key, *emptyArray<Pair<Any?, Any?>>())
