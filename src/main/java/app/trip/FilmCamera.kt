package app.trip

/**
 * Filmli cam grubu; [key] JSON'da ve "gr.camlar." metin anahtarında kullanılır. [keys] yan camların
 * çizimdeki şerit anahtarlarıdır.
 */
enum class FilmCamera(val key: String, val keys: List<String>) {
    ON("on", emptyList()),
    ON_YAN("onYan", listOf("SOL_ON", "SAG_ON")),
    ARKA_YAN("arkaYan", listOf("SOL_ARKA", "SAG_ARKA")),
    ARKA("arka", emptyList());

    companion object {
        /** Kayıtta dizi yoksa kullanılan gruplar: ön cam dışındakiler. */
        val DEFAULTS: Set<FilmCamera> = setOf(ON_YAN, ARKA_YAN, ARKA)

        /** [DEFAULTS] under the look editor's name (its "everything at default" check). */
        val ALL: Set<FilmCamera> get() = DEFAULTS
    }

    /** [key] under the name callers use. */
    val code: String get() = key
}
