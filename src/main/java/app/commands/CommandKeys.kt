package app.commands

import app.automation.AutomationRule
import app.automation.CommandParser
import app.automation.Step

/**
 * The resource a rule step drives and what it does to it, for the conflict check of MessageFormatter:
 * an "arac" step drives its command's feature (klimaAc/klimaKapat both "klima", bagajAc/bagajKapat "bagaj",
 * the drive modes "surusModu", lock/unlock "kilit", the window group "camlar", any other command its own type)
 * with the command and its value; "medya", "nobet" and "kayitMod" steps drive their own type with their value;
 * "otomasyonDurumu" (code:ac|kapat|degistir) drives "otomasyon:code". Other steps drive nothing (null).
 */
fun parseVoiceCommand(step: Step): Pair<String, String>? = when (step.type) {
    "arac" -> CommandParser.parse(step.value)?.let { komut ->
        val tur = komut.type
        val kaynak = when {
            tur == "klimaAc" || tur == "klimaKapat" -> "klima"
            tur == "bagajAc" || tur == "bagajKapat" -> "bagaj"
            tur in setOf("surusEco", "surusNormal", "surusSpor", "surusKar") -> "surusModu"
            tur == "kilitle" || tur == "kilidiAc" -> "kilit"
            tur == "camlariKapat" || tur == "camlariHavalandir" || tur == "camlariDurdur" -> "camlar"
            else -> tur
        }
        kaynak to (if (kaynak == tur) "" else tur) + (komut.value?.let { ":$it" } ?: "")
    }
    "medya", "nobet", "kayitMod" -> step.type to step.value
    "otomasyonDurumu" -> "otomasyon:" + step.value.substringBeforeLast(':') to step.value.substringAfterLast(':')
    else -> null
}

/** The resources that [rule]'s steps drive (parseVoiceCommand's keys). */
fun collectCommandNames(rule: AutomationRule): Set<String> =
    rule.steps.mapNotNull { parseVoiceCommand(it)?.first }.toSet()
