package app.enginesound

/** Motor sesi karakteri; [key] tercihte ("motorSesi.karakter") ve "mts.k.<key>" metninde kullanılır. */
enum class EngineType(@JvmField val key: String) {
    ELEKTRIK("elektrik"),
    V8("v8"),
    UZAY("uzay"),
    ;

    companion object {
        val all: List<EngineType> get() = entries
    }
}
