package app.automation

import app.automation2.Group
import app.automation2.Leaf
import app.automation2.Condition as ConditionNode
import org.json.JSONArray
import org.json.JSONObject

/**
 * JSON form of a condition tree: a group is {"m": connective, "o": [nodes]}, a leaf holds the
 * condition's keys ("alan"/"a", "islem"/"i", "deger"/"d").
 */
object ConditionTree {

    fun parse(o: JSONObject): ConditionNode {
        val items = o.optJSONArray("o") ?: return Leaf(AutomationParser.condition(o))
        return Group(o.optString("m", "ve"), (0 until items.length()).map { parse(items.getJSONObject(it)) })
    }

    fun toJson(node: ConditionNode): JSONObject = when (node) {
        is Leaf -> AutomationParser.encode(node.condition)
        is Group -> JSONObject().put("m", node.mantik).put("o", JSONArray().also { a -> node.items.forEach { a.put(toJson(it)) } })
    }
}
