package app.recording

/** Camera groups of the DiLink 5 BMM: the panorama (AVM), the road cameras and the rear camera. */
enum class BmmSource(val key: String) {
    AVM("avm"),
    YOL("yol"),
    GERI("geri"),
}
