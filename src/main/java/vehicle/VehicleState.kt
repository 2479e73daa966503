package vehicle

/** What a park sample says about the car: off, on in P standing still, or anything else; [code] is the session's durum. */
enum class VehicleState(val code: String) {
    KAPALI("kapali"),
    ACIK_P("acik_p"),
    DIGER("diger"),
}
