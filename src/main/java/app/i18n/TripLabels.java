/*
 * Builds a table of drive-consumption labels for thirteen language codes once, at class
 * initialization, and exposes it through INSTANCE. Each language's positional label list is paired
 * with the shared KEYS list. The static block walks the languages in order and rejects any list
 * whose length differs from KEYS. It then zips keys to labels by index and stores each inner map
 * under its language code. Labels with {n} or {mesafe} tokens are stored verbatim; nothing in this
 * class fills them in.
 */
package app.i18n;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Sürüş ekranı tüketim etiketleri. Her dil, {@link #KEYS} sırasına dizilmiş bir etiket listesi verir;
 * liste anahtarlarla eşlenip "anahtar => metin" haritasına çevrilir. Yeni dil eklemek için tabloya
 * "kod" => listesi eklemek (KEYS sırasına dizilmiş) yeterli.
 */
public final class TripLabels implements TranslationSource {

    /**
     * Created before the static block below runs, since static initializers execute in textual
     * order. getTranslations reads translations only at call time, so the instance sees the
     * finished table.
     */
    public static final TripLabels INSTANCE = new TripLabels();

    /** Sıra sabit; her dilin listesi buranın paralelini taşır. */
    public static final List<String> KEYS = CollectionsKt.listOf(
            "dz.w.tuketim", "tu.buSurus", "tu.sonSurus", "tu.anlik", "tu.gecmis", "tu.gecmisSayi",
            "tu.byd50", "tu.duruyor", "tu.rejen", "tu.iyi", "tu.fazla", "tu.ayni", "tu.hibrit");

    /**
     * Assigned exactly once, at the end of the static block. Its iteration order is the order
     * languages appear in labelLists, from tr to zh, and getTranslations hands out this same map
     * rather than a copy.
     */
    public static final LinkedHashMap<String, Map<String, String>> translations;

    static {
        // Each list is positional: index i is the text for KEYS index i. For en, index 0 is
        // Consumption for dz.w.tuketim and index 12 is hybrid for tu.hibrit. Reordering a list or
        // KEYS silently reassigns texts without tripping the length check.
        Map<String, List<String>> labelLists = MapsKt.mapOf(
            new Pair<>("tr", CollectionsKt.listOf("Tüketim", "Bu sürüş", "Son sürüş", "Anlık", "Ortalaman",
                    "Ortalaman · {n} sürüş", "BYD (klimasız) {mesafe}", "Duruyor", "Geri kazanım",
                    "Ortalamandan %{n} iyi", "Ortalamandan %{n} fazla", "Ortalamanla aynı", "hibrit")),
            new Pair<>("en", CollectionsKt.listOf("Consumption", "This drive", "Last drive", "Now", "Your average",
                    "Your average · {n} drives", "BYD (excl. climate) {mesafe}", "Stopped", "Regen",
                    "{n}% better than average", "{n}% above average", "Same as average", "hybrid")),
            new Pair<>("de", CollectionsKt.listOf("Verbrauch", "Diese Fahrt", "Letzte Fahrt", "Jetzt", "Dein Schnitt",
                    "Dein Schnitt · {n} Fahrten", "BYD (ohne Klima) {mesafe}", "Steht", "Rekuperation",
                    "{n} % besser als dein Schnitt", "{n} % über deinem Schnitt", "Wie dein Schnitt", "Hybrid")),
            new Pair<>("pt", CollectionsKt.listOf("Consumo", "Esta viagem", "Última viagem", "Agora", "Tua média",
                    "Tua média · {n} viagens", "BYD (sem climatização) {mesafe}", "Parado", "Regeneração",
                    "{n}% melhor que a média", "{n}% acima da média", "Igual à média", "híbrido")),
            new Pair<>("pl", CollectionsKt.listOf("Zużycie", "Ta jazda", "Ostatnia jazda", "Teraz", "Twoja średnia",
                    "Twoja średnia · {n} jazd", "BYD (bez klimatyzacji) {mesafe}", "Postój", "Odzysk",
                    "O {n}% lepiej niż średnia", "O {n}% więcej niż średnia", "Jak średnia", "hybryda")),
            new Pair<>("ar", CollectionsKt.listOf("الاستهلاك", "هذه الرحلة", "آخر رحلة", "الآن", "متوسطك",
                    "متوسطك · {n} رحلات", "BYD (بدون التكييف) {mesafe}", "متوقف", "استرداد",
                    "أفضل من متوسطك بنسبة {n}%", "أعلى من متوسطك بنسبة {n}%", "مثل متوسطك", "هجين")),
            new Pair<>("ko", CollectionsKt.listOf("전비", "이번 주행", "지난 주행", "현재", "내 평균", "내 평균 · {n}회 주행",
                    "BYD (공조 제외) {mesafe}", "정차", "회생", "평균보다 {n}% 좋음", "평균보다 {n}% 많음", "평균과 같음", "하이브리드")),
            new Pair<>("nl", CollectionsKt.listOf("Verbruik", "Deze rit", "Laatste rit", "Nu", "Jouw gemiddelde",
                    "Jouw gemiddelde · {n} ritten", "BYD (zonder klimaatregeling) {mesafe}", "Staat stil",
                    "Terugwinning", "{n}% beter dan gemiddeld", "{n}% boven gemiddeld", "Gelijk aan gemiddeld", "hybride")),
            new Pair<>("es", CollectionsKt.listOf("Consumo", "Este trayecto", "Último trayecto", "Ahora", "Tu media",
                    "Tu media · {n} trayectos", "BYD (sin climatización) {mesafe}", "Parado", "Regeneración",
                    "{n}% mejor que tu media", "{n}% por encima de tu media", "Igual que tu media", "híbrido")),
            new Pair<>("fr", CollectionsKt.listOf("Consommation", "Ce trajet", "Dernier trajet", "Instantané",
                    "Votre moyenne", "Votre moyenne · {n} trajets", "BYD (hors climatisation) {mesafe}",
                    "À l’arrêt", "Régénération", "{n} % de mieux que votre moyenne",
                    "{n} % au-dessus de votre moyenne", "Comme votre moyenne", "hybride")),
            new Pair<>("ru", CollectionsKt.listOf("Расход", "Эта поездка", "Последняя поездка", "Сейчас", "Ваше среднее",
                    "Ваше среднее · поездок: {n}", "BYD (без климата) {mesafe}", "Стоит", "Рекуперация",
                    "На {n}% лучше среднего", "На {n}% выше среднего", "Как ваше среднее", "гибрид")),
            new Pair<>("th", CollectionsKt.listOf("อัตราสิ้นเปลือง", "การขับครั้งนี้", "การขับครั้งล่าสุด", "ขณะนี้",
                    "ค่าเฉลี่ยของคุณ", "ค่าเฉลี่ยของคุณ · {n} การขับ", "BYD (ไม่รวมแอร์) {mesafe}", "หยุดอยู่",
                    "ชาร์จคืนพลังงาน", "ดีกว่าค่าเฉลี่ย {n}%", "สูงกว่าค่าเฉลี่ย {n}%", "เท่ากับค่าเฉลี่ย", "ไฮบริด")),
            new Pair<>("zh", CollectionsKt.listOf("能耗", "本次驾驶", "上次行驶", "实时", "你的平均值", "你的平均值 · {n} 次行驶",
                    "BYD（不含空调）{mesafe}", "已停止", "能量回收", "比平均水平好 {n}%", "比平均值高 {n}%", "与平均值相同", "混动")));

        // mapCapacity sizes the map for the expected count so it fills without rehashing. For 13
        // languages it gives an initial capacity of (int)(13 / 0.75 + 1) = 18.
        LinkedHashMap<String, Map<String, String>> byLanguage =
                new LinkedHashMap<>(MapsKt.mapCapacity(labelLists.size()));
        for (Map.Entry<String, List<String>> entry : labelLists.entrySet()) {
            List<String> labels = entry.getValue();
            // Every language must supply exactly one label per key.
            if (labels.size() != KEYS.size()) {
                // Thrown from a static initializer, this makes class initialization fail. The
                // first use raises ExceptionInInitializerError and later uses raise
                // NoClassDefFoundError, so one miscounted list stops the whole class from loading.
                throw new IllegalArgumentException("Failed requirement.");
            }
            // zip stops at the shorter list, so without the length check above a 12-label list
            // would silently drop tu.hibrit instead of failing. toMap keeps the pair order, which
            // gives each inner map KEYS order.
            byLanguage.put(entry.getKey(), MapsKt.toMap(CollectionsKt.zip(KEYS, labels)));
        }
        translations = byLanguage;
    }

    @Override
    public final Map<String, Map<String, String>> getTranslations() {
        return translations;
    }
}
