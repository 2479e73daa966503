/*
 * Holds the app's user-facing texts in thirteen languages and, once at class load, turns them into
 * one lookup map per language code. Each key in stringsByKey carries a list with one translation
 * per language. The static block walks the language codes by position and takes the string at that
 * position from every key to fill that language's bundle. The finished language-to-bundle map is
 * stored in bundlesByLanguage, and INSTANCE hands it out through the TranslationSource method
 * getTranslations. Every key must list exactly as many strings as there are language codes, or
 * class initialization fails and no bundle is published.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Has no instance fields and no constructor of its own, so every instance answers getTranslations
 * with the same static data; INSTANCE is the shared object callers are meant to use.
 */
public final class LocalizedMessages implements TranslationSource {
    /**
     * Static initializers run in textual order, so this object is created before stringsByKey and
     * bundlesByLanguage are assigned. That works because the implicit constructor does nothing and
     * getTranslations reads bundlesByLanguage only when it is called, which is after class
     * initialization has finished.
     */
    public static final LocalizedMessages INSTANCE = new LocalizedMessages();

    // Each key holds one string per language, in the order of the language codes below.
    public static final Object stringsByKey = MapsKt.mapOf(
            pair("kp.sira", "{n}/{toplam}", "{n}/{toplam}", "{n}/{toplam}", "{n}/{toplam}", "{n}/{toplam}", "{n}/{toplam}", "{n}/{toplam}", "{n}/{toplam}", "{n}/{toplam}", "{n}/{toplam}", "{n}/{toplam}", "{n}/{toplam}", "{n}/{toplam}"),
            pair("kp.onceki", "Önceki kayıt", "Previous recording", "Vorherige Aufnahme", "Gravação anterior", "Poprzednie nagranie", "التسجيل السابق", "이전 녹화", "Vorige opname", "Grabación anterior", "Enregistrement précédent", "Предыдущая запись", "คลิปก่อนหน้า", "上一个录像"),
            pair("kp.sonraki", "Sonraki kayıt", "Next recording", "Nächste Aufnahme", "Gravação seguinte", "Następne nagranie", "التسجيل التالي", "다음 녹화", "Volgende opname", "Grabación siguiente", "Enregistrement suivant", "Следующая запись", "คลิปถัดไป", "下一个录像"),
            pair("kp.geri10", "10 saniye geri", "Back 10 seconds", "10 Sekunden zurück", "Recuar 10 segundos", "10 sekund wstecz", "رجوع 10 ثوانٍ", "10초 뒤로", "10 seconden terug", "10 segundos atrás", "Reculer de 10 secondes", "Назад на 10 секунд", "ถอยหลัง 10 วินาที", "后退 10 秒"),
            pair("kp.ileri10", "10 saniye ileri", "Forward 10 seconds", "10 Sekunden vor", "Avançar 10 segundos", "10 sekund do przodu", "تقدّم 10 ثوانٍ", "10초 앞으로", "10 seconden vooruit", "10 segundos adelante", "Avancer de 10 secondes", "Вперёд на 10 секунд", "เดินหน้า 10 วินาที", "前进 10 秒"),
            pair("dz.w.hafiza", "Koltuk hafızası", "Seat memory", "Sitzmemory", "Memória do banco", "Pamięć fotela", "ذاكرة المقعد", "시트 메모리", "Stoelgeheugen", "Memoria del asiento", "Mémoire de siège", "Память сиденья", "หน่วยความจำเบาะ", "座椅记忆"),
            pair("kh.yuva", "Hafıza {n}", "Memory {n}", "Speicher {n}", "Memória {n}", "Pamięć {n}", "الذاكرة {n}", "메모리 {n}", "Geheugen {n}", "Memoria {n}", "Mémoire {n}", "Память {n}", "หน่วยความจำ {n}", "记忆 {n}"),
            pair("kh.gonderildi",
                    "Koltuk hafızası {n} çağrıldı. Koltuğun yerine gittiğini kontrol et.",
                    "Seat memory {n} recalled. Check that the seat moved.",
                    "Sitzmemory {n} abgerufen. Prüfe, ob sich der Sitz bewegt hat.",
                    "Memória {n} do banco chamada. Verifica se o banco se moveu.",
                    "Wywołano pamięć fotela {n}. Sprawdź, czy fotel się przesunął.",
                    "تم استدعاء ذاكرة المقعد {n}. تحقّق من تحرّك المقعد.",
                    "시트 메모리 {n}을(를) 불러왔어요. 시트가 움직였는지 확인하세요.",
                    "Stoelgeheugen {n} opgeroepen. Controleer of de stoel bewoog.",
                    "Memoria del asiento {n} recuperada. Comprueba que el asiento se ha movido.",
                    "Mémoire de siège {n} rappelée. Vérifiez que le siège s’est déplacé.",
                    "Вызвана память сиденья {n}. Проверьте, что сиденье переместилось.",
                    "เรียกหน่วยความจำเบาะ {n} แล้ว ตรวจสอบว่าเบาะเลื่อนไปที่ตำแหน่งแล้ว",
                    "已调用座椅记忆 {n}。请确认座椅已移动到位。"),
            pair("kh.gonderilemedi",
                    "Koltuk hafızası çağrılamadı ({kod}).",
                    "Seat memory could not be recalled ({kod}).",
                    "Sitzmemory konnte nicht abgerufen werden ({kod}).",
                    "Não foi possível chamar a memória do banco ({kod}).",
                    "Nie udało się wywołać pamięci fotela ({kod}).",
                    "تعذّر استدعاء ذاكرة المقعد ({kod}).",
                    "시트 메모리를 불러오지 못했어요 ({kod}).",
                    "Stoelgeheugen kon niet worden opgeroepen ({kod}).",
                    "No se pudo recuperar la memoria del asiento ({kod}).",
                    "Impossible de rappeler la mémoire de siège ({kod}).",
                    "Не удалось вызвать память сиденья ({kod}).",
                    "เรียกหน่วยความจำเบาะไม่ได้ ({kod})",
                    "无法调用座椅记忆（{kod}）。"),
            pair("hp.surus", "Sürüş", "Drive", "Fahren", "Condução", "Jazda", "القيادة", "운전", "Rijden", "Conducción", "Conduite", "Вождение", "ขับขี่", "行驶"),
            pair("hp.dinlenme", "Dinlenme", "Rest", "Ruhen", "Descanso", "Odpoczynek", "الراحة", "휴식", "Rusten", "Descanso", "Repos", "Отдых", "พักผ่อน", "休息"),
            pair("hp.bekleme", "Bekleme", "Standby", "Bereitschaft", "Espera", "Gotowość", "الانتظار", "대기", "Stand-by", "Espera", "Attente", "Ожидание", "สแตนด์บาย", "待机"),
            pair("hp.gitti",
                    "{ad} pozisyonu yüklendi.",
                    "{ad} position restored.",
                    "Position {ad} wiederhergestellt.",
                    "Posição {ad} reposta.",
                    "Przywrócono pozycję {ad}.",
                    "تمت استعادة وضعية {ad}.",
                    "{ad} 자세를 불러왔어요.",
                    "Positie {ad} hersteld.",
                    "Posición {ad} restablecida.",
                    "Position {ad} restaurée.",
                    "Положение «{ad}» восстановлено.",
                    "โหลดตำแหน่ง{ad}แล้ว",
                    "{ad}位置已恢复。"),
            pair("hp.gonderildi",
                    "{ad} pozisyonu çağrıldı. Koltuğun yerine gittiğini kontrol et.",
                    "{ad} position recalled. Check that the seat moved.",
                    "Position {ad} abgerufen. Prüfe, ob sich der Sitz bewegt hat.",
                    "Posição {ad} chamada. Verifica se o banco se moveu.",
                    "Wywołano pozycję {ad}. Sprawdź, czy fotel się przesunął.",
                    "تم استدعاء وضعية {ad}. تحقّق من تحرّك المقعد.",
                    "{ad} 자세를 불러왔어요. 시트가 움직였는지 확인하세요.",
                    "Positie {ad} opgeroepen. Controleer of de stoel bewoog.",
                    "Posición {ad} recuperada. Comprueba que el asiento se ha movido.",
                    "Position {ad} rappelée. Vérifiez que le siège s’est déplacé.",
                    "Вызвано положение «{ad}». Проверьте, что сиденье переместилось.",
                    "เรียกตำแหน่ง{ad}แล้ว ตรวจสอบว่าเบาะเลื่อนไปที่ตำแหน่งแล้ว",
                    "已调用{ad}位置。请确认座椅已移动到位。"),
            pair("hp.gonderilemedi",
                    "Sürüş pozisyonu çağrılamadı ({kod}).",
                    "Driving position could not be recalled ({kod}).",
                    "Fahrposition konnte nicht abgerufen werden ({kod}).",
                    "Não foi possível chamar a posição de condução ({kod}).",
                    "Nie udało się wywołać pozycji jazdy ({kod}).",
                    "تعذّر استدعاء وضعية القيادة ({kod}).",
                    "운전 자세를 불러오지 못했어요 ({kod}).",
                    "Rijpositie kon niet worden opgeroepen ({kod}).",
                    "No se pudo recuperar la posición de conducción ({kod}).",
                    "Impossible de rappeler la position de conduite ({kod}).",
                    "Не удалось вызвать положение водителя ({kod}).",
                    "เรียกตำแหน่งการขับขี่ไม่ได้ ({kod})",
                    "无法调用驾驶位置（{kod}）。"),
            pair("hp.kayitYok",
                    "Bu pozisyon BYD hesabında kayıtlı değil.",
                    "This position is not saved in the BYD account.",
                    "Diese Position ist im BYD-Konto nicht gespeichert.",
                    "Esta posição não está guardada na conta BYD.",
                    "Ta pozycja nie jest zapisana na koncie BYD.",
                    "هذه الوضعية غير محفوظة في حساب BYD.",
                    "이 자세는 BYD 계정에 저장되어 있지 않아요.",
                    "Deze positie is niet opgeslagen in het BYD-account.",
                    "Esta posición no está guardada en la cuenta BYD.",
                    "Cette position n’est pas enregistrée dans le compte BYD.",
                    "Это положение не сохранено в аккаунте BYD.",
                    "ไม่ได้บันทึกตำแหน่งนี้ไว้ในบัญชี BYD",
                    "此位置未保存在 BYD 账户中。"),
            pair("hp.girisYok",
                    "Araçta BYD hesabına giriş yapılmamış.",
                    "No BYD account is signed in on the car.",
                    "Im Fahrzeug ist kein BYD-Konto angemeldet.",
                    "Nenhuma conta BYD com sessão iniciada no carro.",
                    "W samochodzie nie zalogowano się na konto BYD.",
                    "لم يتم تسجيل الدخول إلى حساب BYD في السيارة.",
                    "차량에 BYD 계정이 로그인되어 있지 않아요.",
                    "Er is geen BYD-account aangemeld in de auto.",
                    "No hay ninguna cuenta BYD iniciada en el coche.",
                    "Aucun compte BYD n’est connecté dans la voiture.",
                    "В автомобиле не выполнен вход в аккаунт BYD.",
                    "ยังไม่ได้ลงชื่อเข้าใช้บัญชี BYD ในรถ",
                    "车上未登录 BYD 账户。"),
            pair("hp.yardimciYok",
                    "Yoldaş yardımcısı bağlı değil.",
                    "Yoldaş helper is not connected.",
                    "Yoldaş-Helfer ist nicht verbunden.",
                    "O assistente Yoldaş não está ligado.",
                    "Pomocnik Yoldaş nie jest połączony.",
                    "مساعد Yoldaş غير متصل.",
                    "Yoldaş 도우미가 연결되어 있지 않아요.",
                    "Yoldaş-helper is niet verbonden.",
                    "El asistente de Yoldaş no está conectado.",
                    "L’assistant Yoldaş n’est pas connecté.",
                    "Помощник Yoldaş не подключён.",
                    "ตัวช่วย Yoldaş ยังไม่ได้เชื่อมต่อ",
                    "Yoldaş 助手未连接。"),
            pair("kko.kaydedildi",
                    "{n} kaydedildi.",
                    "Saved to {n}.",
                    "Auf {n} gespeichert.",
                    "Guardado em {n}.",
                    "Zapisano w {n}.",
                    "تم الحفظ في {n}.",
                    "{n}에 저장했어요.",
                    "Opgeslagen in {n}.",
                    "Guardado en {n}.",
                    "Enregistré dans {n}.",
                    "Сохранено в {n}.",
                    "บันทึกไปที่ {n} แล้ว",
                    "已保存到 {n}。"),
            pair("kko.okunamadi",
                    "Koltuk konumu okunamadı; kaydedilmedi.",
                    "Seat position could not be read; not saved.",
                    "Sitzposition konnte nicht gelesen werden; nicht gespeichert.",
                    "Não foi possível ler a posição do banco; não guardado.",
                    "Nie udało się odczytać pozycji fotela; nie zapisano.",
                    "تعذّرت قراءة وضعية المقعد؛ لم يتم الحفظ.",
                    "시트 위치를 읽지 못해 저장하지 않았어요.",
                    "Stoelpositie kon niet worden gelezen; niet opgeslagen.",
                    "No se pudo leer la posición del asiento; no se guardó.",
                    "Position du siège illisible ; non enregistrée.",
                    "Не удалось прочитать положение сиденья; не сохранено.",
                    "อ่านตำแหน่งเบาะไม่ได้ จึงไม่ได้บันทึก",
                    "无法读取座椅位置；未保存。"),
            pair("kko.bos",
                    "{n} boş. Önce basılı tutarak kaydet.",
                    "{n} is empty. Press and hold to save first.",
                    "{n} ist leer. Zuerst gedrückt halten, um zu speichern.",
                    "{n} está vazio. Mantenha premido para guardar primeiro.",
                    "{n} jest puste. Najpierw przytrzymaj, aby zapisać.",
                    "{n} فارغ. اضغط مطولًا للحفظ أولًا.",
                    "{n}이(가) 비어 있어요. 먼저 길게 눌러 저장하세요.",
                    "{n} is leeg. Houd eerst ingedrukt om op te slaan.",
                    "{n} está vacío. Mantén pulsado para guardar primero.",
                    "{n} est vide. Appuyez longuement pour enregistrer d’abord.",
                    "{n} пусто. Сначала нажмите и удерживайте, чтобы сохранить.",
                    "{n} ว่างอยู่ กดค้างเพื่อบันทึกก่อน",
                    "{n} 为空。请先长按保存。"),
            pair("kko.yuvaYok",
                    "Geçersiz hafıza.",
                    "Invalid memory slot.",
                    "Ungültiger Speicherplatz.",
                    "Memória inválida.",
                    "Nieprawidłowa pamięć.",
                    "ذاكرة غير صالحة.",
                    "잘못된 메모리예요.",
                    "Ongeldig geheugen.",
                    "Memoria no válida.",
                    "Mémoire non valide.",
                    "Недопустимая ячейка памяти.",
                    "หน่วยความจำไม่ถูกต้อง",
                    "无效的记忆位。"),
            pair("kko.gucKapali",
                    "Araç açık olmalı.",
                    "The car must be on.",
                    "Das Fahrzeug muss eingeschaltet sein.",
                    "O carro tem de estar ligado.",
                    "Samochód musi być włączony.",
                    "يجب أن تكون السيارة قيد التشغيل.",
                    "차량이 켜져 있어야 해요.",
                    "De auto moet aan staan.",
                    "El coche debe estar encendido.",
                    "La voiture doit être allumée.",
                    "Автомобиль должен быть включён.",
                    "รถต้องเปิดอยู่",
                    "车辆需处于上电状态。"),
            pair("kko.gonderilemedi",
                    "Koltuk hafızası çağrılamadı ({kod}).",
                    "Seat memory could not be recalled ({kod}).",
                    "Sitzmemory konnte nicht abgerufen werden ({kod}).",
                    "Não foi possível chamar a memória do banco ({kod}).",
                    "Nie udało się wywołać pamięci fotela ({kod}).",
                    "تعذّر استدعاء ذاكرة المقعد ({kod}).",
                    "시트 메모리를 불러오지 못했어요 ({kod}).",
                    "Stoelgeheugen kon niet worden opgeroepen ({kod}).",
                    "No se pudo recuperar la memoria del asiento ({kod}).",
                    "Impossible de rappeler la mémoire de siège ({kod}).",
                    "Не удалось вызвать память сиденья ({kod}).",
                    "เรียกหน่วยความจำเบาะไม่ได้ ({kod})",
                    "无法调用座椅记忆（{kod}）。"),
            pair("kko.gitti",
                    "Koltuk {n} konumuna geldi.",
                    "Seat reached position {n}.",
                    "Sitz hat Position {n} erreicht.",
                    "O banco chegou à posição {n}.",
                    "Fotel osiągnął pozycję {n}.",
                    "وصل المقعد إلى الوضعية {n}.",
                    "시트가 {n} 위치에 도착했어요.",
                    "Stoel heeft positie {n} bereikt.",
                    "El asiento llegó a la posición {n}.",
                    "Le siège a atteint la position {n}.",
                    "Сиденье заняло положение {n}.",
                    "เบาะถึงตำแหน่ง {n} แล้ว",
                    "座椅已到达位置 {n}。"),
            pair("kko.gonderildi",
                    "{n} gönderildi; koltuğun yerine gittiğini kontrol et.",
                    "{n} sent; check that the seat reached its position.",
                    "{n} gesendet; prüfe, ob der Sitz die Position erreicht hat.",
                    "{n} enviado; verifique se o banco chegou à posição.",
                    "Wysłano {n}; sprawdź, czy fotel dotarł na miejsce.",
                    "تم إرسال {n}؛ تحقّق من وصول المقعد إلى موضعه.",
                    "{n}을(를) 보냈어요. 시트가 제자리에 갔는지 확인하세요.",
                    "{n} verzonden; controleer of de stoel op zijn plaats is.",
                    "{n} enviado; comprueba que el asiento llegó a su posición.",
                    "{n} envoyé ; vérifiez que le siège a atteint sa position.",
                    "{n} отправлено; проверьте, что сиденье заняло положение.",
                    "ส่ง {n} แล้ว ตรวจสอบว่าเบาะไปถึงตำแหน่งแล้ว",
                    "已发送 {n}；请确认座椅已到位。"),
            pair("kko.kaydetBaslik",
                    "Şu anki konumu kaydet",
                    "Save current position",
                    "Aktuelle Position speichern",
                    "Guardar a posição atual",
                    "Zapisz bieżącą pozycję",
                    "حفظ الوضعية الحالية",
                    "현재 위치 저장",
                    "Huidige positie opslaan",
                    "Guardar la posición actual",
                    "Enregistrer la position actuelle",
                    "Сохранить текущее положение",
                    "บันทึกตำแหน่งปัจจุบัน",
                    "保存当前位置"),
            pair("kko.ipucu",
                    "Bas: git · Basılı tut: kaydet",
                    "Tap: go · Hold: save",
                    "Tippen: anfahren · Halten: speichern",
                    "Tocar: ir · Manter: guardar",
                    "Dotknij: jedź · Przytrzymaj: zapisz",
                    "اضغط: انتقال · اضغط مطولًا: حفظ",
                    "탭: 이동 · 길게: 저장",
                    "Tik: ga · Vasthouden: opslaan",
                    "Toca: ir · Mantén: guardar",
                    "Appui : aller · Appui long : enregistrer",
                    "Нажать: перейти · Удерживать: сохранить",
                    "แตะ: ไป · กดค้าง: บันทึก",
                    "点按：调用 · 长按：保存"),
            pair("kp.hiz",
                    "Hız",
                    "Speed",
                    "Geschwindigkeit",
                    "Velocidade",
                    "Prędkość",
                    "السرعة",
                    "속도",
                    "Snelheid",
                    "Velocidad",
                    "Vitesse",
                    "Скорость",
                    "ความเร็ว",
                    "车速"),
            pair("kp.hizYok",
                    "Bu hız bu kayıtta desteklenmiyor",
                    "This speed is not supported for this recording",
                    "Diese Geschwindigkeit wird hier nicht unterstützt",
                    "Esta velocidade não é suportada nesta gravação",
                    "Ta prędkość nie jest obsługiwana w tym nagraniu",
                    "هذه السرعة غير مدعومة لهذا التسجيل",
                    "이 녹화에서는 이 속도를 지원하지 않아요",
                    "Deze snelheid wordt voor deze opname niet ondersteund",
                    "Esta velocidad no es compatible con esta grabación",
                    "Cette vitesse n’est pas prise en charge pour cet enregistrement",
                    "Эта скорость не поддерживается для этой записи",
                    "คลิปนี้ไม่รองรับความเร็วนี้",
                    "此录像不支持该倍速")
    );

    /**
     * Maps each language code, such as "en", to a bundle from message key to that language's text.
     * It is final, so the static block below assigns it exactly once and it never changes
     * reference afterwards.
     */
    public static final Map<String, Map<String, String>> bundlesByLanguage;

    static {
        // A code's position in this list is the position of its text in every key's list: "tr" is
        // index 0, "en" index 1, and so on up to "zh" at index 12. For "kp.hiz", index 1 gives
        // "Speed" and index 12 gives "车速". Adding a language therefore means adding a code here
        // and one more string at the same position in every pair call.
        List<String> languageCodes = CollectionsKt.listOf("tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th", "zh");
        // collectionSizeOrDefault returns the list's real size, 13, because languageCodes is a
        // collection. The 10 is only a fallback for iterables of unknown size, so the list starts
        // with room for all thirteen bundle pairs.
        ArrayList<Pair<String, Map<String, String>>> bundles =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languageCodes, 10));
        // index tracks the position of languageCode within languageCodes and chooses which slot of
        // each key's list goes into the bundle being built.
        int index = 0;
        // Languages are processed in list order. Each pass builds one complete bundle that covers
        // every key before moving on to the next code.
        for (String languageCode : languageCodes) {
            // nextIndex is taken before the body and written back only at its end, so index stays
            // equal to the current language's position for the whole inner loop.
            int nextIndex = index + 1;
            // stringsByKey is typed as Object, so it is cast back to the map of string lists that
            // pair produced; the cast is repeated on every pass but always sees the same map.
            // Kotlin's mapOf keeps the pairs in the order given, and for a key listed twice it
            // keeps only the last pair.
            Map<String, List<String>> strings = (Map<String, List<String>>) stringsByKey;
            // A LinkedHashMap keeps the keys in the same order as stringsByKey, so every language
            // bundle lists its keys identically. mapCapacity sizes the map so that all keys fit
            // without rehashing as they are added.
            LinkedHashMap<String, String> bundle = new LinkedHashMap<>(MapsKt.mapCapacity(strings.size()));
            // Entries come out in insertion order, which is the order of the pair calls above.
            for (Map.Entry<String, List<String>> entry : strings.entrySet()) {
                // Every key must hold exactly one string per language code. The check runs for
                // every entry on every pass, but the first pass, for "tr", already visits all
                // entries. So a key with, say, 12 strings instead of 13 fails there, before any
                // bundle is handed on. Keys whose text is identical in every language, like
                // "kp.sira", still need all thirteen copies to pass.
                if (entry.getValue().size() != languageCodes.size()) {
                    // Thrown inside the static block, so the class fails to initialize and the
                    // first use of LocalizedMessages raises ExceptionInInitializerError instead of
                    // exposing a partly built table.
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // get(index) stays in bounds because the size check just above guarantees that
                // index is below the list size. Brace tokens such as {n}, {toplam}, {ad} or {kod}
                // are copied exactly as written; nothing in this class fills them in.
                bundle.put(entry.getKey(), entry.getValue().get(index));
            }
            // The code and its finished bundle are passed to ComposeUtil.addPair together with
            // bundles, the same list that toMap reads below. bundles is handed over as a raw List.
            ComposeUtil.addPair(languageCode, bundle, (List) bundles);
            index = nextIndex;
        }
        // toMap turns the collected pairs into a map keyed by language code. The thirteen codes in
        // languageCodes are all distinct, so no two pairs share a key and no bundle replaces
        // another.
        bundlesByLanguage = MapsKt.toMap(bundles);
    }

    /**
     * Builds one entry for stringsByKey: the message key, followed by its texts in the order of
     * languageCodes. Only the position of each argument ties it to a language. A swapped pair of
     * arguments therefore goes unnoticed, while a missing or extra argument changes the count and
     * trips the size check at class load.
     */
    private static Pair<String, List<String>> pair(String key, String... strings) {
        // CollectionsKt.listOf keeps the varargs in call order, so argument number i becomes list
        // index i. That is the index the static block reads for the language at position i.
        return new Pair<>(key, CollectionsKt.listOf(strings));
    }

    /**
     * Returns the map built during class initialization. Every call, on any instance, gets that
     * same object back without rebuilding it, and since bundlesByLanguage is final the reference
     * cannot change after initialization succeeds.
     */
    @Override
    public Map<String, Map<String, String>> getTranslations() {
        return bundlesByLanguage;
    }
}
