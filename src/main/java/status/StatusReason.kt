package status

/**
 * Why a state is not the normal one: a text key ("pk.nedenSoc", ...) and the values its
 * placeholders take ("soc" to 18, "sinir" to 20).
 */
data class StatusReason(val key: String, val args: List<Pair<Any?, Any?>> = emptyList())
