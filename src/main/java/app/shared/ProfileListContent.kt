package app.shared

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import app.climate.theme.accent
import app.input.localize
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.SettingsRow
import app.torvetro.ui.textStyle
import dashboard.CardStore
import dashboard.DuzenProfili
import dashboard.KartDuzeni

/**
 * The card profiles of the profile editor (kind 7), one row each: title "profil.<key>" and its description, the
 * active one marked. Picking another profile replaces the card lists with its defaults; while the active layout is
 * the user's own ("pp.seninDuzenin"), the first pick only asks ("pp.onay", held in [pendingState]) and a second
 * pick confirms. The applied layout is saved (CardStore.degistir) and shown ([profileState]).
 */
class ProfileListContent(
    private val profileState: MutableState<*>,
    private val context: Context,
    private val editState: MutableState<*>,
    private val pendingState: MutableState<*>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val profiles = DuzenProfili.entries
        scope.items(profiles.size) { index ->
            val profile = profiles[index]
            val layout = profileState.value as KartDuzeni
            val selected = layout.profil == profile
            val description = when {
                pendingState.value == profile -> localize("pp.onay")
                selected && layout.ozel -> localize("pp.seninDuzenin", "aciklama" to localize("profil." + profile.anahtar + ".aciklama"))
                else -> localize("profil." + profile.anahtar + ".aciklama")
            }
            SettingsRow(
                localize("profil." + profile.anahtar),
                description,
                index > 0,
                null,
                {
                    val current = profileState.value as KartDuzeni
                    if (current.ozel && pendingState.value != profile) {
                        (pendingState as MutableState<Any?>).value = profile
                    } else {
                        val applied = KartDuzeni(profile, profile.park, profile.surus, profile.sarj, false)
                        CardStore.degistir(context, applied)
                        (profileState as MutableState<Any?>).value = applied
                        (pendingState as MutableState<Any?>).value = null
                    }
                },
                if (selected) ({ Text("\u2713", style = textStyle(22, 600).copy(color = LocalAppColors.current.accent)) }) else null,
            )
        }
    }
}
