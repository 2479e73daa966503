package app.remote

import org.json.JSONObject

/**
 * The body of a community request for one shared automation [kod], built from the device id the
 * request passes in. Kind 2 is the vote: the share's code, the car's code (as ArgLambda kind 14
 * sends them) and whether the car now votes for it ([flag]).
 */
class ApiPairWithIdentifier(val kod: String, val flag: Boolean, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> JSONObject().put("kod", kod).put("aracKod", p1 as String).put("oy", flag)
        else -> Unit
    }
}
