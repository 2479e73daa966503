/*
 * Bundles one server reply: status code, message, optional JSON body, a time value and an optional
 * error code.
 */
package app.license.auto

import org.json.JSONObject

internal class ServerResponse(
    val statusCode: Int,
    val message: String,
    val body: JSONObject?,
    val timeMs: Long,
    val errorCode: String?,
)
