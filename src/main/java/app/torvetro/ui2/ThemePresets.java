/*
 * Builds a fixed catalogue of nine visual themes once, in a static initializer that runs when the
 * class is first loaded. Six themes are constructed outright, each with a palette, optional named
 * extra colours, label brushes with a font weight, an int setting, a background, a three-colour
 * list, a cockpit style and a hand motion. The other three are copied from grafit or pist and get
 * a palette derived from their source's palette. The results are published through two final
 * static fields. Inside the initializer each copy must come after the theme it copies.
 */
package app.torvetro.ui2;

import kotlin.Pair;
import B3.D_2;
import B3.q;
import androidx.compose.ui.text.font.FontWeight;
import d0.P_2;
import d0.u_2;

import java.util.List;
import java.util.Map;

/**
 * Abstract with only static members, so it serves as a holder for the presets and cannot be
 * instantiated directly.
 */
public abstract class ThemePresets {

  /**
   * Holds the same object as the first element of presets, grafit, so an identity check against
   * either finds the same theme.
   */
  public static final Theme defaultPreset;
  /**
   * Declared as a raw List, so callers must cast its elements to Theme. It holds the nine themes
   * in the order listed at the end of the initializer.
   */
  public static final List presets;

  static {
    var oled = ThemeLocal.scene;
    // The trailing int of each constructor and copy call is the bit mask of parameters left at their defaults.
    var grafit =
        new Theme(
            "grafit",
            "Grafit",
            "Sakin ve güven veren. Stüdyo ışığında araç, ince büyük rakamlar.",
            true,
            new ThemePalette(
                P_2.e(4278914320L),
                P_2.e(4279572508L),
                P_2.e(4280230696L),
                P_2.e(402653183L),
                P_2.e(4293849589L),
                P_2.e(4288916922L),
                P_2.e(4285495685L),
                P_2.e(4287871231L),
                P_2.e(4278850854L),
                P_2.e(4283618954L),
                P_2.e(4294948167L),
                P_2.e(4294925389L),
                P_2.e(4282210956L)),
            null,
            new ThemeLabels(Brushes.plain, Brushes.plain, Brushes.plain, new androidx.compose.ui.text.font.FontWeight(300)),
            16,
            BackgroundStyle.STUDYO,
            q.U(
                new androidx.compose.ui.graphics.Color[] {
                  d0.u_2.box(P_2.e(4278914320L)),
                  d0.u_2.box(P_2.e(4279572508L)),
                  d0.u_2.box(P_2.e(4282210956L))
                }),
            CockpitStyle.GRAFIT,
            HandMotion.YUMUSAK,
            BottomMenuStyle.SAG,
            8224);
    // Mask 12288 is 8192 + 4096. Compared with grafit's 8224, it drops 32 because pist passes an
    // extras map as its sixth argument, where grafit passes null. It gains 4096 because pist
    // passes null as its bottom menu style, where grafit passes SAG. The same pattern holds for
    // each constructor call here. Bit 8192 lies past the thirteen arguments passed, and it is set
    // in all six constructor masks.
    var pist =
        new Theme(
            "pist",
            "Pist",
            "Pit duvarı telemetrisi. Vites ışıkları, sektör renkleri, her an kayıtta.",
            true,
            new ThemePalette(
                P_2.e(4278585096L),
                P_2.e(4279177491L),
                P_2.e(4279704093L),
                P_2.e(352321535L),
                P_2.e(4294112501L),
                P_2.e(4288324523L),
                P_2.e(4284245100L),
                P_2.e(4290014207L),
                P_2.e(4279109142L),
                P_2.e(4280801387L),
                P_2.e(4294955579L),
                P_2.e(4294916923L),
                P_2.e(4290014207L)),
            D_2.N(
                new Pair[] {
                  new Pair("sektorMor", d0.u_2.box(P_2.e(4290014207L))),
                  new Pair("sektorYesil", d0.u_2.box(P_2.e(4280801387L))),
                  new Pair("sektorSari", d0.u_2.box(P_2.e(4294955579L)))
                }),
            new ThemeLabels(Brushes.asphalt, Brushes.asphalt, Brushes.asphalt, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold()),
            3,
            BackgroundStyle.ASFALT,
            q.U(
                new androidx.compose.ui.graphics.Color[] {
                  d0.u_2.box(P_2.e(4278585096L)),
                  d0.u_2.box(P_2.e(4279177491L)),
                  d0.u_2.box(P_2.e(4290014207L))
                }),
            CockpitStyle.PIST,
            HandMotion.KESIN,
            null,
            12288);
    // The three-colour list repeats the palette's first and last colours plus the pirinc extra as
    // separate literals, not shared references. Changing any of those colours therefore means
    // editing both places to keep them matched.
    var kronograf =
        new Theme(
            "kronograf",
            "Kronograf",
            "Mekanik saat kadranı. Yaylanan ibre, alt kadranlarda güç, batarya ve süre.",
            true,
            new ThemePalette(
                P_2.e(4279896588L),
                P_2.e(3425308948L),
                P_2.e(4281997851L),
                P_2.e(703191220L),
                P_2.e(4294373346L),
                P_2.e(4291672474L),
                P_2.e(4287593056L),
                P_2.e(4292260714L),
                P_2.e(4279896588L),
                P_2.e(4288663947L),
                P_2.e(4293439562L),
                P_2.e(4292892746L),
                P_2.e(4285213218L)),
            D_2.N(
                new Pair[] {
                  new Pair("kadran", d0.u_2.box(P_2.e(4293912274L))),
                  new Pair("pirinc", d0.u_2.box(P_2.e(4291404892L)))
                }),
            new ThemeLabels(Brushes.chrome, Brushes.chrome, Brushes.leather, androidx.compose.ui.text.font.FontWeight.Companion.getMedium()),
            28,
            BackgroundStyle.DERI,
            q.U(
                new androidx.compose.ui.graphics.Color[] {
                  d0.u_2.box(P_2.e(4279896588L)),
                  d0.u_2.box(P_2.e(4285213218L)),
                  d0.u_2.box(P_2.e(4291404892L))
                }),
            CockpitStyle.KRONOGRAF,
            HandMotion.AGIR,
            null,
            12288);
    // This is the only theme constructed with false as its fourth argument. Its last palette slot
    // is the field d0.u_2.f instead of a P_2.e result, and its three-colour list shares no value
    // with its palette. Mask 12320 is 12288 + 32, because it passes null both for the extras map
    // and for the bottom menu style.
    var ufuk =
        new Theme(
            "ufuk",
            "Ufuk",
            "Gün ışığı. Haritanın ortasında sen; kıyı çizgisi, rota ve hız tek bakışta.",
            false,
            new ThemePalette(
                P_2.e(4293849580L),
                P_2.e(4076863487L),
                P_2.e(4293126369L),
                P_2.e(521414690L),
                P_2.e(4279706655L),
                P_2.e(4283852127L),
                P_2.e(4287338642L),
                P_2.e(4279139430L),
                P_2.e(4294967295L),
                P_2.e(4279144282L),
                P_2.e(4290276864L),
                P_2.e(4291310111L),
                d0.u_2.f),
            null,
            new ThemeLabels(Brushes.topo, Brushes.topo, Brushes.topo, new androidx.compose.ui.text.font.FontWeight(300)),
            14,
            BackgroundStyle.TOPO,
            q.U(
                new androidx.compose.ui.graphics.Color[] {
                  d0.u_2.box(P_2.e(4293323487L)),
                  d0.u_2.box(P_2.e(4290369510L)),
                  d0.u_2.box(P_2.e(4286553231L))
                }),
            CockpitStyle.UFUK,
            HandMotion.YUMUSAK,
            null,
            12320);
    // Counting palette slots from zero, slots 0 and 8 share a value, as do slots 7 and 9 and slots
    // 11 and 12. The magenta and gunes extras repeat slots 11 and 10. The three-colour list is
    // slot 0 followed by those two extras, so a change to any of them belongs in several places.
    var neon =
        new Theme(
            "neon",
            "Neon",
            "Gece sürüşü. Ufka koşan ızgara, hızla açılan ışık, krom rakamlar.",
            true,
            new ThemePalette(
                P_2.e(4279042593L),
                P_2.e(3088844346L),
                P_2.e(3006270554L),
                P_2.e(1207905928L),
                P_2.e(4294833407L),
                P_2.e(4291405800L),
                P_2.e(4287260589L),
                P_2.e(4280938751L),
                P_2.e(4279042593L),
                P_2.e(4280938751L),
                P_2.e(4294946816L),
                P_2.e(4294913672L),
                P_2.e(4294913672L)),
            D_2.N(
                new Pair[] {
                  new Pair("magenta", d0.u_2.box(P_2.e(4294913672L))),
                  new Pair("gunes", d0.u_2.box(P_2.e(4294946816L)))
                }),
            new ThemeLabels(Brushes.glow, Brushes.glow, Brushes.mesh, androidx.compose.ui.text.font.FontWeight.Companion.getNormal()),
            10,
            BackgroundStyle.NEON,
            q.U(
                new androidx.compose.ui.graphics.Color[] {
                  d0.u_2.box(P_2.e(4279042593L)),
                  d0.u_2.box(P_2.e(4294913672L)),
                  d0.u_2.box(P_2.e(4294946816L))
                }),
            CockpitStyle.NEON,
            HandMotion.YUMUSAK,
            null,
            12288);
    // Builds its extras from a single Pair through D_2.M, where the other themes pass a Pair array
    // to D_2.N. Slots 7 and 9 share a value. The three-colour list is slot 0, slot 7 and then the
    // mor extra.
    var kutup =
        new Theme(
            "kutup",
            "Kutup",
            "Kuzey ışıkları ve buzlu cam. Park ve gece için en sakin tema.",
            true,
            new ThemePalette(
                P_2.e(4278521624L),
                P_2.e(3087669798L),
                P_2.e(3641845816L),
                P_2.e(868805631L),
                P_2.e(4293588735L),
                P_2.e(4289973467L),
                P_2.e(4287013813L),
                P_2.e(4286510537L),
                P_2.e(4278391822L),
                P_2.e(4286510537L),
                P_2.e(4294956153L),
                P_2.e(4294933130L),
                P_2.e(4281241482L)),
            D_2.M(new Pair("mor", d0.u_2.box(P_2.e(4288515327L)))),
            new ThemeLabels(Brushes.aurora, Brushes.aurora, Brushes.aurora, new androidx.compose.ui.text.font.FontWeight(200)),
            24,
            BackgroundStyle.AURORA,
            q.U(
                new androidx.compose.ui.graphics.Color[] {
                  d0.u_2.box(P_2.e(4278521624L)),
                  d0.u_2.box(P_2.e(4286510537L)),
                  d0.u_2.box(P_2.e(4288515327L))
                }),
            CockpitStyle.KUTUP,
            HandMotion.YUMUSAK,
            null,
            12288);
    // Copies grafit, so it must stay after grafit is built. The copy call passes no light/dark
    // flag and no bottom menu style, and mask 12296 (8192 + 4096 + 8) marks exactly those as
    // defaulted. Its palette comes from ThemePalette.derive on grafit's palette with mask 7800.
    // That mask sets bits 3 to 6 and 9 to 12, and leaves bits 0, 1, 2, 7 and 8 clear, one for each
    // of the five values passed.
    var halka =
        Theme.copy(
            grafit,
            "halka",
            "Halka",
            "Klasik yarış kadranları. Üç analog kadran, keskin beyaz çizgiler.",
            ThemePalette.derive(
                grafit.palette,
                P_2.e(4278584839L),
                P_2.e(4279703321L),
                P_2.e(4280690216L),
                P_2.e(4294309364L),
                d0.u_2.b,
                7800),
            D_2.M(new Pair("ibre", d0.u_2.box(P_2.e(4294920742L)))),
            new ThemeLabels(Brushes.topo, Brushes.topo, Brushes.topo, androidx.compose.ui.text.font.FontWeight.Companion.getNormal()),
            6,
            BackgroundStyle.FIRCA,
            q.U(
                new androidx.compose.ui.graphics.Color[] {
                  d0.u_2.box(P_2.e(4278584839L)),
                  d0.u_2.box(P_2.e(4279769371L)),
                  d0.u_2.box(P_2.e(4281611834L))
                }),
            CockpitStyle.HALKA,
            HandMotion.KESIN,
            12296);
    // Copies pist. Mask 12360 adds 64 to halka's 12296 because karbon passes null labels. Its
    // derive mask 7806 adds 2 and 4 to 7800, which marks the second and third derive values as
    // defaulted as well. Only its first, fourth and fifth derive values therefore count as
    // overrides. The red ibre extra also ends the three-colour list.
    var karbon =
        Theme.copy(
            pist,
            "karbon",
            "Karbon",
            "İtalyan süper otomobil havası. Sarı güç kadranı, karbon doku, kırmızı ibre.",
            ThemePalette.derive(
                pist.palette,
                P_2.e(4278716426L),
                0L,
                0L,
                P_2.e(4294954002L),
                d0.u_2.b,
                7806),
            D_2.M(new Pair("ibre", d0.u_2.box(P_2.e(4293663790L)))),
            null,
            10,
            BackgroundStyle.KARBON,
            q.U(
                new androidx.compose.ui.graphics.Color[] {
                  d0.u_2.box(P_2.e(4278716426L)),
                  d0.u_2.box(P_2.e(4281019184L)),
                  d0.u_2.box(P_2.e(4293663790L))
                }),
            CockpitStyle.KARBON,
            HandMotion.AGIR,
            12360);
    // Mask 14376 is 12288 + 2048 + 32 + 8. Besides the light/dark and bottom menu bits it shares
    // with halka, it marks the extras map and the hand motion, both passed as null here. Its
    // derive call uses the same 7800 mask as halka, so all five derive values are applied.
    var keskin =
        Theme.copy(
            pist,
            "keskin",
            "Keskin",
            "Keskin hatlar. Altıgen merkez, yeşil güç çizgileri.",
            ThemePalette.derive(
                pist.palette,
                P_2.e(4278848265L),
                P_2.e(4279770132L),
                P_2.e(4281613860L),
                P_2.e(4291096636L),
                d0.u_2.b,
                7800),
            null,
            new ThemeLabels(Brushes.mesh, Brushes.mesh, Brushes.mesh, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold()),
            0,
            BackgroundStyle.PETEK,
            q.U(
                new androidx.compose.ui.graphics.Color[] {
                  d0.u_2.box(P_2.e(4278848265L)),
                  d0.u_2.box(P_2.e(4281613860L)),
                  d0.u_2.box(P_2.e(4291096636L))
                }),
            CockpitStyle.KESKIN,
            null,
            14376);
    // Assigned directly instead of taken from presets, so reordering the list below does not
    // change the default.
    defaultPreset = grafit;
    // This array fixes the order of presets, and each theme built above appears once. A new theme
    // must be both built above and added here to be reachable through this field.
    presets =
        q.U(new Theme[] {grafit, pist, kronograf, ufuk, neon, kutup, halka, karbon, keskin});
  }
}
