/*
 * Pairs a code, name and description with a draft AutomationRule and a category list. The draft is
 * exposed as a plain JVM field.
 */
package app.automation2

import app.automation.AutomationRule

data class TemplateCard(val code: String, val name: String, val description: String, @JvmField val draft: AutomationRule, val categories: List<*>) {
    override fun toString(): String =
        "SablonKarti(kod=$code, ad=$name, aciklama=$description, taslak=$draft, kategoriler=$categories)"
}
