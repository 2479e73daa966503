package app.i18n;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Holds one fixed table of texts for a single screen and hands it out through the LocalizedTexts
 * interface. All the data lives in the translations field below, and getTranslations is the only
 * behaviour. The outer map goes from a language code (tr, en, de, pt, pl, ar, ko, nl, es, fr, ru,
 * th, zh) to an inner map from a text key to its wording. Every inner map carries the same eleven
 * tk. keys. Kotlin's vararg mapOf keeps the last value for a repeated key, so a key pasted twice
 * in one language silently replaces the earlier wording instead of failing.
 */
public final class LocalizedStrings12 implements LocalizedTexts {

  /**
   * This is created during class initialization, before translations, because static fields are
   * set in source order. The implicit constructor reads nothing, so that order is harmless now,
   * but any constructor logic that read translations would see null. The object holds no
   * per-instance state, so every caller can share this one.
   */
  public static final LocalizedStrings12 INSTANCE = new LocalizedStrings12();

  // Key finder screen texts, keyed by language code
  public static final Object translations = MapsKt.mapOf(
      new Pair<>("tr", MapsKt.mapOf(
          new Pair<>("tk.baslik", "Tuş keşfi"),
          new Pair<>("tk.alt", "Başlat’a bas, sonra direksiyondaki tuşlara tek tek bas. Bastığın tuşların adı burada görünür. Bu bilgi yalnızca bu ekranda kalır, hiçbir yere gönderilmez."),
          new Pair<>("tk.baslat", "Başlat (60 sn)"),
          new Pair<>("tk.durdur", "Durdur"),
          new Pair<>("tk.kalan", "Kalan süre: {sn} sn"),
          new Pair<>("tk.bos", "Henüz tuşa basılmadı."),
          new Pair<>("tk.hizmetKapali", "Tuşları görebilmek için erişilebilirlik hizmetinin açık olması gerekir."),
          new Pair<>("tk.satir", "Aygıt {aygit} · kaynak {kaynak}"),
          new Pair<>("tk.kod", "kod {kod}"),
          new Pair<>("tk.bagli", "otomasyona bağlı, aracın işlevi çalışmadı"),
          new Pair<>("tk.suzgecKapali", "Erişilebilirlik hizmeti bağlı ama tuşları dinlemeye izin vermedi. Hizmeti Ayarlar’dan kapatıp yeniden açmayı dene.")
      )),
      new Pair<>("en", MapsKt.mapOf(
          new Pair<>("tk.baslik", "Key finder"),
          new Pair<>("tk.alt", "Tap Start, then press the steering wheel buttons one by one. The names of the keys you press appear here. This stays on this screen and is never sent anywhere."),
          new Pair<>("tk.baslat", "Start (60 s)"),
          new Pair<>("tk.durdur", "Stop"),
          new Pair<>("tk.kalan", "Time left: {sn} s"),
          new Pair<>("tk.bos", "No key pressed yet."),
          new Pair<>("tk.hizmetKapali", "The accessibility service must be on to see key presses."),
          new Pair<>("tk.satir", "Device {aygit} · source {kaynak}"),
          new Pair<>("tk.kod", "code {kod}"),
          new Pair<>("tk.bagli", "linked to an automation, the car's own function did not run"),
          new Pair<>("tk.suzgecKapali", "The accessibility service is connected but did not allow listening to keys. Try turning the service off and on again in Settings.")
      )),
      new Pair<>("de", MapsKt.mapOf(
          new Pair<>("tk.baslik", "Tastensuche"),
          new Pair<>("tk.alt", "Tippe auf Start und drücke dann nacheinander die Lenkradtasten. Die Namen der gedrückten Tasten erscheinen hier. Das bleibt nur auf diesem Bildschirm und wird nirgendwohin gesendet."),
          new Pair<>("tk.baslat", "Start (60 s)"),
          new Pair<>("tk.durdur", "Stopp"),
          new Pair<>("tk.kalan", "Verbleibende Zeit: {sn} s"),
          new Pair<>("tk.bos", "Noch keine Taste gedrückt."),
          new Pair<>("tk.hizmetKapali", "Der Bedienungshilfen-Dienst muss aktiv sein, damit Tastendrücke erkannt werden."),
          new Pair<>("tk.satir", "Gerät {aygit} · Quelle {kaynak}"),
          new Pair<>("tk.kod", "Code {kod}"),
          new Pair<>("tk.bagli", "mit einer Automation verknüpft, die Fahrzeugfunktion lief nicht"),
          new Pair<>("tk.suzgecKapali", "Der Bedienungshilfen-Dienst ist verbunden, erlaubt aber kein Abhören der Tasten. Schalte den Dienst in den Einstellungen aus und wieder ein.")
      )),
      new Pair<>("pt", MapsKt.mapOf(
          new Pair<>("tk.baslik", "Descoberta de teclas"),
          new Pair<>("tk.alt", "Toque em Iniciar e depois pressione os botões do volante, um por um. Os nomes das teclas pressionadas aparecem aqui. Isso fica só nesta tela e não é enviado a lugar nenhum."),
          new Pair<>("tk.baslat", "Iniciar (60 s)"),
          new Pair<>("tk.durdur", "Parar"),
          new Pair<>("tk.kalan", "Tempo restante: {sn} s"),
          new Pair<>("tk.bos", "Nenhuma tecla pressionada ainda."),
          new Pair<>("tk.hizmetKapali", "O serviço de acessibilidade precisa estar ativo para ver as teclas."),
          new Pair<>("tk.satir", "Dispositivo {aygit} · origem {kaynak}"),
          new Pair<>("tk.kod", "código {kod}"),
          new Pair<>("tk.bagli", "ligado a uma automação, a função do carro não foi executada"),
          new Pair<>("tk.suzgecKapali", "O serviço de acessibilidade está ligado, mas não permitiu ouvir as teclas. Tente desligar e ligar o serviço nas Configurações.")
      )),
      new Pair<>("pl", MapsKt.mapOf(
          new Pair<>("tk.baslik", "Wykrywanie klawiszy"),
          new Pair<>("tk.alt", "Dotknij Start, a potem naciskaj po kolei przyciski na kierownicy. Nazwy naciśniętych klawiszy pojawią się tutaj. Dane zostają tylko na tym ekranie i nigdzie nie są wysyłane."),
          new Pair<>("tk.baslat", "Start (60 s)"),
          new Pair<>("tk.durdur", "Stop"),
          new Pair<>("tk.kalan", "Pozostało: {sn} s"),
          new Pair<>("tk.bos", "Nie naciśnięto jeszcze żadnego klawisza."),
          new Pair<>("tk.hizmetKapali", "Aby wykrywać klawisze, usługa ułatwień dostępu musi być włączona."),
          new Pair<>("tk.satir", "Urządzenie {aygit} · źródło {kaynak}"),
          new Pair<>("tk.kod", "kod {kod}"),
          new Pair<>("tk.bagli", "powiązany z automatyzacją, funkcja auta nie zadziałała"),
          new Pair<>("tk.suzgecKapali", "Usługa ułatwień dostępu jest połączona, ale nie pozwoliła nasłuchiwać klawiszy. Wyłącz i włącz ją ponownie w Ustawieniach.")
      )),
      new Pair<>("ar", MapsKt.mapOf(
          new Pair<>("tk.baslik", "اكتشاف الأزرار"),
          new Pair<>("tk.alt", "اضغط «ابدأ» ثم اضغط أزرار المقود واحدًا تلو الآخر. تظهر هنا أسماء الأزرار التي تضغطها. تبقى هذه المعلومات على هذه الشاشة فقط ولا تُرسل إلى أي مكان."),
          new Pair<>("tk.baslat", "ابدأ (60 ث)"),
          new Pair<>("tk.durdur", "إيقاف"),
          new Pair<>("tk.kalan", "الوقت المتبقي: {sn} ث"),
          new Pair<>("tk.bos", "لم يتم الضغط على أي زر بعد."),
          new Pair<>("tk.hizmetKapali", "يجب تشغيل خدمة إمكانية الوصول لرؤية الأزرار المضغوطة."),
          new Pair<>("tk.satir", "الجهاز {aygit} · المصدر {kaynak}"),
          new Pair<>("tk.kod", "الرمز {kod}"),
          new Pair<>("tk.bagli", "مرتبط بأتمتة، ولم تعمل وظيفة السيارة"),
          new Pair<>("tk.suzgecKapali", "خدمة إمكانية الوصول متصلة لكنها لم تسمح بالاستماع إلى الأزرار. جرّب إيقاف الخدمة وتشغيلها من الإعدادات.")
      )),
      new Pair<>("ko", MapsKt.mapOf(
          new Pair<>("tk.baslik", "버튼 찾기"),
          new Pair<>("tk.alt", "시작을 누른 뒤 핸들의 버튼을 하나씩 눌러 보세요. 누른 버튼의 이름이 여기에 표시됩니다. 이 정보는 이 화면에만 남고 어디로도 전송되지 않습니다."),
          new Pair<>("tk.baslat", "시작 (60초)"),
          new Pair<>("tk.durdur", "중지"),
          new Pair<>("tk.kalan", "남은 시간: {sn}초"),
          new Pair<>("tk.bos", "아직 누른 버튼이 없습니다."),
          new Pair<>("tk.hizmetKapali", "버튼 입력을 보려면 접근성 서비스가 켜져 있어야 합니다."),
          new Pair<>("tk.satir", "기기 {aygit} · 소스 {kaynak}"),
          new Pair<>("tk.kod", "코드 {kod}"),
          new Pair<>("tk.bagli", "자동화에 연결됨, 차량 기능은 실행되지 않음"),
          new Pair<>("tk.suzgecKapali", "접근성 서비스는 연결되었지만 버튼 입력을 받을 수 없어요. 설정에서 서비스를 껐다가 다시 켜 보세요.")
      )),
      new Pair<>("nl", MapsKt.mapOf(
          new Pair<>("tk.baslik", "Toetsen opsporen"),
          new Pair<>("tk.alt", "Tik op Start en druk daarna een voor een op de knoppen op het stuur. De namen van de toetsen die je indrukt verschijnen hier. Dit blijft alleen op dit scherm en wordt nergens naartoe gestuurd."),
          new Pair<>("tk.baslat", "Start (60 s)"),
          new Pair<>("tk.durdur", "Stop"),
          new Pair<>("tk.kalan", "Resterende tijd: {sn} s"),
          new Pair<>("tk.bos", "Nog geen toets ingedrukt."),
          new Pair<>("tk.hizmetKapali", "De toegankelijkheidsservice moet aan staan om toetsaanslagen te zien."),
          new Pair<>("tk.satir", "Apparaat {aygit} · bron {kaynak}"),
          new Pair<>("tk.kod", "code {kod}"),
          new Pair<>("tk.bagli", "gekoppeld aan een automatisering, de autofunctie werd niet uitgevoerd"),
          new Pair<>("tk.suzgecKapali", "De toegankelijkheidsservice is verbonden maar staat het luisteren naar toetsen niet toe. Zet de service in Instellingen uit en weer aan.")
      )),
      new Pair<>("es", MapsKt.mapOf(
          new Pair<>("tk.baslik", "Detector de botones"),
          new Pair<>("tk.alt", "Toca Iniciar y luego pulsa los botones del volante uno a uno. Aquí aparecerán los nombres de los botones que pulses. Esta información se queda en esta pantalla y no se envía a ningún sitio."),
          new Pair<>("tk.baslat", "Iniciar (60 s)"),
          new Pair<>("tk.durdur", "Detener"),
          new Pair<>("tk.kalan", "Tiempo restante: {sn} s"),
          new Pair<>("tk.bos", "Aún no se ha pulsado ningún botón."),
          new Pair<>("tk.hizmetKapali", "Para ver los botones, el servicio de accesibilidad debe estar activado."),
          new Pair<>("tk.satir", "Dispositivo {aygit} · fuente {kaynak}"),
          new Pair<>("tk.kod", "código {kod}"),
          new Pair<>("tk.bagli", "vinculado a una automatización; la función del coche no se ha ejecutado"),
          new Pair<>("tk.suzgecKapali", "El servicio de accesibilidad está conectado, pero no ha permitido escuchar los botones. Prueba a desactivarlo y volver a activarlo en Ajustes.")
      )),
      new Pair<>("fr", MapsKt.mapOf(
          new Pair<>("tk.baslik", "Détecteur de boutons"),
          new Pair<>("tk.alt", "Touchez Démarrer, puis appuyez sur les boutons au volant un par un. Le nom des boutons pressés s’affiche ici. Ces informations restent sur cet écran et ne sont envoyées nulle part."),
          new Pair<>("tk.baslat", "Démarrer (60 s)"),
          new Pair<>("tk.durdur", "Arrêter"),
          new Pair<>("tk.kalan", "Temps restant : {sn} s"),
          new Pair<>("tk.bos", "Aucun bouton pressé pour l’instant."),
          new Pair<>("tk.hizmetKapali", "Le service d’accessibilité doit être activé pour voir les boutons."),
          new Pair<>("tk.satir", "Appareil {aygit} · source {kaynak}"),
          new Pair<>("tk.kod", "code {kod}"),
          new Pair<>("tk.bagli", "lié à une automatisation ; la fonction de la voiture ne s’est pas exécutée"),
          new Pair<>("tk.suzgecKapali", "Le service d’accessibilité est connecté mais n’a pas autorisé l’écoute des boutons. Essayez de le désactiver puis de le réactiver dans Réglages.")
      )),
      new Pair<>("ru", MapsKt.mapOf(
          new Pair<>("tk.baslik", "Определение кнопок"),
          new Pair<>("tk.alt", "Нажмите «Начать», затем по очереди нажимайте кнопки на руле. Здесь появятся названия нажатых кнопок. Эти данные остаются на этом экране и никуда не отправляются."),
          new Pair<>("tk.baslat", "Начать (60 с)"),
          new Pair<>("tk.durdur", "Остановить"),
          new Pair<>("tk.kalan", "Осталось: {sn} с"),
          new Pair<>("tk.bos", "Кнопки ещё не нажимались."),
          new Pair<>("tk.hizmetKapali", "Чтобы видеть нажатия, служба специальных возможностей должна быть включена."),
          new Pair<>("tk.satir", "Устройство {aygit} · источник {kaynak}"),
          new Pair<>("tk.kod", "код {kod}"),
          new Pair<>("tk.bagli", "привязано к автоматизации, штатная функция не сработала"),
          new Pair<>("tk.suzgecKapali", "Служба специальных возможностей подключена, но не разрешила слушать кнопки. Попробуйте выключить и снова включить её в настройках.")
      )),
      new Pair<>("th", MapsKt.mapOf(
          new Pair<>("tk.baslik", "ตรวจหาปุ่ม"),
          new Pair<>("tk.alt", "แตะเริ่ม แล้วกดปุ่มบนพวงมาลัยทีละปุ่ม ชื่อของปุ่มที่กดจะแสดงที่นี่ ข้อมูลนี้อยู่บนหน้าจอนี้เท่านั้นและไม่ถูกส่งไปที่ใด"),
          new Pair<>("tk.baslat", "เริ่ม (60 วินาที)"),
          new Pair<>("tk.durdur", "หยุด"),
          new Pair<>("tk.kalan", "เหลือเวลา: {sn} วินาที"),
          new Pair<>("tk.bos", "ยังไม่มีการกดปุ่ม"),
          new Pair<>("tk.hizmetKapali", "ต้องเปิดบริการช่วยการเข้าถึงจึงจะเห็นการกดปุ่ม"),
          new Pair<>("tk.satir", "อุปกรณ์ {aygit} · แหล่ง {kaynak}"),
          new Pair<>("tk.kod", "รหัส {kod}"),
          new Pair<>("tk.bagli", "เชื่อมกับระบบอัตโนมัติแล้ว ฟังก์ชันเดิมของรถไม่ทำงาน"),
          new Pair<>("tk.suzgecKapali", "บริการช่วยการเข้าถึงเชื่อมต่ออยู่แต่ไม่อนุญาตให้ฟังการกดปุ่ม ลองปิดแล้วเปิดบริการใหม่ในการตั้งค่า")
      )),
      new Pair<>("zh", MapsKt.mapOf(
          new Pair<>("tk.baslik", "按键识别"),
          new Pair<>("tk.alt", "点按“开始”，然后逐个按下方向盘按键。按下的按键名称会显示在这里。这些信息只保留在此屏幕上，不会发送到任何地方。"),
          new Pair<>("tk.baslat", "开始（60 秒）"),
          new Pair<>("tk.durdur", "停止"),
          new Pair<>("tk.kalan", "剩余时间：{sn} 秒"),
          new Pair<>("tk.bos", "尚未按下任何按键。"),
          new Pair<>("tk.hizmetKapali", "需开启无障碍服务才能看到按键。"),
          new Pair<>("tk.satir", "设备 {aygit} · 来源 {kaynak}"),
          new Pair<>("tk.kod", "代码 {kod}"),
          new Pair<>("tk.bagli", "已关联自动化，车辆原有功能未执行"),
          new Pair<>("tk.suzgecKapali", "无障碍服务已连接，但不允许监听按键。请尝试在设置中关闭后重新开启该服务。")
      ))
  );

  /**
   * The field is typed Object, so turning it back into a map of maps is an unchecked cast.
   * Generics are erased at run time, which means the cast only checks that the value is some Map.
   * A wrongly typed inner value would throw ClassCastException later, where it is read, rather
   * than here.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Map<String, Map<String, String>> getTranslations() {
    // Returns the same map object on every call, and nothing is copied here. Looking up a language
    // code with no entry, such as "it", yields null from Map.get, and so does a key missing from
    // an inner map, so callers need their own fallback. Values keep placeholder tokens in braces
    // ({sn}, {aygit}, {kaynak}, {kod}) as literal text, and every language uses the same token
    // names. New or edited wording must keep them spelled exactly alike, as the Turkish "Kalan
    // süre: {sn} sn" and the English "Time left: {sn} s" both keep {sn}.
    return (Map<String, Map<String, String>>) translations;
  }
}
