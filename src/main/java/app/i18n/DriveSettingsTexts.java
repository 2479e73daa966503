/*
 * Turns a table of drive-settings UI strings into a lookup from language code to that language's
 * key-to-text map; the table stores each key's translations as one list. The table is built first
 * as a static field. The static block then walks a fixed list of 13 language codes and, for each
 * code, takes the translation at that code's position from every key's list. The finished map is
 * built once at class load and returned by getTranslations. Every translation list must hold one
 * entry per language code, in the same order.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sürüş ayarları metinleri. Her anahtarın listesi, dil kodlarıyla aynı sırada çeviriler içerir.
 */
public final class DriveSettingsTexts implements TranslationSource {
  /**
   * Single shared instance; the private constructor below stops any other from being created.
   */
  public static final DriveSettingsTexts INSTANCE = new DriveSettingsTexts();

  private DriveSettingsTexts() {}

  /**
   * Each key maps to 13 strings ordered tr, en, de, pt, pl, ar, ko, nl, es, fr, ru, th, zh,
   * matching the code list in the static block. It is typed as Object and cast back to a map of
   * lists before use. It must stay above the static block, because static initializers run in
   * source order and the block would otherwise read null. The sonIstek texts keep the {ad}
   * placeholder as it is, and nothing here fills it in.
   */
  public static final Object settingsByKey =
      MapsKt.mapOf(
          new Pair<>("surusAyar.rejenOkumaYok", CollectionsKt.listOf("Araç açık ve rejenerasyon seviyesi okunabilir olmalı. Bilinmeyen seviyede değişiklik yapılmaz.","The car must be on and its regeneration level readable. Unknown levels are not changed.","Das Auto muss eingeschaltet und die Rekuperationsstufe lesbar sein. Unbekannte Stufen werden nicht geändert.","O carro deve estar ligado e o nível de regeneração disponível. Níveis desconhecidos não são alterados.","Auto musi być włączone, a poziom rekuperacji odczytany. Nieznany poziom nie jest zmieniany.","يجب تشغيل السيارة وإمكانية قراءة مستوى استعادة الطاقة. لا يتغير المستوى غير المعروف.","차량이 켜져 있고 회생 제동 단계를 읽을 수 있어야 해요. 알 수 없는 단계는 변경하지 않아요.","De auto moet aan staan en het regeneratieniveau moet leesbaar zijn. Onbekende niveaus worden niet gewijzigd.","El coche debe estar encendido y el nivel de regeneración debe poder leerse. Si el nivel es desconocido, no se cambia.","La voiture doit être allumée et le niveau de régénération lisible. Un niveau inconnu n’est pas modifié.","Автомобиль должен быть включён, а уровень рекуперации — читаться. Неизвестный уровень не меняется.","รถต้องเปิดอยู่และต้องอ่านระดับการชาร์จคืนพลังงานได้ ระดับที่ไม่รู้จักจะไม่ถูกเปลี่ยน","车辆需已上电且能读取能量回收等级。未知等级不会被更改。")),
          new Pair<>("surusAyar.eco", CollectionsKt.listOf("Eco","Eco","Eco","Eco","Eco","اقتصادي","에코","Eco","Eco","Eco","Eco","อีโค","经济")),
          new Pair<>("surusAyar.normal", CollectionsKt.listOf("Normal","Normal","Normal","Normal","Normalny","عادي","일반","Normaal","Normal","Normal","Normal","ปกติ","标准")),
          new Pair<>("surusAyar.spor", CollectionsKt.listOf("Spor","Sport","Sport","Esporte","Sport","رياضي","스포츠","Sport","Sport","Sport","Sport","สปอร์ต","运动")),
          new Pair<>("surusAyar.kar", CollectionsKt.listOf("Kar","Snow","Schnee","Neve","Śnieg","ثلج","눈","Sneeuw","Nieve","Neige","Снег","หิมะ","雪地")),
          new Pair<>("surusAyar.kisaRejen", CollectionsKt.listOf("Rejenerasyon","Regeneration","Rekuperation","Regeneração","Rekuperacja","استعادة الطاقة","회생 제동","Regeneratie","Regeneración","Régénération","Рекуперация","การชาร์จคืนพลังงาน","能量回收")),
          new Pair<>("surusAyar.baslik", CollectionsKt.listOf("Sürüş ayarları","Driving settings","Fahreinstellungen","Ajustes de condução","Ustawienia jazdy","إعدادات القيادة","주행 설정","Rij-instellingen","Ajustes de conducción","Réglages de conduite","Настройки вождения","การตั้งค่าการขับขี่","驾驶设置")),
          new Pair<>("surusAyar.mod", CollectionsKt.listOf("Sürüş modu","Drive mode","Fahrmodus","Modo de condução","Tryb jazdy","وضع القيادة","주행 모드","Rijmodus","Modo de conducción","Mode de conduite","Режим вождения","โหมดการขับขี่","驾驶模式")),
          new Pair<>("surusAyar.rejen", CollectionsKt.listOf("Rejeneratif frenleme","Regenerative braking","Rekuperation","Frenagem regenerativa","Hamowanie odzyskowe","الكبح المتجدد","회생 제동","Regeneratief remmen","Frenada regenerativa","Freinage régénératif","Рекуперативное торможение","เบรกแบบชาร์จคืนพลังงาน","能量回收制动")),
          new Pair<>("surusAyar.acikNot", CollectionsKt.listOf("Araç açıkken kullanılabilir. Araç gücü otomatik açılmaz.","Available while the car is on. Vehicle power is never switched on automatically.","Bei eingeschaltetem Auto verfügbar. Die Fahrzeugstromversorgung wird nicht automatisch eingeschaltet.","Disponível com o carro ligado. A energia do veículo não é ligada automaticamente.","Dostępne przy włączonym aucie. Zasilanie nie włącza się automatycznie.","متاح والسيارة قيد التشغيل. لا تُشغّل طاقة السيارة تلقائيًا.","차량이 켜져 있을 때 사용할 수 있어요. 차량 전원은 자동으로 켜지지 않아요.","Beschikbaar als de auto aan staat. De voertuigstroom wordt nooit automatisch ingeschakeld.","Disponible con el coche encendido. El coche nunca se enciende automáticamente.","Disponible lorsque la voiture est allumée. La voiture n’est jamais allumée automatiquement.","Доступно при включённом автомобиле. Питание автомобиля автоматически не включается.","ใช้ได้ขณะรถเปิดอยู่ ระบบจะไม่เปิดพลังงานรถโดยอัตโนมัติ","车辆上电时可用。不会自动给车辆上电。")),
          new Pair<>("surusAyar.kapali", CollectionsKt.listOf("Aracı normal şekilde açın. Güç durumu okunamıyorsa bağlantının yenilenmesini bekleyin.","Switch the car on normally. If power status is unavailable, wait for a fresh connection.","Schalten Sie das Auto normal ein. Bei unbekanntem Status auf eine neue Verbindung warten.","Ligue o carro normalmente. Se o estado não estiver disponível, aguarde a conexão atualizar.","Włącz auto normalnie. Jeśli stan jest nieznany, poczekaj na odświeżenie połączenia.","شغّل السيارة بالطريقة المعتادة. إذا تعذرت قراءة الطاقة فانتظر تحديث الاتصال.","차량을 평소처럼 켜세요. 전원 상태를 읽을 수 없으면 연결이 갱신될 때까지 기다리세요.","Zet de auto gewoon aan. Als de stroomstatus niet leesbaar is, wacht dan tot de verbinding is vernieuwd.","Enciende el coche de forma normal. Si no se puede leer el estado de alimentación, espera a que se renueve la conexión.","Allumez la voiture normalement. Si l’état d’alimentation est illisible, attendez le rétablissement de la connexion.","Включите автомобиль обычным способом. Если состояние питания не читается, дождитесь обновления соединения.","เปิดรถตามปกติ หากอ่านสถานะพลังงานไม่ได้ ให้รอการเชื่อมต่อใหม่","请正常启动车辆。如无法读取电源状态，请等待连接刷新。")),
          new Pair<>("surusAyar.sonIstek", CollectionsKt.listOf("Son istek: {ad}","Last request: {ad}","Letzte Anfrage: {ad}","Último pedido: {ad}","Ostatnie żądanie: {ad}","آخر طلب: {ad}","최근 요청: {ad}","Laatste verzoek: {ad}","Última petición: {ad}","Dernière demande : {ad}","Последний запрос: {ad}","คำขอล่าสุด: {ad}","最近请求：{ad}")),
          new Pair<>("surusAyar.rejenNot", CollectionsKt.listOf("Gazı bırakınca enerji geri kazanımını ayarlar. İşaretli seviye araçtan okunur.","Adjusts energy recovery when releasing the accelerator. The selected level is read from the car.","Regelt die Energierückgewinnung beim Loslassen des Fahrpedals. Die Auswahl wird vom Auto gelesen.","Ajusta a recuperação de energia ao soltar o acelerador. O nível selecionado é lido do carro.","Ustawia odzysk energii po puszczeniu gazu. Zaznaczony poziom jest odczytywany z auta.","يضبط استعادة الطاقة عند رفع القدم عن دواسة التسارع. يُقرأ المستوى المحدد من السيارة.","가속 페달을 놓을 때 에너지 회수를 조절해요. 선택된 단계는 차량에서 읽어요.","Stelt de energieterugwinning in als je het gaspedaal loslaat. Het gekozen niveau wordt uit de auto gelezen.","Ajusta la recuperación de energía al soltar el acelerador. El nivel marcado se lee del coche.","Règle la récupération d’énergie au relâchement de l’accélérateur. Le niveau coché est lu sur la voiture.","Настраивает рекуперацию при отпускании педали газа. Отмеченный уровень считывается из автомобиля.","ปรับการชาร์จคืนพลังงานเมื่อปล่อยคันเร่ง ระดับที่ทำเครื่องหมายไว้อ่านจากรถ","调节松开加速踏板时的能量回收。标记的等级从车辆读取。")),
          new Pair<>("surusAyar.modNot", CollectionsKt.listOf("Mod değişimini araç göstergesinden kontrol edin.","Check the mode change on the instrument panel.","Prüfen Sie den Modus im Kombiinstrument.","Confira a mudança de modo no painel.","Sprawdź zmianę trybu na zestawie wskaźników.","تحقق من تغيير الوضع في لوحة العدادات.","모드 변경은 계기판에서 확인하세요.","Controleer de moduswijziging op het instrumentenpaneel.","Comprueba el cambio de modo en el cuadro de instrumentos.","Vérifiez le changement de mode sur le combiné d’instruments.","Проверьте смену режима на приборной панели.","ตรวจสอบการเปลี่ยนโหมดที่หน้าปัด","请在仪表盘上确认模式切换。"))
      );

  /**
   * Set only by the static block below and keyed by language code. Within each language, entries
   * follow the key order of settingsByKey.
   */
  public static final Map<String, Map<String, String>> textsByLanguage;

  static {
    // A code's position in this list is its index into every translation list. A new language
    // needs its code here and a string at the same position in every key's list.
    List<String> languages = CollectionsKt.listOf("tr","en","de","pt","pl","ar","ko","nl","es","fr","ru","th","zh");
    // The capacity comes from the list's size, 13. The 10 applies only to iterables that are not
    // collections.
    ArrayList<Pair<String, Map<String, String>>> entries =
        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languages, 10));
    // The unchecked cast holds because settingsByKey is built just above from String keys and
    // List<String> values.
    Map<String, List<String>> variantsByKey = (Map<String, List<String>>) settingsByKey;
    // index advances in step with the loop over codes, so tr reads position 0, en reads 1, and zh
    // reads 12.
    int index = 0;
    for (String lang : languages) {
      int nextIndex = index + 1;
      // index can only be negative if the increment wrapped past Integer.MAX_VALUE, which 13 codes
      // cannot reach. In that case the call throws, and the throw after it is never reached.
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
      // Her anahtar için bu dilin sırasındaki çeviri alınır.
      LinkedHashMap<String, String> texts = new LinkedHashMap<>(MapsKt.mapCapacity(variantsByKey.size()));
      // For example, for "de" at index 2, surusAyar.spor yields "Sport" and surusAyar.kar yields
      // "Schnee". If any list is shorter than the code list, get throws IndexOutOfBoundsException
      // and class initialization fails.
      for (Map.Entry<String, List<String>> entry : variantsByKey.entrySet()) {
        texts.put(entry.getKey(), entry.getValue().get(index));
      }
      // ComposeUtil.addPair receives the code, its text map and the entries list. The pairs
      // collected in entries are what the map below is built from.
      ComposeUtil.addPair(lang, texts, (List) entries);
      index = nextIndex;
    }
    // This runs once, during class initialization. If two pairs share a code, toMap keeps the
    // later value.
    textsByLanguage = MapsKt.toMap(entries);
  }

  @Override
  public final Map<String, Map<String, String>> getTranslations() {
    // Every call returns the same map object, built when the class loaded, and nothing here copies
    // it.
    return textsByLanguage;
  }
}
