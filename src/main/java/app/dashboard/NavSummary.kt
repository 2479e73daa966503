/*
 * Holds one navigation prompt split into four nullable parts, and its companion keeps a regex and
 * a keyword table for finding a distance and a turn direction in prompt text. The class and its
 * companion share no state, and the companion values are fixed data.
 */
package app.dashboard

/**
 * Every field is nullable, so a summary can carry any subset of distance, instruction, detail and
 * direction; equals, hashCode and copy are generated over these four.
 */
data class NavSummary(
    val distance: String?,
    val instruction: String?,
    val detail: String?,
    val direction: TurnDirection?,
) {
    /**
     * Replaces the generated string form with Turkish labels over the same four fields, so a
     * summary with only a distance prints as NavOzeti(mesafe=350 m, talimat=null, ayrinti=null,
     * yon=null).
     */
    override fun toString(): String =
        "NavOzeti(mesafe=$distance, talimat=$instruction, ayrinti=$detail, yon=$direction)"

    companion object {
        /**
         * Group 1 is the number with an optional dot or comma decimal, and group 2 is the unit. A
         * single optional space may sit between them. The lookahead rejects a unit that runs into
         * a letter. "1,5 km" gives 1,5 and km. In "2 mi", the m branch fails because i follows, so
         * the regex backtracks to mi. "5 min" gives no match because both m and mi are followed by
         * a letter.
         */
        val DISTANCE_PATTERN = Regex("(\\d+(?:[.,]\\d+)?)\\s?(km|m|mi|ft|yd|км|м|公里|米|กม\\.|ม\\.)(?![\\p{L}])")

        /**
         * The table is a list of pairs, so its order is kept. Compound phrases such as "slight
         * right" and "keep left" come before the bare "right" and "left" they contain. Entries
         * with a trailing space, such as "sağ " and "cel ", only match when a space follows the
         * word.
         */
        val DIRECTION_KEYWORDS: List<Pair<TurnDirection, List<String>>> = listOf(
            TurnDirection.VARIS to listOf(
                "varış", "varacaksınız", "hedef", "arrive", "destination", "ziel",
                "bestemming", "destino", "llegada", "arrivée", "chegada", "cel ",
                "прибуд", "прибыт", "목적지", "ปลายทาง", "目的地", "الوجهة",
            ),
            TurnDirection.U_DONUS to listOf(
                "u dönüş", "u-dönüş", "geri dön", "u-turn", "u turn", "wenden",
                "kehrt", "keer", "cambio de sentido", "media vuelta", "demi-tour",
                "inversão", "zawróć", "разворот", "유턴", "กลับรถ", "掉头", "استدر",
            ),
            TurnDirection.KAVSAK to listOf(
                "kavşak", "göbek", "roundabout", "kreisverkehr", "rotonde",
                "rotonda", "glorieta", "rond-point", "rotatória", "rondo",
                "кругов", "회전교차로", "วงเวียน", "环岛", "دوار",
            ),
            TurnDirection.HAFIF_SAG to listOf(
                "hafif sağ", "sağdan devam", "sağda kal", "sağ şeritte",
                "slight right", "keep right", "bear right", "leicht rechts",
                "rechts halten", "flauw rechts", "rechts aanhouden", "ligeramente a la derecha",
                "mantente a la derecha", "légèrement à droite", "serrez à droite",
                "ligeiramente à direita", "lekko w prawo", "trzymaj się prawej",
                "плавно направо", "держитесь правее", "약간 오른쪽", "ชิดขวา", "靠右",
                "稍向右", "ابق على اليمين",
            ),
            TurnDirection.HAFIF_SOL to listOf(
                "hafif sol", "soldan devam", "solda kal", "sol şeritte",
                "slight left", "keep left", "bear left", "leicht links",
                "links halten", "flauw links", "links aanhouden", "ligeramente a la izquierda",
                "mantente a la izquierda", "légèrement à gauche", "serrez à gauche",
                "ligeiramente à esquerda", "lekko w lewo", "trzymaj się lewej",
                "плавно налево", "держитесь левее", "약간 왼쪽", "ชิดซ้าย", "靠左",
                "稍向左", "ابق على اليسار",
            ),
            TurnDirection.SAG to listOf(
                "sağa", "sağ ", "right", "rechts", "derecha", "droite",
                "direita", "prawo", "направо", "오른쪽", "ขวา", "右转", "右", "يمين",
            ),
            TurnDirection.SOL to listOf(
                "sola", "sol ", "left", "links", "izquierda", "gauche",
                "esquerda", "lewo", "налево", "왼쪽", "ซ้าย", "左转", "左", "يسار",
            ),
            TurnDirection.DUZ to listOf(
                "düz", "devam", "straight", "continue", "geradeaus", "rechtdoor",
                "recto", "sigue", "tout droit", "continuez", "em frente", "siga",
                "prosto", "прямо", "직진", "ตรงไป", "直行", "استمر",
            ),
        )
    }
}
