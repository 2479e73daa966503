package app.dashboard

/** The navigation card's turn arrows as 24-unit icon paths (drawn with drawPathIcon). */
object NavText {
    /** The arrow of [direction]; straight ahead when the direction is unknown. */
    @JvmStatic
    fun arrowText(direction: TurnDirection?): String = when (direction) {
        TurnDirection.SOL -> "M10 4 2 12l8 8v-5h12V9H10Z"
        TurnDirection.SAG -> "M14 4l8 8-8 8v-5H2V9h12Z"
        TurnDirection.HAFIF_SOL -> "M4 4h10l-3.5 3.5L20 17l-3 3-9.5-9.5L4 14Z"
        TurnDirection.HAFIF_SAG -> "M20 4H10l3.5 3.5L4 17l3 3 9.5-9.5L20 14Z"
        TurnDirection.U_DONUS -> "M6 22V10a6 6 0 0 1 12 0v4h3l-4.5 5-4.5-5h3v-4a3 3 0 0 0-6 0v12Z"
        TurnDirection.KAVSAK -> "M12 4a8 8 0 1 1-8 8h3a5 5 0 1 0 5-5v3L7.5 5.5 12 1Z"
        TurnDirection.VARIS -> "M12 2a7 7 0 0 0-7 7c0 5 7 13 7 13s7-8 7-13a7 7 0 0 0-7-7Zm0 4a3 3 0 1 1 0 6 3 3 0 0 1 0-6Z"
        TurnDirection.DUZ, null -> "M12 2 4 10h5v12h6V10h5Z"
    }
}
