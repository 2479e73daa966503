/*
 * Builds, once at class load, a lookup from language code to the texts of a music source picker,
 * keyed by string id. Each id in labels holds 13 translations in the order of the language codes.
 * The static block walks the language codes and picks the matching entry from every list, giving
 * one id-to-text map per code. getTranslations hands out that finished map through the
 * LocalizedTexts interface.
 */
package app.i18n;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import support.PairLists;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MusicSourceStrings implements LocalizedTexts {
    /**
     * Shared instance; callers use it to reach getTranslations without building another object.
     */
    public static final MusicSourceStrings INSTANCE = new MusicSourceStrings();
    /**
     * Maps each string id to its 13 translations, read by position in the static block.
     */
    public static final Map<String, List<String>> labels;
    /**
     * Language code to (string id to text), filled in the static block and returned as is by
     * getTranslations.
     */
    public static final Map<String, Map<String, String>> localizedStrings;

    @Override
    public final Map<String, Map<String, String>> getTranslations() {
        // Returns the same map on every call, since it is built once in the static initializer.
        return localizedStrings;
    }

    static {
        // Each list holds one translation per language code, in the order of languageCodes below.
        labels = MapsKt.mapOf(
            TuplesKt.to("mk.kaynak", CollectionsKt.listOf(new String[]{"Kaynak seç", "Choose source", "Quelle wählen", "Escolher fonte", "Wybierz źródło", "اختر المصدر", "소스 선택", "Bron kiezen", "Elegir fuente", "Choisir la source", "Выбрать источник", "เลือกแหล่งที่มา", "选择音源"})),
            TuplesKt.to("mk.sec", CollectionsKt.listOf(new String[]{"Müzik kaynağı", "Music source", "Musikquelle", "Fonte de música", "Źródło muzyki", "مصدر الموسيقى", "음악 소스", "Muziekbron", "Fuente de música", "Source musicale", "Источник музыки", "แหล่งเพลง", "音乐来源"})),
            TuplesKt.to("mk.yok", CollectionsKt.listOf(new String[]{"Müzik uygulaması bulunamadı.", "No music app found.", "Keine Musik-App gefunden.", "Nenhuma app de música encontrada.", "Nie znaleziono aplikacji muzycznej.", "لم يُعثر على تطبيق موسيقى.", "음악 앱을 찾지 못했어요.", "Geen muziek-app gevonden.", "No se encontró ninguna app de música.", "Aucune appli de musique trouvée.", "Музыкальные приложения не найдены.", "ไม่พบแอปเพลง", "未找到音乐应用。"})),
            TuplesKt.to("mk.caliyor", CollectionsKt.listOf(new String[]{"Çalıyor", "Playing", "Spielt", "A tocar", "Odtwarza", "قيد التشغيل", "재생 중", "Speelt", "Reproduciendo", "En lecture", "Играет", "กำลังเล่น", "正在播放"})),
            TuplesKt.to("mk.acik", CollectionsKt.listOf(new String[]{"Açık", "Open", "Geöffnet", "Aberta", "Otwarta", "مفتوح", "열림", "Open", "Abierta", "Ouverte", "Открыто", "เปิด", "开"})),
            TuplesKt.to("mk.byd.radyo", CollectionsKt.listOf(new String[]{"Radyo", "Radio", "Radio", "Rádio", "Radio", "الراديو", "라디오", "Radio", "Radio", "Radio", "Радио", "วิทยุ", "收音机"})),
            TuplesKt.to("mk.byd.medya", CollectionsKt.listOf(new String[]{"Medya Merkezi", "Media Center", "Mediencenter", "Centro multimédia", "Centrum multimediów", "مركز الوسائط", "미디어 센터", "Mediacentrum", "Centro multimedia", "Centre multimédia", "Медиацентр", "ศูนย์สื่อ", "媒体中心"})),
            TuplesKt.to("mk.byd.bluetooth", CollectionsKt.listOf(new String[]{"Bluetooth müzik", "Bluetooth music", "Bluetooth-Musik", "Música Bluetooth", "Muzyka Bluetooth", "موسيقى البلوتوث", "블루투스 음악", "Bluetooth-muziek", "Música por Bluetooth", "Musique Bluetooth", "Музыка по Bluetooth", "เพลงผ่าน Bluetooth", "Bluetooth 音乐"})),
            TuplesKt.to("mk.byd.video", CollectionsKt.listOf(new String[]{"Video", "Video", "Video", "Vídeo", "Wideo", "فيديو", "동영상", "Video", "Vídeo", "Vidéo", "Видео", "วิดีโอ", "视频"})),
            TuplesKt.to("mk.byd.diger", CollectionsKt.listOf(new String[]{"BYD multimedya", "BYD media", "BYD-Medien", "Multimédia BYD", "Multimedia BYD", "وسائط BYD", "BYD 미디어", "BYD-media", "Multimedia BYD", "Multimédia BYD", "Мультимедиа BYD", "มัลติมีเดียของ BYD", "BYD 多媒体"}))
        );
        // Position here is the index into every label list, so "de" at position 2 picks
        // "Musikquelle" for mk.sec and "Quelle wählen" for mk.kaynak.
        Iterable languageCodes = CollectionsKt.listOf(new String[]{"tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th", "zh"});
        // Sized from the number of codes when the iterable is a collection, else from a default of
        // 10; it only sets initial capacity.
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(languageCodes, 10));
        int index = 0;
        for (Object item : languageCodes) {
            // Zero-based position of the current code, used below as the index into each
            // translation list.
            int lang = index++;
            // Guards against the counter wrapping negative; with 13 codes it cannot happen.
            if (lang < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String str = (String) item;
            Map labelMap = labels;
            // Capacity comes from mapCapacity so the map need not grow while every id is added;
            // LinkedHashMap keeps ids in the order labels yields them.
            Map translations = new LinkedHashMap(MapsKt.mapCapacity(labelMap.size()));
            for (Map.Entry entry : (Set<Map.Entry>) labelMap.entrySet()) {
                Object key = entry.getKey();
                // Every list must hold exactly 13 entries, one per code; a shorter or longer list
                // throws here during class initialization, so the class fails to load instead of
                // returning a text from the wrong language.
                if (!(((List) entry.getValue()).size() == 13)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Takes the translation at this language's position for the current id.
                translations.put(key, ((List) entry.getValue()).get(lang));
            }
            // Records the code together with its finished map in destination, which becomes
            // localizedStrings below.
            PairLists.addPair(str, translations, destination);
        }
        // Turns the collected code-to-map entries into the final lookup.
        localizedStrings = MapsKt.toMap(destination);
    }
}
