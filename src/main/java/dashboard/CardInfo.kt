/*
 * Display data for one card; birim and detail default to empty.
 */
package dashboard

data class CardInfo(
    val kart: CardType,
    val etiket: String,
    val deger: String,
    val birim: String = "",
    val detail: String = "",
    val status: CardStatus = CardStatus.NORMAL,
)
