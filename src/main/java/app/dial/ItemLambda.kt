package app.dial

/**
 * The fixed words a dial part can show ("word": key in the design file, [hint] the text key that is
 * shown, localized). Stand-in set: no design file or word list is in the tree, so no word is known
 * yet and every "word" value is reported as unknown by the parser.
 */
enum class ItemLambda(val key: String, val hint: String) {
    ;
}

/** The parser's name for the word set. */
typealias TextCaseMappings = ItemLambda
