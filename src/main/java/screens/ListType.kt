package screens

/** Which list of the car screen is shown (doors, climate, lights, tyres); held in a MutableState. */
enum class ListType { KAPILAR, KLIMA, ISIKLAR, LASTIKLER }
