package dashboard

/** A card's warning state. */
enum class CardStatus {
    NORMAL,
    IYI,
    DIKKAT,
}
