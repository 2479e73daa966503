/*
 * Supplies a fixed table of short camera and recording status texts in thirteen languages through
 * the LocalizedTexts contract. The outer map is keyed by a language code such as "en" or "zh", and
 * each inner map links a "gd."-prefixed message key to its text in that language. Every one of the
 * thirteen language blocks carries the same seventeen keys, so a key found for one language is
 * present for all the others. Callers reach the table through the shared INSTANCE and
 * getTranslations, which reads the static table built when the class is initialized.
 */
package app.i18n;

import java.util.Map;

import app.i18n.MapFactory;
import kotlin.Pair;

/**
 * Holds no per-instance state: every instance returns the same static table, so any instance gives
 * identical results. The type of the table is stated only at the interface boundary. The field
 * itself is declared as Object, so its generic shape is never checked at compile time.
 */
public final class CameraStatusMessages implements LocalizedTexts {
   /**
    * Shared instance for callers that take a LocalizedTexts. It is created before translations is
    * assigned, because static fields initialize in textual order. That does no harm here, since
    * nothing runs at construction that touches the table. If a constructor or instance initializer
    * were added that read translations, it would see null during class initialization.
    */
   public static final CameraStatusMessages INSTANCE = new CameraStatusMessages();

   /**
    * Returns the whole two-level table instead of a single string. Language choice, key lookup and
    * fallback for a missing language or key are therefore left to the caller. For example, a
    * caller wanting the English text for "gd.kareYok" looks up "en" and then that key, and gets
    * "No picture".
    */
   @Override
   public final Map<String, Map<String, String>> getTranslations() {
        // The raw Map cast is how the Object-typed field is handed out as Map<String, Map<String,
        // String>>. Only the outer object's class is checked at run time, so a non-Map value would
        // throw ClassCastException here. The key and value types inside are not checked by this
        // cast. A wrongly typed entry would only fail later, where a caller reads it as a String.
        // To keep that from happening, every pair added to the table must keep a String key and,
        // at the inner level, a String value.
        return (Map) translations;
   }

   // Status texts keyed by language code, then by message key.
   public static final Object translations = MapFactory.of(
      new Pair("tr",     MapFactory.of(
            new Pair("gd.kaynakYok","Kamera yok"),
            new Pair("gd.izin",     "İzin gerekli"),
            new Pair("gd.lisans",   "Hak gerekli"),
            new Pair("gd.sicak",    "Soğuyor"),
            new Pair("gd.mesgul",   "Kamera meşgul"),
            new Pair("gd.bekliyor", "Bekliyor"),
            new Pair("gd.veriYok",  "Veri bekleniyor"),
            new Pair("gd.geri",     "Geri vites"),
            new Pair("gd.hata",     "Hata"),
            new Pair("gd.basliyor", "Açılıyor"),
            new Pair("gd.kareYok",  "Görüntü yok"),
            new Pair("gd.yuk",      "Yoğun"),
            new Pair("gd.modelYok", "Model yok"),
            new Pair("gd.maskeYok", "Alan yok"),
            new Pair("gd.guvenliYer","Güvenli yer"),
            new Pair("gd.karoAlgilama","Neyi, hassasiyet, alan, güvenli yer"),
            new Pair("gd.sesAtlandi", "Araç kapalıyken mikrofon çalışmaz; kayıt sessiz alınıyor.")
      )),
      new Pair("en",     MapFactory.of(
            new Pair("gd.kaynakYok","No camera"),
            new Pair("gd.izin",     "Permission needed"),
            new Pair("gd.lisans",   "Access needed"),
            new Pair("gd.sicak",    "Cooling down"),
            new Pair("gd.mesgul",   "Camera busy"),
            new Pair("gd.bekliyor", "Waiting"),
            new Pair("gd.veriYok",  "Waiting for data"),
            new Pair("gd.geri",     "Reverse"),
            new Pair("gd.hata",     "Error"),
            new Pair("gd.basliyor", "Starting"),
            new Pair("gd.kareYok",  "No picture"),
            new Pair("gd.yuk",      "Busy"),
            new Pair("gd.modelYok", "No model"),
            new Pair("gd.maskeYok", "No area"),
            new Pair("gd.guvenliYer","Safe place"),
            new Pair("gd.karoAlgilama","What, sensitivity, area, safe places"),
            new Pair("gd.sesAtlandi", "The microphone doesn't work while the car is off; recording without sound.")
      )),
      new Pair("de",     MapFactory.of(
            new Pair("gd.kaynakYok","Keine Kamera"),
            new Pair("gd.izin",     "Berechtigung nötig"),
            new Pair("gd.lisans",   "Zugang nötig"),
            new Pair("gd.sicak",    "Kühlt ab"),
            new Pair("gd.mesgul",   "Kamera belegt"),
            new Pair("gd.bekliyor", "Wartet"),
            new Pair("gd.veriYok",  "Warte auf Daten"),
            new Pair("gd.geri",     "Rückwärtsgang"),
            new Pair("gd.hata",     "Fehler"),
            new Pair("gd.basliyor", "Startet"),
            new Pair("gd.kareYok",  "Kein Bild"),
            new Pair("gd.yuk",      "Ausgelastet"),
            new Pair("gd.modelYok", "Kein Modell"),
            new Pair("gd.maskeYok", "Kein Bereich"),
            new Pair("gd.guvenliYer","Sicherer Ort"),
            new Pair("gd.karoAlgilama","Was, Empfindlichkeit, Bereich, sichere Orte"),
            new Pair("gd.sesAtlandi", "Bei ausgeschaltetem Fahrzeug liefert das Mikrofon keinen Ton; die Aufnahme läuft ohne Ton.")
      )),
      new Pair("pt",     MapFactory.of(
            new Pair("gd.kaynakYok","Sem câmera"),
            new Pair("gd.izin",     "Permissão necessária"),
            new Pair("gd.lisans",   "Acesso necessário"),
            new Pair("gd.sicak",    "Esfriando"),
            new Pair("gd.mesgul",   "Câmera ocupada"),
            new Pair("gd.bekliyor", "Aguardando"),
            new Pair("gd.veriYok",  "Aguardando dados"),
            new Pair("gd.geri",     "Marcha à ré"),
            new Pair("gd.hata",     "Erro"),
            new Pair("gd.basliyor", "Iniciando"),
            new Pair("gd.kareYok",  "Sem imagem"),
            new Pair("gd.yuk",      "Sobrecarregado"),
            new Pair("gd.modelYok", "Sem modelo"),
            new Pair("gd.maskeYok", "Sem área"),
            new Pair("gd.guvenliYer","Local seguro"),
            new Pair("gd.karoAlgilama","O quê, sensibilidade, área, locais seguros"),
            new Pair("gd.sesAtlandi", "O microfone não funciona com o carro desligado; gravando sem som.")
      )),
      new Pair("pl",     MapFactory.of(
            new Pair("gd.kaynakYok","Brak kamery"),
            new Pair("gd.izin",     "Wymagana zgoda"),
            new Pair("gd.lisans",   "Wymagany dostęp"),
            new Pair("gd.sicak",    "Stygnie"),
            new Pair("gd.mesgul",   "Kamera zajęta"),
            new Pair("gd.bekliyor", "Czeka"),
            new Pair("gd.veriYok",  "Czekam na dane"),
            new Pair("gd.geri",     "Wsteczny"),
            new Pair("gd.hata",     "Błąd"),
            new Pair("gd.basliyor", "Uruchamianie"),
            new Pair("gd.kareYok",  "Brak obrazu"),
            new Pair("gd.yuk",      "Przeciążony"),
            new Pair("gd.modelYok", "Brak modelu"),
            new Pair("gd.maskeYok", "Brak obszaru"),
            new Pair("gd.guvenliYer","Bezpieczne miejsce"),
            new Pair("gd.karoAlgilama","Co, czułość, obszar, bezpieczne miejsca"),
            new Pair("gd.sesAtlandi", "Gdy samochód jest wyłączony, mikrofon nie działa; nagrywanie bez dźwięku.")
      )),
      new Pair("ar",     MapFactory.of(
            new Pair("gd.kaynakYok","لا كاميرا"),
            new Pair("gd.izin",     "إذن مطلوب"),
            new Pair("gd.lisans",   "وصول مطلوب"),
            new Pair("gd.sicak",    "يبرد"),
            new Pair("gd.mesgul",   "الكاميرا مشغولة"),
            new Pair("gd.bekliyor", "في الانتظار"),
            new Pair("gd.veriYok",  "بانتظار البيانات"),
            new Pair("gd.geri",     "الرجوع للخلف"),
            new Pair("gd.hata",     "خطأ"),
            new Pair("gd.basliyor", "جارٍ البدء"),
            new Pair("gd.kareYok",  "لا صورة"),
            new Pair("gd.yuk",      "مشغول"),
            new Pair("gd.modelYok", "لا نموذج"),
            new Pair("gd.maskeYok", "لا منطقة"),
            new Pair("gd.guvenliYer","مكان آمن"),
            new Pair("gd.karoAlgilama","ماذا، الحساسية، المنطقة، أماكن آمنة"),
            new Pair("gd.sesAtlandi", "الميكروفون لا يعمل عندما تكون السيارة مطفأة؛ يتم التسجيل بدون صوت.")
      )),
      new Pair("ko",     MapFactory.of(
            new Pair("gd.kaynakYok","카메라 없음"),
            new Pair("gd.izin",     "권한 필요"),
            new Pair("gd.lisans",   "이용 권한 필요"),
            new Pair("gd.sicak",    "냉각 중"),
            new Pair("gd.mesgul",   "카메라 사용 중"),
            new Pair("gd.bekliyor", "대기 중"),
            new Pair("gd.veriYok",  "데이터 대기 중"),
            new Pair("gd.geri",     "후진"),
            new Pair("gd.hata",     "오류"),
            new Pair("gd.basliyor", "시작 중"),
            new Pair("gd.kareYok",  "영상 없음"),
            new Pair("gd.yuk",      "부하 높음"),
            new Pair("gd.modelYok", "모델 없음"),
            new Pair("gd.maskeYok", "영역 없음"),
            new Pair("gd.guvenliYer","안전한 장소"),
            new Pair("gd.karoAlgilama","대상, 민감도, 영역, 안전한 장소"),
            new Pair("gd.sesAtlandi", "차량이 꺼져 있으면 마이크가 작동하지 않아 소리 없이 녹화합니다.")
      )),
       new Pair("nl",     MapFactory.of(
             new Pair("gd.kaynakYok","Geen camera"),
             new Pair("gd.izin",     "Toestemming nodig"),
             new Pair("gd.lisans",   "Toegang nodig"),
             new Pair("gd.sicak",    "Koelt af"),
             new Pair("gd.mesgul",   "Camera bezet"),
             new Pair("gd.bekliyor", "Wacht"),
             new Pair("gd.veriYok",  "Wachten op gegevens"),
             new Pair("gd.geri",     "Achteruit"),
             new Pair("gd.hata",     "Fout"),
             new Pair("gd.basliyor", "Start"),
             new Pair("gd.kareYok",  "Geen beeld"),
             new Pair("gd.yuk",      "Druk bezet"),
             new Pair("gd.modelYok", "Geen model"),
             new Pair("gd.maskeYok", "Geen zone"),
             new Pair("gd.guvenliYer","Veilige plek"),
             new Pair("gd.karoAlgilama","Wat, gevoeligheid, zone, veilige plekken"),
             new Pair("gd.sesAtlandi", "Als de auto uit is, werkt de microfoon niet; de opname gebeurt zonder geluid.")
       )),
       new Pair("es",     MapFactory.of(
             new Pair("gd.kaynakYok","Sin cámara"),
             new Pair("gd.izin",     "Se necesita permiso"),
             new Pair("gd.lisans",   "Se necesita acceso"),
             new Pair("gd.sicak",    "Enfriándose"),
             new Pair("gd.mesgul",   "Cámara ocupada"),
             new Pair("gd.bekliyor", "Esperando"),
             new Pair("gd.veriYok",  "Esperando datos"),
             new Pair("gd.geri",     "Marcha atrás"),
             new Pair("gd.hata",     "Error"),
             new Pair("gd.basliyor", "Abriendo"),
             new Pair("gd.kareYok",  "Sin imagen"),
             new Pair("gd.yuk",      "Ocupado"),
             new Pair("gd.modelYok", "Sin modelo"),
             new Pair("gd.maskeYok", "Sin zona"),
             new Pair("gd.guvenliYer","Lugar seguro"),
             new Pair("gd.karoAlgilama","Qué detectar, sensibilidad, zona, lugares seguros"),
             new Pair("gd.sesAtlandi", "El micrófono no funciona con el coche apagado; se graba sin sonido.")
       )),
       new Pair("fr",     MapFactory.of(
             new Pair("gd.kaynakYok","Aucune caméra"),
             new Pair("gd.izin",     "Autorisation nécessaire"),
             new Pair("gd.lisans",   "Accès nécessaire"),
             new Pair("gd.sicak",    "Refroidissement"),
             new Pair("gd.mesgul",   "Caméra occupée"),
             new Pair("gd.bekliyor", "En attente"),
             new Pair("gd.veriYok",  "En attente de données"),
             new Pair("gd.geri",     "Marche arrière"),
             new Pair("gd.hata",     "Erreur"),
             new Pair("gd.basliyor", "Démarrage"),
             new Pair("gd.kareYok",  "Pas d’image"),
             new Pair("gd.yuk",      "Surchargé"),
             new Pair("gd.modelYok", "Pas de modèle"),
             new Pair("gd.maskeYok", "Pas de zone"),
             new Pair("gd.guvenliYer","Lieu sûr"),
             new Pair("gd.karoAlgilama","Quoi détecter, sensibilité, zone, lieux sûrs"),
             new Pair("gd.sesAtlandi", "Le micro ne fonctionne pas voiture éteinte ; l’enregistrement se fait sans son.")
       )),
       new Pair("ru",     MapFactory.of(
             new Pair("gd.kaynakYok","Нет камеры"),
             new Pair("gd.izin",     "Нужно разрешение"),
             new Pair("gd.lisans",   "Нужен доступ"),
             new Pair("gd.sicak",    "Остывает"),
             new Pair("gd.mesgul",   "Камера занята"),
             new Pair("gd.bekliyor", "Ожидание"),
             new Pair("gd.veriYok",  "Ожидание данных"),
             new Pair("gd.geri",     "Задний ход"),
             new Pair("gd.hata",     "Ошибка"),
             new Pair("gd.basliyor", "Запуск"),
             new Pair("gd.kareYok",  "Нет изображения"),
             new Pair("gd.yuk",      "Загружено"),
             new Pair("gd.modelYok", "Нет модели"),
             new Pair("gd.maskeYok", "Нет зоны"),
             new Pair("gd.guvenliYer","Безопасное место"),
             new Pair("gd.karoAlgilama","Что искать, чувствительность, зона, безопасные места"),
             new Pair("gd.sesAtlandi", "Микрофон не работает при выключенном автомобиле; запись идёт без звука.")
       )),
       new Pair("th",     MapFactory.of(
             new Pair("gd.kaynakYok","ไม่มีกล้อง"),
             new Pair("gd.izin",     "ต้องมีสิทธิ์"),
             new Pair("gd.lisans",   "ต้องมีสิทธิ์ใช้งาน"),
             new Pair("gd.sicak",    "กำลังเย็นลง"),
             new Pair("gd.mesgul",   "กล้องไม่ว่าง"),
             new Pair("gd.bekliyor", "กำลังรอ"),
             new Pair("gd.veriYok",  "กำลังรอข้อมูล"),
             new Pair("gd.geri",     "เกียร์ถอย"),
             new Pair("gd.hata",     "ข้อผิดพลาด"),
             new Pair("gd.basliyor", "กำลังเปิด"),
             new Pair("gd.kareYok",  "ไม่มีภาพ"),
             new Pair("gd.yuk",      "ทำงานหนัก"),
             new Pair("gd.modelYok", "ไม่มีโมเดล"),
             new Pair("gd.maskeYok", "ไม่มีพื้นที่"),
             new Pair("gd.guvenliYer","สถานที่ปลอดภัย"),
             new Pair("gd.karoAlgilama","สิ่งที่ตรวจจับ ความไว พื้นที่ สถานที่ปลอดภัย"),
             new Pair("gd.sesAtlandi", "ไมโครโฟนไม่ทำงานขณะรถปิดอยู่ จึงบันทึกแบบไม่มีเสียง")
       )),
       new Pair("zh",     MapFactory.of(
             new Pair("gd.kaynakYok","无摄像头"),
             new Pair("gd.izin",     "需要权限"),
             new Pair("gd.lisans",   "需要授权"),
             new Pair("gd.sicak",    "正在降温"),
             new Pair("gd.mesgul",   "摄像头忙"),
             new Pair("gd.bekliyor", "等待中"),
             new Pair("gd.veriYok",  "等待数据"),
             new Pair("gd.geri",     "倒挡"),
             new Pair("gd.hata",     "错误"),
             new Pair("gd.basliyor", "正在启动"),
             new Pair("gd.kareYok",  "无画面"),
             new Pair("gd.yuk",      "繁忙"),
             new Pair("gd.modelYok", "无模型"),
             new Pair("gd.maskeYok", "无区域"),
             new Pair("gd.guvenliYer","安全地点"),
             new Pair("gd.karoAlgilama","检测对象、灵敏度、区域、安全地点"),
             new Pair("gd.sesAtlandi", "车辆熄火时麦克风不工作，正在无声录像。")
       ))
   );
}
