/*
 * Builds a table, once at class load, that maps each of thirteen language codes to a map from
 * label key to translated text for nine labels, and exposes it through TranslationSource. The
 * static block pairs each language's list with labelKeys by position, rejects any list of the
 * wrong length, and stores the per-language maps in declaration order. Callers only read the
 * finished table through getTranslations.
 */
package app.i18n;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class SpeedLabels implements TranslationSource {
   public static final SpeedLabels INSTANCE = new SpeedLabels();
   /**
    * Defines the key order that every language list must follow. It is initialized before the
    * static block runs, because static initializers execute in textual order and the block reads
    * it.
    */
   public static final List labelKeys = CollectionsKt.listOf(new String[]{"dz.w.hiz", "hz.enYuksek", "hz.ortalama",
         "hz.hareket", "hz.hizlaniyor", "hz.yavasliyor", "hz.sabit", "hz.seyir", "dz.etiketsiz"});
   /**
    * Maps a language code to a label-key-to-text map, for example "en" maps to a map where
    * "hz.enYuksek" gives "Top". It is assigned only at the end of the static block.
    */
   public static final LinkedHashMap labelsByLanguage;

   public SpeedLabels() {
   }

   @Override
   public final Map getTranslations() {
      return labelsByLanguage;
   }

   static {
      // mapOf keeps insertion order, and if a language code appeared twice, the later pair would
      // replace the earlier one.
      Map languageTable = MapsKt.mapOf(new Pair[]{new Pair("tr",
            CollectionsKt.listOf(new String[]{"Hız", "En yüksek", "Ortalama", "Hareket süresi", "Hızlanıyor",
                  "Yavaşlıyor", "Sabit", "Sürüş boyunca hız", "Etiketsiz"})),
            new Pair("en",
                  CollectionsKt.listOf(new String[]{"Speed", "Top", "Average", "Moving time", "Speeding up",
                        "Slowing down", "Steady", "Speed this drive", "No label"})),
            new Pair("de",
                  CollectionsKt.listOf(new String[]{"Tempo", "Höchstwert", "Schnitt", "Fahrzeit", "Beschleunigt",
                        "Bremst ab", "Konstant", "Tempo dieser Fahrt", "Ohne Titel"})),
            new Pair("pt",
                  CollectionsKt.listOf(new String[]{"Velocidade", "Máxima", "Média", "Tempo em movimento",
                        "A acelerar", "A abrandar", "Constante", "Velocidade nesta viagem", "Sem título"})),
            new Pair("pl",
                  CollectionsKt.listOf(new String[]{"Prędkość", "Najwyższa", "Średnia", "Czas jazdy", "Przyspiesza",
                        "Zwalnia", "Stała", "Prędkość w tej jeździe", "Bez tytułu"})),
            new Pair("ar",
                  CollectionsKt.listOf(new String[]{"السرعة", "الأعلى", "المتوسط", "زمن الحركة", "يتسارع",
                        "يتباطأ", "ثابتة", "السرعة في هذه الرحلة", "بلا عنوان"})),
            new Pair("ko",
                  CollectionsKt.listOf(new String[]{"속도", "최고", "평균", "주행 시간", "가속 중", "감속 중", "일정", "이번 주행 속도",
                        "제목 없음"})),
            new Pair("nl",
                  CollectionsKt.listOf(new String[]{"Snelheid", "Hoogste", "Gemiddeld", "Rijtijd", "Versnelt",
                        "Remt af", "Constant", "Snelheid deze rit", "Zonder titel"})),
            new Pair("es",
                  CollectionsKt.listOf(new String[]{"Velocidad", "Máxima", "Media", "Tiempo en movimiento",
                        "Acelerando", "Frenando", "Constante", "Velocidad en este trayecto", "Sin etiqueta"})),
            new Pair("fr",
                  CollectionsKt.listOf(new String[]{"Vitesse", "Maximale", "Moyenne", "Temps en mouvement",
                        "Accélère", "Ralentit", "Constante", "Vitesse sur ce trajet", "Sans étiquette"})),
            new Pair("ru",
                  CollectionsKt.listOf(new String[]{"Скорость", "Максимальная", "Средняя", "Время в движении",
                        "Разгон", "Замедление", "Постоянная", "Скорость за поездку", "Без метки"})),
            new Pair("th",
                  CollectionsKt.listOf(new String[]{"ความเร็ว", "สูงสุด", "เฉลี่ย", "เวลาที่เคลื่อนที่", "กำลังเร่ง",
                        "กำลังชะลอ", "คงที่", "ความเร็วตลอดการขับนี้", "ไม่มีป้ายกำกับ"})),
            new Pair("zh",
                  CollectionsKt.listOf(new String[]{"车速", "最高", "平均", "行驶时间", "加速中", "减速中", "匀速", "本次行驶车速", "无标签"}))});
      // Each language's labels are matched to labelKeys by position.
      LinkedHashMap byLanguage = new LinkedHashMap<>(MapsKt.mapCapacity(languageTable.size()));
      for (Map.Entry entry : (Set<Map.Entry>) languageTable.entrySet()) {
         Object language = entry.getKey();
         List labels = (List) entry.getValue();
         // zip stops at the shorter list, so without this check a short list would silently drop
         // trailing keys. When the check fails, the exception is thrown during class
         // initialization and surfaces as ExceptionInInitializerError on first use of the class.
         if (labels.size() != labelKeys.size()) {
            throw new IllegalArgumentException("Failed requirement.");
         }
         // With nine keys and nine labels, zip yields nine pairs, for example ("hz.sabit",
         // "Steady") for "en". toMap then collects these pairs into that language's map.
         byLanguage.put(language, MapsKt.toMap(CollectionsKt.zip(labelKeys, labels)));
      }
      labelsByLanguage = byLanguage;
   }
}
