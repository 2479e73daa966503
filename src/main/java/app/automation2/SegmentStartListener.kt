package app.automation2

/** Classes of vehicle commands in the command picker, in display order. */
enum class SegmentStartListener { KLIMA, CAM_BAGAJ, SURUS, ISIK, DIGER }
