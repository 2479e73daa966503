package connection

import app.automation2.HttpRequest
import app.automation2.TriggerRules

/** An HTTP request from its JSON form ("m" method, "u" URL, "s" timeout s ...): the automations' parser. */
fun parseRequest(json: String): HttpRequest? = TriggerRules.parseRequest(json)
