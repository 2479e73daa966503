/*
 * Holds names and descriptions for a sound-playing step in 13 languages and exposes them through
 * TranslationSource as a language to key to text map. The source data is stored row-wise: each key
 * maps to a 13-element list whose positions follow a fixed language order. A static block runs
 * once at class load, walks that order and turns the rows into one map per language.
 * getTranslations() then returns that map. Some texts contain an {ad} placeholder, which this
 * class leaves unreplaced.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;
import app.util.CollectionUtils;
import app.util.LocaleTable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SoundLabels implements TranslationSource {

    /**
     * Ses adları / açıklamaları. Anahtar + 13 dil (tr,en,de,pt,pl,ar,ko,nl,es,fr,ru,th,zh).
     */
    public static final Map<String, List<String>> soundEntries = CollectionUtils.MapBuilder.mapOf(
            new kotlin.Pair("v9.oto.sesCal", CollectionUtils.ListUtils.asList(
                    "Ses çal", "Play a sound", "Ton abspielen", "Tocar um som",
                    "Odtwórz dźwięk", "تشغيل صوت", "소리 재생", "Geluid afspelen",
                    "Reproducir un sonido", "Jouer un son", "Воспроизвести звук",
                    "เล่นเสียง", "播放声音")),
            new kotlin.Pair("oto5.ah.sesCal", CollectionUtils.ListUtils.asList(
                    "Kısa bir ses çalar; müzik kanalından, müziğin üstüne karışarak duyulur.",
                    "Plays a short sound through the music channel, mixed over the music.",
                    "Spielt einen kurzen Ton über den Musikkanal, über die Musik gemischt.",
                    "Toca um som curto pelo canal de música, por cima da música.",
                    "Odtwarza krótki dźwięk kanałem muzyki, nałożony na muzykę.",
                    "يشغّل صوتًا قصيرًا عبر قناة الموسيقى، ممتزجًا فوق الموسيقى.",
                    "짧은 소리를 음악 채널로 재생하며 음악 위에 겹쳐 들립니다.",
                    "Speelt een kort geluid via het muziekkanaal, over de muziek heen.",
                    "Reproduce un sonido corto por el canal de música, mezclado sobre la música.",
                    "Joue un son court sur le canal musique, mélangé par-dessus la musique.",
                    "Воспроизводит короткий звук через музыкальный канал поверх музыки.",
                    "เล่นเสียงสั้นๆ ผ่านช่องเพลง ซ้อนทับบนเพลง",
                    "通过音乐声道播放一段短音，叠加在音乐之上。")),
            new kotlin.Pair("oto7.ses.zil", CollectionUtils.ListUtils.asList(
                    "Zil", "Chime", "Gong", "Campainha", "Dzwonek", "رنين", "차임", "Gong",
                    "Campanilla", "Carillon", "Звонок", "เสียงกริ่ง", "铃声")),
            new kotlin.Pair("oto7.ses.uyari", CollectionUtils.ListUtils.asList(
                    "Uyarı", "Alert", "Warnton", "Alerta", "Alarm", "تنبيه", "경고음",
                    "Waarschuwing", "Alerta", "Alerte", "Предупреждение", "เสียงเตือน",
                    "警示音")),
            new kotlin.Pair("oto7.ses.bip", CollectionUtils.ListUtils.asList(
                    "Kısa bip", "Short beep", "Kurzer Piepton", "Bipe curto", "Krótki sygnał",
                    "صفارة قصيرة", "짧은 삐 소리", "Korte piep", "Pitido corto",
                    "Bip court", "Короткий сигнал", "เสียงบี๊บสั้น", "短促哔声")),
            new kotlin.Pair("oto7.ses.dosya", CollectionUtils.ListUtils.asList(
                    "Araçtaki dosya: {ad} (Torvetro/ses klasöründe; yoksa adım atlanır)",
                    "File in the car: {ad} (in the Torvetro/ses folder; skipped if missing)",
                    "Datei im Auto: {ad} (im Ordner Torvetro/ses; fehlt sie, wird der Schritt übersprungen)",
                    "Arquivo no carro: {ad} (na pasta Torvetro/ses; ignorado se faltar)",
                    "Plik w aucie: {ad} (w folderze Torvetro/ses; pomijany, gdy go brak)",
                    "ملف في السيارة: {ad} (في مجلد Torvetro/ses؛ يُتخطى إذا لم يوجد)",
                    "차량의 파일: {ad} (Torvetro/ses 폴더; 없으면 건너뜀)",
                    "Bestand in de auto: {ad} (in de map Torvetro/ses; overgeslagen als het ontbreekt)",
                    "Archivo en el coche: {ad} (en la carpeta Torvetro/ses; si falta, el paso se omite)",
                    "Fichier dans la voiture : {ad} (dans le dossier Torvetro/ses ; ignoré s’il manque)",
                    "Файл в автомобиле: {ad} (в папке Torvetro/ses; если его нет, шаг пропускается)",
                    "ไฟล์ในรถ: {ad} (ในโฟลเดอร์ Torvetro/ses หากไม่มีจะข้ามขั้นตอนนี้)",
                    "车内文件：{ad}（位于 Torvetro/ses 文件夹；不存在则跳过此步骤）")),
            new kotlin.Pair("oto7.oz.sesCal", CollectionUtils.ListUtils.asList(
                    "Ses çal: {ad}", "Play sound: {ad}", "Ton abspielen: {ad}",
                    "Tocar som: {ad}", "Odtwórz dźwięk: {ad}", "تشغيل صوت: {ad}",
                    "소리 재생: {ad}", "Geluid afspelen: {ad}", "Reproducir sonido: {ad}",
                    "Jouer le son : {ad}", "Воспроизвести звук: {ad}",
                    "เล่นเสียง: {ad}", "播放声音：{ad}")));

    /**
     * Static initialisers run in source order, so INSTANCE is created before the static block
     * below fills localizedLabels. The empty constructor never reads that field, so this order
     * causes no problem.
     */
    public static final SoundLabels INSTANCE = new SoundLabels();

    private SoundLabels() {
    }

    /**
     * Assigned exactly once, at the end of the static block below. If any row has the wrong
     * length, the block throws, the class fails to initialise and this field is never set.
     */
    public static final Map<String, Map<String, String>> localizedLabels;

    // Splits each 13-entry row into one key -> text map per language, by list position.
    static {
        // This order must match the column order of every soundEntries row: index 0 is tr and
        // index 12 is zh. Reordering this list without reordering all the rows would file text
        // under the wrong language.
        List<String> languageTags = CollectionUtils.ListUtils.asList(
                "tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th", "zh");
        // Collects one entry per language through ComposeUtil.addEntry. The raw List type here and
        // the cast below mean no element type is checked.
        List<kotlin.Pair> entries = new ArrayList<>();
        // li is both the position of the language in languageTags and the column read from each
        // row.
        for (int li = 0; li < languageTags.size(); li++) {
            String lang = languageTags.get(li);
            // A LinkedHashMap keeps keys in the iteration order of soundEntries. It is built from
            // the map that mapWithCapacity returns for the key count, which is seven here.
            Map<String, String> bucket = new LinkedHashMap<>(CollectionUtils.MapBuilder.mapWithCapacity(soundEntries.size()));
            for (Map.Entry<String, List<String>> entry : soundEntries.entrySet()) {
                String key = entry.getKey();
                List<String> row = entry.getValue();
                // This protects row.get(li): a short row would fail only for later languages, and
                // a long one would have its extra text ignored. A mismatch stops class loading
                // instead. All seven rows shown hold exactly 13 texts, so the check passes.
                if (row.size() != 13) throw new IllegalArgumentException("Failed requirement.");
                // Example: for li = 2 (de) and key oto7.ses.zil this stores "Gong". For li = 7
                // (nl) the same key also gets "Gong", since identical text in two languages is
                // allowed.
                bucket.put(key, row.get(li));
            }
            // Hands this language's finished bucket and the shared pair list to
            // ComposeUtil.addEntry. The next pass creates a fresh bucket, so this one is not
            // overwritten.
            ComposeUtil.addEntry(lang, bucket, (List) entries);
        }
        // Builds the final language to key to text map from the collected entries, one for each of
        // the 13 tags.
        localizedLabels = CollectionUtils.MapBuilder.toMap(entries);
    }

    /**
     * Example: getTranslations().get("fr").get("oto7.oz.sesCal") gives "Jouer le son : {ad}", with
     * the {ad} placeholder still in place.
     */
    @Override
    public Map<String, Map<String, String>> getTranslations() {
        // Returns the shared per-language map built above. soundEntries is not returned here, so
        // callers of this method only see the view split by language.
        return localizedLabels;
    }
}
