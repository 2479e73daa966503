package app.automation

import org.json.JSONArray
import org.json.JSONObject

/** Reads and writes the JSON form of automation rules (the same keys the shared cards use). */
object AutomationParser {

    /** The rules of a JSON array text; throws JSONException on malformed input. */
    fun parse(json: String): List<AutomationRule> {
        val dizi = JSONArray(json)
        return (0 until dizi.length()).map { rule(dizi.getJSONObject(it)) }
    }

    private fun rule(o: JSONObject): AutomationRule {
        val defaults = AutomationRule()
        return AutomationRule(
            code = o.getString("kod"),
            name = o.optString("ad"),
            enabled = o.optBoolean("etkin", false),
            triggers = o.optJSONArray("tetikler")?.let { strings(it).toSet() } ?: defaults.triggers,
            minutes = o.optInt("dakika", defaults.minutes),
            days = o.optInt("gunler", defaults.days),
            repeatSeconds = o.optInt("tekrarSn", defaults.repeatSeconds),
            conditions = o.optJSONArray("kosullar")?.let { a -> (0 until a.length()).map { condition(a.getJSONObject(it)) } }
                ?: emptyList(),
            steps = o.optJSONArray("adimlar")?.let { a -> (0 until a.length()).map { step(a.getJSONObject(it)) } }
                ?: emptyList(),
            region = o.optJSONObject("bolge")?.let {
                Region(it.getString("ad"), it.getDouble("enlem"), it.getDouble("boylam"), it.getInt("yaricap"))
            },
            locationCondition = o.optBoolean("konumKosulu", false),
            thresholds = o.optJSONObject("esikler")?.let { e -> e.keys().asSequence().associateWith { e.getDouble(it) } }
                ?: emptyMap(),
            shadowMode = o.optBoolean("golge", false),
            conditionLogic = o.optString("kosulMantigi", defaults.conditionLogic),
            conditionTree = o.optJSONObject("kosulAgaci")?.let { ConditionTree.parse(it) },
            transferNotes = o.optJSONArray("aktarimNotlari")?.let { a ->
                (0 until a.length()).map { a.getJSONObject(it).let { n -> TransferNote(n.getString("kod"), n.optString("ayrinti")) } }
            } ?: emptyList(),
            phones = o.optJSONArray("telefonlar")?.let { a ->
                (0 until a.length()).map { a.getJSONObject(it).let { p -> PhoneInfo(p.getString("adres"), p.optString("ad")) } }
            } ?: emptyList(),
        )
    }

    private fun strings(a: JSONArray): List<String> = (0 until a.length()).map { a.getString(it) }

    fun condition(o: JSONObject): Condition =
        Condition(o.optString("alan", o.optString("a")), o.optString("islem", o.optString("i")),
            if (o.has("deger")) o.getDouble("deger") else o.getDouble("d"))

    private fun step(o: JSONObject): Step = Step(
        type = o.getString("tur"),
        value = o.optString("deger"),
        condition = o.optJSONObject("kosul")?.let { condition(it) },
        durationSec = o.optInt("sureSn", 60),
        tree = o.optJSONObject("kosulAgaci")?.let { ConditionTree.parse(it) },
    )

    fun encode(rules: List<AutomationRule>): JSONArray = JSONArray().also { dizi -> rules.forEach { dizi.put(encode(it)) } }

    private fun encode(r: AutomationRule): JSONObject {
        val o = JSONObject()
            .put("kod", r.code)
            .put("ad", r.name)
            .put("etkin", r.enabled)
            .put("tetikler", JSONArray(r.triggers.toList()))
            .put("dakika", r.minutes)
            .put("gunler", r.days)
            .put("tekrarSn", r.repeatSeconds)
            .put("kosullar", JSONArray().also { a -> r.conditions.forEach { a.put(encode(it)) } })
            .put("adimlar", JSONArray().also { a -> r.steps.forEach { a.put(encode(it)) } })
            .put("konumKosulu", r.locationCondition)
            .put("esikler", JSONObject().also { e -> r.thresholds.forEach { (k, v) -> e.put(k, v) } })
            .put("golge", r.shadowMode)
            .put("kosulMantigi", r.conditionLogic)
        r.region?.let {
            o.put("bolge", JSONObject().put("ad", it.name).put("enlem", it.latitude).put("boylam", it.longitude).put("yaricap", it.radius))
        }
        r.conditionTree?.let { o.put("kosulAgaci", ConditionTree.toJson(it)) }
        if (r.transferNotes.isNotEmpty()) {
            o.put("aktarimNotlari", JSONArray().also { a -> r.transferNotes.forEach { a.put(JSONObject().put("kod", it.code).put("ayrinti", it.detail)) } })
        }
        if (r.phones.isNotEmpty()) {
            o.put("telefonlar", JSONArray().also { a -> r.phones.forEach { a.put(JSONObject().put("adres", it.address).put("ad", it.name)) } })
        }
        return o
    }

    fun encode(c: Condition): JSONObject = JSONObject().put("alan", c.field).put("islem", c.operation).put("deger", c.value)

    private fun encode(s: Step): JSONObject {
        val o = JSONObject().put("tur", s.type).put("deger", s.value).put("sureSn", s.durationSec)
        s.condition?.let { o.put("kosul", encode(it)) }
        s.tree?.let { o.put("kosulAgaci", ConditionTree.toJson(it)) }
        return o
    }
}
