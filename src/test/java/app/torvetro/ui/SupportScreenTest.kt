package app.torvetro.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.climate.theme.ScreenPanel
import app.climate.theme.ScreenState
import app.trip.CarSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The settings/support screen: a search narrows the entries, and picking a hit opens its page. */
@RunWith(RobolectricTestRunner::class)
class SupportScreenTest {
    @Test
    fun searchNarrowsEntriesAndPickingAHitOpensItsPage() {
        val kategoriler = listOf(
            SettingsCategory("ekran", "Ekran", null, null, listOf("Genel" to listOf(DetailEntry("parlak", "Parlaklik", "p")))),
            SettingsCategory("destek", "Destek", null, null, listOf("Yardim" to listOf(DetailEntry("fren", "Fren yardimi", "Fren metni")))),
        )
        val sayfalar = mutableStateOf<List<NavPage>>(emptyList())
        val sorgu = mutableStateOf("fren")
        val secili = mutableStateOf("ekran")
        val secilenler = mutableListOf<String>()
        val eylem = object : SettingsHandler {
            override fun onCategorySelected(category: SettingsCategory) { secilenler += category.id }
            @Composable override fun ItemContent(item: ActionBase) {}
        }
        val anlik = mutableStateOf<CarSnapshot?>(null)
        val ekran = ScreenState(anlik, anlik, mutableStateOf(0L), null, ScreenPanel({}, {}), false, { _, _ -> }, {}, {})
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val sahne = ImageComposeScene(1920, 1080, Density(1.5f)) {
            CompositionLocalProvider(LocalContext provides act, LocalView provides act.window.decorView, LocalLifecycleOwner provides act) {
                SupportScreen(mutableStateOf(false), null, CamColorScheme.LIGHT, {}, {}, FocusRequester(), {}, true, sayfalar, sorgu,
                    mutableStateOf(false), mutableStateOf(false), mutableStateOf(false), eylem, HashMap<String, ScrollState>(),
                    kategoriler, secili, ekran)
            }
        }
        try {
            fun metinler(): List<Pair<String, SemanticsNode>> {
                val l = mutableListOf<Pair<String, SemanticsNode>>()
                fun gez(n: SemanticsNode) {
                    n.config.getOrNull(SemanticsProperties.Text)?.forEach { l += it.text to n }
                    n.children.forEach { gez(it) }
                }
                sahne.semanticsOwners.forEach { gez(it.unmergedRootSemanticsNode) }
                return l
            }
            sahne.render(0L)
            sahne.render(1_000_000_000L)
            val bulunan = metinler()
            assertTrue("no hit in ${bulunan.map { it.first }}", bulunan.any { it.first == "Fren yardimi" })
            assertTrue("unmatched entry shown", bulunan.none { it.first == "Parlaklik" })
            // tap the hit's row (the clickable parent of its text)
            var n: SemanticsNode? = bulunan.first { it.first == "Fren yardimi" }.second
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            n!!.config[SemanticsActions.OnClick].action!!.invoke()
            sahne.render(2_000_000_000L)
            assertEquals(listOf<NavPage>(EntryPage("fren")), sayfalar.value)
            assertEquals("destek", secili.value)
            assertEquals(listOf("destek"), secilenler)
            assertEquals("", sorgu.value)
            sahne.render(3_000_000_000L)
            assertTrue("entry page not shown", metinler().any { it.first == "Fren metni" })
        } finally {
            sahne.close()
        }
    }
}
