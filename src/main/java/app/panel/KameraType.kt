package app.panel

/** The four camera directions around the car (front, rear, left, right), in drawing and sort order. */
enum class KameraType { ON, ARKA, SOL, SAG }
