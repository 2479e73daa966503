package app.i18n;

import java.util.Map;

import app.i18n.MapFactory;
import app.i18n.Entry;

/**
 * Fixed table of camera status texts for thirteen languages: tr, en, de, pt, pl, ar, ko, nl, es,
 * fr, ru, th and zh. Each language block carries the same seventeen "gd." keys, for example
 * "gd.hata" maps to "Hata", "Error" and "Fehler" across the first three blocks. Nothing here
 * checks that the blocks stay aligned. A key added to one language and left out of another simply
 * won't be found for that language. A new language code or key needs its own Entry inside this
 * single MapFactory.of call.
 */
public final class CameraStatusMessages implements LocalizedTexts {
   /**
    * Shared instance; the class has no state of its own beyond the static table. Static fields
    * initialise in source order, so INSTANCE is built before translations is assigned. This works
    * only because the implicit constructor never reads translations. Anything added to
    * construction that touches the table would see null.
    */
   public static final CameraStatusMessages INSTANCE = new CameraStatusMessages();

   /**
    * Lookups go language code first, then message key, e.g.
    * getTranslations().get("de").get("gd.mesgul") gives "Kamera belegt". Map.get returns null for
    * an absent language or key, so callers handle the fallback.
    */
   @Override
   public final Map<String, Map<String, String>> getTranslations() {
        // translations is declared as Object, so this raw cast is the only point where its type is
        // asserted. A value that isn't a Map fails here with ClassCastException on every call, not
        // when the class loads. The String element types are never checked at runtime. A wrongly
        // typed inner value would surface later, at the caller that reads it. Every call returns
        // the same static map object, so all callers share one instance.
        return (Map) translations;
   }

   // Status texts keyed by language code, then by message key.
   public static final Object translations = MapFactory.of(
      new Entry("tr",     MapFactory.of(
            new Entry("gd.kaynakYok","Kamera yok"),
            new Entry("gd.izin",     "İzin gerekli"),
            new Entry("gd.lisans",   "Hak gerekli"),
            new Entry("gd.sicak",    "Soğuyor"),
            new Entry("gd.mesgul",   "Kamera meşgul"),
            new Entry("gd.bekliyor", "Bekliyor"),
            new Entry("gd.veriYok",  "Veri bekleniyor"),
            new Entry("gd.geri",     "Geri vites"),
            new Entry("gd.hata",     "Hata"),
            new Entry("gd.basliyor", "Açılıyor"),
            new Entry("gd.kareYok",  "Görüntü yok"),
            new Entry("gd.yuk",      "Yoğun"),
            new Entry("gd.modelYok", "Model yok"),
            new Entry("gd.maskeYok", "Alan yok"),
            new Entry("gd.guvenliYer","Güvenli yer"),
            new Entry("gd.karoAlgilama","Neyi, hassasiyet, alan, güvenli yer"),
            new Entry("gd.sesAtlandi", "Araç kapalıyken mikrofon çalışmaz; kayıt sessiz alınıyor.")
      )),
      new Entry("en",     MapFactory.of(
            new Entry("gd.kaynakYok","No camera"),
            new Entry("gd.izin",     "Permission needed"),
            new Entry("gd.lisans",   "Access needed"),
            new Entry("gd.sicak",    "Cooling down"),
            new Entry("gd.mesgul",   "Camera busy"),
            new Entry("gd.bekliyor", "Waiting"),
            new Entry("gd.veriYok",  "Waiting for data"),
            new Entry("gd.geri",     "Reverse"),
            new Entry("gd.hata",     "Error"),
            new Entry("gd.basliyor", "Starting"),
            new Entry("gd.kareYok",  "No picture"),
            new Entry("gd.yuk",      "Busy"),
            new Entry("gd.modelYok", "No model"),
            new Entry("gd.maskeYok", "No area"),
            new Entry("gd.guvenliYer","Safe place"),
            new Entry("gd.karoAlgilama","What, sensitivity, area, safe places"),
            new Entry("gd.sesAtlandi", "The microphone doesn't work while the car is off; recording without sound.")
      )),
      new Entry("de",     MapFactory.of(
            new Entry("gd.kaynakYok","Keine Kamera"),
            new Entry("gd.izin",     "Berechtigung nötig"),
            new Entry("gd.lisans",   "Zugang nötig"),
            new Entry("gd.sicak",    "Kühlt ab"),
            new Entry("gd.mesgul",   "Kamera belegt"),
            new Entry("gd.bekliyor", "Wartet"),
            new Entry("gd.veriYok",  "Warte auf Daten"),
            new Entry("gd.geri",     "Rückwärtsgang"),
            new Entry("gd.hata",     "Fehler"),
            new Entry("gd.basliyor", "Startet"),
            new Entry("gd.kareYok",  "Kein Bild"),
            new Entry("gd.yuk",      "Ausgelastet"),
            new Entry("gd.modelYok", "Kein Modell"),
            new Entry("gd.maskeYok", "Kein Bereich"),
            new Entry("gd.guvenliYer","Sicherer Ort"),
            new Entry("gd.karoAlgilama","Was, Empfindlichkeit, Bereich, sichere Orte"),
            new Entry("gd.sesAtlandi", "Bei ausgeschaltetem Fahrzeug liefert das Mikrofon keinen Ton; die Aufnahme läuft ohne Ton.")
      )),
      new Entry("pt",     MapFactory.of(
            new Entry("gd.kaynakYok","Sem câmera"),
            new Entry("gd.izin",     "Permissão necessária"),
            new Entry("gd.lisans",   "Acesso necessário"),
            new Entry("gd.sicak",    "Esfriando"),
            new Entry("gd.mesgul",   "Câmera ocupada"),
            new Entry("gd.bekliyor", "Aguardando"),
            new Entry("gd.veriYok",  "Aguardando dados"),
            new Entry("gd.geri",     "Marcha à ré"),
            new Entry("gd.hata",     "Erro"),
            new Entry("gd.basliyor", "Iniciando"),
            new Entry("gd.kareYok",  "Sem imagem"),
            new Entry("gd.yuk",      "Sobrecarregado"),
            new Entry("gd.modelYok", "Sem modelo"),
            new Entry("gd.maskeYok", "Sem área"),
            new Entry("gd.guvenliYer","Local seguro"),
            new Entry("gd.karoAlgilama","O quê, sensibilidade, área, locais seguros"),
            new Entry("gd.sesAtlandi", "O microfone não funciona com o carro desligado; gravando sem som.")
      )),
      new Entry("pl",     MapFactory.of(
            new Entry("gd.kaynakYok","Brak kamery"),
            new Entry("gd.izin",     "Wymagana zgoda"),
            new Entry("gd.lisans",   "Wymagany dostęp"),
            new Entry("gd.sicak",    "Stygnie"),
            new Entry("gd.mesgul",   "Kamera zajęta"),
            new Entry("gd.bekliyor", "Czeka"),
            new Entry("gd.veriYok",  "Czekam na dane"),
            new Entry("gd.geri",     "Wsteczny"),
            new Entry("gd.hata",     "Błąd"),
            new Entry("gd.basliyor", "Uruchamianie"),
            new Entry("gd.kareYok",  "Brak obrazu"),
            new Entry("gd.yuk",      "Przeciążony"),
            new Entry("gd.modelYok", "Brak modelu"),
            new Entry("gd.maskeYok", "Brak obszaru"),
            new Entry("gd.guvenliYer","Bezpieczne miejsce"),
            new Entry("gd.karoAlgilama","Co, czułość, obszar, bezpieczne miejsca"),
            new Entry("gd.sesAtlandi", "Gdy samochód jest wyłączony, mikrofon nie działa; nagrywanie bez dźwięku.")
      )),
      new Entry("ar",     MapFactory.of(
            new Entry("gd.kaynakYok","لا كاميرا"),
            new Entry("gd.izin",     "إذن مطلوب"),
            new Entry("gd.lisans",   "وصول مطلوب"),
            new Entry("gd.sicak",    "يبرد"),
            new Entry("gd.mesgul",   "الكاميرا مشغولة"),
            new Entry("gd.bekliyor", "في الانتظار"),
            new Entry("gd.veriYok",  "بانتظار البيانات"),
            new Entry("gd.geri",     "الرجوع للخلف"),
            new Entry("gd.hata",     "خطأ"),
            new Entry("gd.basliyor", "جارٍ البدء"),
            new Entry("gd.kareYok",  "لا صورة"),
            new Entry("gd.yuk",      "مشغول"),
            new Entry("gd.modelYok", "لا نموذج"),
            new Entry("gd.maskeYok", "لا منطقة"),
            new Entry("gd.guvenliYer","مكان آمن"),
            new Entry("gd.karoAlgilama","ماذا، الحساسية، المنطقة، أماكن آمنة"),
            new Entry("gd.sesAtlandi", "الميكروفون لا يعمل عندما تكون السيارة مطفأة؛ يتم التسجيل بدون صوت.")
      )),
      new Entry("ko",     MapFactory.of(
            new Entry("gd.kaynakYok","카메라 없음"),
            new Entry("gd.izin",     "권한 필요"),
            new Entry("gd.lisans",   "이용 권한 필요"),
            new Entry("gd.sicak",    "냉각 중"),
            new Entry("gd.mesgul",   "카메라 사용 중"),
            new Entry("gd.bekliyor", "대기 중"),
            new Entry("gd.veriYok",  "데이터 대기 중"),
            new Entry("gd.geri",     "후진"),
            new Entry("gd.hata",     "오류"),
            new Entry("gd.basliyor", "시작 중"),
            new Entry("gd.kareYok",  "영상 없음"),
            new Entry("gd.yuk",      "부하 높음"),
            new Entry("gd.modelYok", "모델 없음"),
            new Entry("gd.maskeYok", "영역 없음"),
            new Entry("gd.guvenliYer","안전한 장소"),
            new Entry("gd.karoAlgilama","대상, 민감도, 영역, 안전한 장소"),
            new Entry("gd.sesAtlandi", "차량이 꺼져 있으면 마이크가 작동하지 않아 소리 없이 녹화합니다.")
      )),
       new Entry("nl",     MapFactory.of(
             new Entry("gd.kaynakYok","Geen camera"),
             new Entry("gd.izin",     "Toestemming nodig"),
             new Entry("gd.lisans",   "Toegang nodig"),
             new Entry("gd.sicak",    "Koelt af"),
             new Entry("gd.mesgul",   "Camera bezet"),
             new Entry("gd.bekliyor", "Wacht"),
             new Entry("gd.veriYok",  "Wachten op gegevens"),
             new Entry("gd.geri",     "Achteruit"),
             new Entry("gd.hata",     "Fout"),
             new Entry("gd.basliyor", "Start"),
             new Entry("gd.kareYok",  "Geen beeld"),
             new Entry("gd.yuk",      "Druk bezet"),
             new Entry("gd.modelYok", "Geen model"),
             new Entry("gd.maskeYok", "Geen zone"),
             new Entry("gd.guvenliYer","Veilige plek"),
             new Entry("gd.karoAlgilama","Wat, gevoeligheid, zone, veilige plekken"),
             new Entry("gd.sesAtlandi", "Als de auto uit is, werkt de microfoon niet; de opname gebeurt zonder geluid.")
       )),
       new Entry("es",     MapFactory.of(
             new Entry("gd.kaynakYok","Sin cámara"),
             new Entry("gd.izin",     "Se necesita permiso"),
             new Entry("gd.lisans",   "Se necesita acceso"),
             new Entry("gd.sicak",    "Enfriándose"),
             new Entry("gd.mesgul",   "Cámara ocupada"),
             new Entry("gd.bekliyor", "Esperando"),
             new Entry("gd.veriYok",  "Esperando datos"),
             new Entry("gd.geri",     "Marcha atrás"),
             new Entry("gd.hata",     "Error"),
             new Entry("gd.basliyor", "Abriendo"),
             new Entry("gd.kareYok",  "Sin imagen"),
             new Entry("gd.yuk",      "Ocupado"),
             new Entry("gd.modelYok", "Sin modelo"),
             new Entry("gd.maskeYok", "Sin zona"),
             new Entry("gd.guvenliYer","Lugar seguro"),
             new Entry("gd.karoAlgilama","Qué detectar, sensibilidad, zona, lugares seguros"),
             new Entry("gd.sesAtlandi", "El micrófono no funciona con el coche apagado; se graba sin sonido.")
       )),
       new Entry("fr",     MapFactory.of(
             new Entry("gd.kaynakYok","Aucune caméra"),
             new Entry("gd.izin",     "Autorisation nécessaire"),
             new Entry("gd.lisans",   "Accès nécessaire"),
             new Entry("gd.sicak",    "Refroidissement"),
             new Entry("gd.mesgul",   "Caméra occupée"),
             new Entry("gd.bekliyor", "En attente"),
             new Entry("gd.veriYok",  "En attente de données"),
             new Entry("gd.geri",     "Marche arrière"),
             new Entry("gd.hata",     "Erreur"),
             new Entry("gd.basliyor", "Démarrage"),
             new Entry("gd.kareYok",  "Pas d’image"),
             new Entry("gd.yuk",      "Surchargé"),
             new Entry("gd.modelYok", "Pas de modèle"),
             new Entry("gd.maskeYok", "Pas de zone"),
             new Entry("gd.guvenliYer","Lieu sûr"),
             new Entry("gd.karoAlgilama","Quoi détecter, sensibilité, zone, lieux sûrs"),
             new Entry("gd.sesAtlandi", "Le micro ne fonctionne pas voiture éteinte ; l’enregistrement se fait sans son.")
       )),
       new Entry("ru",     MapFactory.of(
             new Entry("gd.kaynakYok","Нет камеры"),
             new Entry("gd.izin",     "Нужно разрешение"),
             new Entry("gd.lisans",   "Нужен доступ"),
             new Entry("gd.sicak",    "Остывает"),
             new Entry("gd.mesgul",   "Камера занята"),
             new Entry("gd.bekliyor", "Ожидание"),
             new Entry("gd.veriYok",  "Ожидание данных"),
             new Entry("gd.geri",     "Задний ход"),
             new Entry("gd.hata",     "Ошибка"),
             new Entry("gd.basliyor", "Запуск"),
             new Entry("gd.kareYok",  "Нет изображения"),
             new Entry("gd.yuk",      "Загружено"),
             new Entry("gd.modelYok", "Нет модели"),
             new Entry("gd.maskeYok", "Нет зоны"),
             new Entry("gd.guvenliYer","Безопасное место"),
             new Entry("gd.karoAlgilama","Что искать, чувствительность, зона, безопасные места"),
             new Entry("gd.sesAtlandi", "Микрофон не работает при выключенном автомобиле; запись идёт без звука.")
       )),
       new Entry("th",     MapFactory.of(
             new Entry("gd.kaynakYok","ไม่มีกล้อง"),
             new Entry("gd.izin",     "ต้องมีสิทธิ์"),
             new Entry("gd.lisans",   "ต้องมีสิทธิ์ใช้งาน"),
             new Entry("gd.sicak",    "กำลังเย็นลง"),
             new Entry("gd.mesgul",   "กล้องไม่ว่าง"),
             new Entry("gd.bekliyor", "กำลังรอ"),
             new Entry("gd.veriYok",  "กำลังรอข้อมูล"),
             new Entry("gd.geri",     "เกียร์ถอย"),
             new Entry("gd.hata",     "ข้อผิดพลาด"),
             new Entry("gd.basliyor", "กำลังเปิด"),
             new Entry("gd.kareYok",  "ไม่มีภาพ"),
             new Entry("gd.yuk",      "ทำงานหนัก"),
             new Entry("gd.modelYok", "ไม่มีโมเดล"),
             new Entry("gd.maskeYok", "ไม่มีพื้นที่"),
             new Entry("gd.guvenliYer","สถานที่ปลอดภัย"),
             new Entry("gd.karoAlgilama","สิ่งที่ตรวจจับ ความไว พื้นที่ สถานที่ปลอดภัย"),
             new Entry("gd.sesAtlandi", "ไมโครโฟนไม่ทำงานขณะรถปิดอยู่ จึงบันทึกแบบไม่มีเสียง")
       )),
       new Entry("zh",     MapFactory.of(
             new Entry("gd.kaynakYok","无摄像头"),
             new Entry("gd.izin",     "需要权限"),
             new Entry("gd.lisans",   "需要授权"),
             new Entry("gd.sicak",    "正在降温"),
             new Entry("gd.mesgul",   "摄像头忙"),
             new Entry("gd.bekliyor", "等待中"),
             new Entry("gd.veriYok",  "等待数据"),
             new Entry("gd.geri",     "倒挡"),
             new Entry("gd.hata",     "错误"),
             new Entry("gd.basliyor", "正在启动"),
             new Entry("gd.kareYok",  "无画面"),
             new Entry("gd.yuk",      "繁忙"),
             new Entry("gd.modelYok", "无模型"),
             new Entry("gd.maskeYok", "无区域"),
             new Entry("gd.guvenliYer","安全地点"),
             new Entry("gd.karoAlgilama","检测对象、灵敏度、区域、安全地点"),
             new Entry("gd.sesAtlandi", "车辆熄火时麦克风不工作，正在无声录像。")
       ))
   );
}
