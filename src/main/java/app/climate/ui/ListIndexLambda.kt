package app.climate.ui

/**
 * Tembel liste öğesi türü: öğe [items] içinde dizinle seçilir, tür verilmediği için null döner
 * ([kind] yalnızca çağıran yeri ayırır).
 */
class ListIndexLambda(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
