package app.torvetro.arac.lisans

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles
import app.input.localize
import app.license.auto.Completed
import app.license.auto.ErrorResult
import app.license.auto.LicenseSaved
import app.license.auto.LicenseStatus
import app.license.auto.MatchInfo
import app.ui2.LicenseActivator
import app.ui2.LicenseAutoStartCoroutine
import app.ui2.LicenseMatcher
import app.ui2.refreshLicense
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.climate.theme.accent
import app.climate.theme.background
import app.climate.theme.danger
import app.climate.theme.onAccent
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor

/** Design units are divided by 1.5, as on the other screens. */
private fun birim(px: Int) = (px / 1.5f).dp

private fun yazi(px: Int, kalin: Boolean = false) =
    TextStyle(fontSize = (px / 1.5f).sp, fontWeight = if (kalin) FontWeight.SemiBold else FontWeight.Normal)

/** Eşleme yanıtı beklenirken sorgular arasındaki süre. */
private const val ESLEME_SORGU_MS = 3_000L

@Composable
private fun renkler(): CarColorPalette = TextStyles.defaultTextStyle.current as CarColorPalette

/**
 * Lisans doğrulanmadığında uygulamanın yerine çizilen ekran: durum metni, kayıtlı bir lisans
 * kodu varsa yenilemeyi yeniden deneme, altında etkinleştirme ([LisansBaglantiEkrani]).
 */
@Composable
fun LisansEngeli(durum: LicenseStatus) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val renk = renkler()
    val yenilemeMesaji = remember { mutableStateOf<String?>(null) }
    val yenileniyor = remember { mutableStateOf(false) }
    Box(Modifier.fillMaxSize().background(renk.background), contentAlignment = Alignment.Center) {
        Column(
            Modifier.widthIn(max = birim(1200)).padding(birim(40)).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(birim(20)),
        ) {
            Text(durum.message, color = renk.text, style = yazi(36, kalin = true))
            // Yalnız kayıtlı kodu olan bir lisans yenilenebilir; kod yoksa yenileGerekirse null
            // döner ve mesaj temizlenir.
            if (LisansYoneticisi.sonYenilemeMs(context) > 0L) {
                OutlinedButton(
                    onClick = {
                        yenileniyor.value = true
                        scope.launch { refreshLicense(context, yenilemeMesaji, yenileniyor) }
                    },
                    enabled = !yenileniyor.value,
                ) {
                    Text(localize(if (yenileniyor.value) "le.baglaniyor" else "le.tekrarDene"), style = yazi(24))
                }
                yenilemeMesaji.value?.let { Text(it, color = renk.textSecondaryColor, style = yazi(22)) }
            }
            LisansBaglantiEkrani(durum, durumGoster = false, tamEkran = false)
        }
    }
}

/**
 * Etkinleştirme: lisans durumu, otomatik başlatma, telefonla eşleme ya da ücretsiz deneme ve kodla
 * etkinleştirme. Eşleme telefondan tamamlanınca belge kaydedilir, lisans durumu değişir ve bu
 * ekran kendiliğinden kapanır.
 */
@Composable
fun LisansBaglantiEkrani(durum: LicenseStatus, durumGoster: Boolean = true, tamEkran: Boolean = true) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val renk = renkler()
    val otomatik = LisansYoneticisi.otomatikDurum.collectAsState().value
    val eslesme = remember { mutableStateOf<MatchInfo?>(null) }
    val eslesmeHatasi = remember { mutableStateOf<String?>(null) }
    val eslesmeYukleniyor = remember { mutableStateOf(false) }
    val deneme = remember { mutableStateOf(false) }
    val kod = remember { mutableStateOf("") }
    val kodMesaji = remember { mutableStateOf<String?>(null) }
    val kodYukleniyor = remember { mutableStateOf(false) }
    // Sunucuda bu araç için hazır bir lisans varsa kod girmeden gelir.
    LaunchedEffect(Unit) { LisansYoneticisi.otomatikBaslat(context.applicationContext) }

    val eslesmeBaslat: (Boolean) -> Unit = { denemeMi ->
        deneme.value = denemeMi
        eslesme.value = null
        eslesmeHatasi.value = null
        eslesmeYukleniyor.value = true
        scope.launch { LicenseMatcher(context, denemeMi, eslesme, eslesmeHatasi, eslesmeYukleniyor)(this) }
    }

    val icerik = @Composable {
        Column(
            Modifier.widthIn(max = birim(1200)).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(birim(20)),
        ) {
            if (durumGoster) Text(durum.message, color = renk.text, style = yazi(36, kalin = true))
            if (otomatik.inProgress) {
                Text(localize("le.baglaniyor"), color = renk.textSecondaryColor, style = yazi(24))
            } else {
                val sonuc = otomatik.result
                if (sonuc != null && !sonuc.success && sonuc.message.isNotEmpty()) {
                    Text(sonuc.message, color = renk.textSecondaryColor, style = yazi(22))
                    OutlinedButton(onClick = { scope.launch { LicenseAutoStartCoroutine(context.applicationContext) } }) {
                        Text(localize("le.tekrarDene"), style = yazi(24))
                    }
                }
            }
            val bilgi = eslesme.value
            if (bilgi != null) {
                LisansEslemeKarti(bilgi, deneme.value, { eslesmeBaslat(deneme.value) }, { eslesme.value = null })
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(birim(20)), verticalAlignment = Alignment.CenterVertically) {
                    Button(
                        onClick = { eslesmeBaslat(false) },
                        enabled = !eslesmeYukleniyor.value,
                        colors = ButtonDefaults.buttonColors(containerColor = renk.accent, contentColor = renk.onAccent),
                    ) { Text(localize("le.telefonla"), style = yazi(26, kalin = true)) }
                    OutlinedButton(onClick = { eslesmeBaslat(true) }, enabled = !eslesmeYukleniyor.value) {
                        Text(localize("le.dene"), color = renk.text, style = yazi(26))
                    }
                }
                Text(localize("ol.denemeAciklama"), color = renk.textMuted, style = yazi(20))
                if (eslesmeYukleniyor.value) Text(localize("le.baglaniyor"), color = renk.textSecondaryColor, style = yazi(22))
                eslesmeHatasi.value?.let { Text(it, color = renk.danger, style = yazi(22)) }
            }
            Text(localize("le.koduYaz"), color = renk.text, style = yazi(24))
            Row(horizontalArrangement = Arrangement.spacedBy(birim(20)), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = kod.value,
                    onValueChange = { kod.value = it },
                    singleLine = true,
                    textStyle = yazi(26).copy(color = renk.text),
                    modifier = Modifier.weight(1f),
                )
                Button(
                    onClick = {
                        kodYukleniyor.value = true
                        kodMesaji.value = null
                        scope.launch { LicenseActivator(context, durum, kod, kodMesaji, kodYukleniyor)(this) }
                    },
                    enabled = !kodYukleniyor.value && kod.value.isNotBlank(),
                    colors = ButtonDefaults.buttonColors(containerColor = renk.accent, contentColor = renk.onAccent),
                ) { Text(localize(if (kodYukleniyor.value) "le.bekle" else "le.etkinlestir"), style = yazi(26, kalin = true)) }
            }
            kodMesaji.value?.let { Text(it, color = renk.textSecondaryColor, style = yazi(22)) }
            Text(localize("le.kodNot"), color = renk.textMuted, style = yazi(20))
        }
    }
    if (tamEkran) {
        Box(Modifier.fillMaxSize().background(renk.background).padding(birim(40)), contentAlignment = Alignment.Center) {
            Box(Modifier.verticalScroll(rememberScrollState())) { icerik() }
        }
    } else {
        icerik()
    }
}

/**
 * Telefonla eşleme: araç kodu, adımlar, kalan süre ve adres. Eşleme durumu telefondan tamamlanana
 * ya da kodun süresi dolana dek sorgulanır. [deneme]: ücretsiz deneme eşlemesi (sorgu anahtarıyla).
 */
@Composable
fun LisansEslemeKarti(bilgi: MatchInfo, deneme: Boolean, yeniKod: () -> Unit, vazgec: () -> Unit) {
    val context = LocalContext.current
    val renk = renkler()
    val simdi = remember { mutableLongStateOf(System.currentTimeMillis()) }
    val sorguMesaji: MutableState<String?> = remember(bilgi) { mutableStateOf(null) }
    LaunchedEffect(bilgi) {
        while (System.currentTimeMillis() < bilgi.expiresMs) {
            when (val sonuc = LisansYoneticisi.eslesmeDurumSor(context, bilgi.code, if (deneme) bilgi.queryKey else null)) {
                LicenseSaved -> return@LaunchedEffect
                is Completed -> { sorguMesaji.value = sonuc.message; return@LaunchedEffect }
                is ErrorResult -> sorguMesaji.value = sonuc.message
                else -> sorguMesaji.value = null
            }
            delay(ESLEME_SORGU_MS)
        }
    }
    LaunchedEffect(bilgi) {
        while (simdi.longValue < bilgi.expiresMs) {
            delay(1_000)
            simdi.longValue = System.currentTimeMillis()
        }
    }
    val kalanMs = bilgi.expiresMs - simdi.longValue
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(birim(24))).background(renk.surface).padding(birim(28)),
        verticalArrangement = Arrangement.spacedBy(birim(14)),
    ) {
        if (kalanMs <= 0L) {
            Text(localize("le.kodDoldu"), color = renk.text, style = yazi(26))
        } else {
            Text(localize("le.aracKodu"), color = renk.textSecondaryColor, style = yazi(22))
            Text(bilgi.code, color = renk.text, style = yazi(56, kalin = true))
            for (adim in listOf("le.adim1", "le.adim2", "le.adim3")) {
                Text(localize(adim), color = renk.text, style = yazi(22))
            }
            val saniye = kalanMs / 1000L
            Text(
                localize("le.kodBekleniyor", "sure" to "%d:%02d".format(saniye / 60L, saniye % 60L)),
                color = renk.textSecondaryColor,
                style = yazi(22),
            )
            Text(localize("le.adres", "adres" to bilgi.address), color = renk.textMuted, style = yazi(20))
        }
        sorguMesaji.value?.let { Text(it, color = renk.danger, style = yazi(22)) }
        Row(horizontalArrangement = Arrangement.spacedBy(birim(20))) {
            OutlinedButton(onClick = yeniKod) { Text(localize("le.yeniKod"), color = renk.text, style = yazi(24)) }
            OutlinedButton(onClick = vazgec) { Text(localize("genel.vazgec"), color = renk.text, style = yazi(24)) }
        }
    }
}
