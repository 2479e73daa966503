package app.dashboard

/**
 * Reads a map app's route notification (RoutingMessage: title, text, subtitle) into what the dial shows: the
 * distance to the next manoeuvre, the manoeuvre, the road it leads to and the arrow ([TurnDirection]).
 * Map apps put the distance first in the title ("490 m", "1,2 km · Sağa dönün"); when the title holds only the
 * distance the manoeuvre is the text and the road the subtitle.
 */
object NavSummaryParser {
    class NavSummary(val distance: String, val instruction: String, val detail: String?, val direction: TurnDirection?)

    private val DISTANCE = Regex("""^\s*(\d+(?:[.,]\d+)?\s*(?:km|m|mi|ft|yd))(?![\p{L}])\s*[·\-–]?\s*""", RegexOption.IGNORE_CASE)

    /** Keywords of each arrow, most specific first (Turkish and English wording of the map apps). */
    private val DIRECTIONS = listOf(
        TurnDirection.U_DONUS to listOf("u dönüş", "u-dönüş", "geri dön", "u-turn", "u turn", "make a u"),
        TurnDirection.KAVSAK to listOf("kavşak", "göbek", "roundabout"),
        TurnDirection.VARIS to listOf("varış", "hedef", "vardınız", "arrive", "destination"),
        TurnDirection.HAFIF_SOL to listOf("hafif sol", "sola doğru", "slight left", "keep left", "bear left"),
        TurnDirection.HAFIF_SAG to listOf("hafif sağ", "sağa doğru", "slight right", "keep right", "bear right"),
        TurnDirection.SOL to listOf("sola", "sol", "left"),
        TurnDirection.SAG to listOf("sağa", "sağ", "right"),
        TurnDirection.DUZ to listOf("düz", "devam", "straight", "continue", "head"),
    )

    fun parse(title: String, text: String?, subtitle: String?): NavSummary {
        val match = DISTANCE.find(title)
        val distance = match?.groupValues?.get(1)?.trim().orEmpty()
        val rest = (if (match != null) title.substring(match.range.last + 1) else title).trim()
        val instruction = rest.ifEmpty { text?.trim().orEmpty() }
        val detail = (if (rest.isEmpty()) subtitle else text ?: subtitle)?.trim()?.ifEmpty { null }
        return NavSummary(distance, instruction, detail, directionOf(instruction))
    }

    private fun directionOf(instruction: String): TurnDirection? {
        val words = instruction.lowercase()
        if (words.isEmpty()) return null
        return DIRECTIONS.firstOrNull { (_, keys) -> keys.any { key -> Regex("(?<![\\p{L}])" + Regex.escape(key)).containsMatchIn(words) } }?.first
    }
}
