/*
 * Supplies the user-facing texts for watching the car's cameras live from a phone, as one nested
 * table keyed first by a language code and then by a text key. The table is built once, when the
 * class is initialized, and kept in a static field, so every caller of getTranslations shares the
 * same object. Thirteen language blocks are listed: tr, en, de, pt, pl, ar, ko, nl, es, fr, ru, th
 * and zh. Each block fills the same set of keys under the "cy." prefix. These cover the stop
 * notice and button, start and already-running messages, the reasons a live view cannot start, a
 * newer request replacing the current one, and the start and end event texts. Lookup of a single
 * text by language and key is not done in this class; it only hands out the whole table through
 * the LocalizedTexts contract.
 */
package app.i18n;

import java.util.Map;

import kotlin.Pair;
import B3.D_2;

/**
 * Stateless provider whose only behaviour is returning the shared static table. To add a language,
 * add one more outer Pair whose first value is the language code and whose second value holds the
 * full set of inner key/text pairs. To add a text, add its key to every language block. Nothing in
 * this class fills in a missing key from another language, so a key present in one block but
 * absent in another stays absent for that language. The "cy.neden." keys hold the refusal reasons
 * (gear and standstill, overlay permission, camera busy, camera permission, camera failure, camera
 * not present). The "cy.olay." keys hold the started and ended event texts. Several texts contain
 * escaped double quotes and typographic apostrophes, which must be kept as they are.
 */
public final class ApiClient implements LocalizedTexts {
	/**
	 * Eagerly created shared instance, made during class initialization together with the
	 * translations field. Because the table is static rather than per instance, any ApiClient,
	 * this one or another, returns the same table object.
	 */
	public static final ApiClient INSTANCE = new ApiClient();

	// language code -> (text key -> localized text)
	public static final Object translations = D_2.N(new Pair[] {
		new Pair("tr", D_2.N(new Pair[] {
			new Pair("cy.isaret", "Telefondan canlı izleniyor · Durdur"),
			new Pair("cy.zatenYayinda", "Canlı yayın zaten sürüyor."),
			new Pair("cy.basladi", "Canlı yayın başladı."),
			new Pair("cy.basladiIsaret", "Canlı yayın başladı. Araç ekranında işaret görünüyor."),
			new Pair("cy.neden.yalnizP", "Canlı kamera yalnız araç P'deyken ve dururken açılır."),
			new Pair("cy.neden.isaretIzni", "Araç ekranında işaret gösterilemiyor. Yoldaş'a \"diğer uygulamaların üstünde gösterme\" izni verin."),
			new Pair("cy.neden.kameraMesgul", "Kamera şu an araç ekranında ya da kayıtta kullanılıyor."),
			new Pair("cy.neden.kameraIzni", "Araçta kamera izni gerekli. Araç ekranında Yoldaş için kamera iznini açın."),
			new Pair("cy.neden.kameraHatasi", "Kamera açılamadı."),
			new Pair("cy.neden.kaynakYok", "Araçta bu kamera yok."),
			new Pair("cy.yeniIstek", "Daha yeni bir canlı izleme isteği geldi."),
			new Pair("cy.pencere", "Kameralar şu an telefondan canlı izleniyor. Burada görmek için önce canlı izlemeyi durdurun."),
			new Pair("cy.durdur", "Canlı izlemeyi durdur"),
			new Pair("cy.olay.basladi", "Telefondan canlı izleme başladı"),
			new Pair("cy.olay.bitti", "Telefondan canlı izleme bitti") })),
		new Pair("en", D_2.N(new Pair[] {
			new Pair("cy.isaret", "Live view from phone · Stop"),
			new Pair("cy.zatenYayinda", "Live view is already running."),
			new Pair("cy.basladi", "Live view started."),
			new Pair("cy.basladiIsaret", "Live view started. A notice is shown on the car screen."),
			new Pair("cy.neden.yalnizP", "Live camera only works in P with the car stopped."),
			new Pair("cy.neden.isaretIzni", "The notice can't be shown on the car screen. Allow Yoldaş to \"display over other apps\"."),
			new Pair("cy.neden.kameraMesgul", "The camera is in use on the car screen or recording."),
			new Pair("cy.neden.kameraIzni", "Camera permission is needed in the car. Allow camera access for Yoldaş on the car screen."),
			new Pair("cy.neden.kameraHatasi", "Couldn't open the camera."),
			new Pair("cy.neden.kaynakYok", "The car doesn't have this camera."),
			new Pair("cy.yeniIstek", "A newer live view request arrived."),
			new Pair("cy.pencere", "The cameras are being viewed live from a phone. Stop the live view to see them here."),
			new Pair("cy.durdur", "Stop live view"),
			new Pair("cy.olay.basladi", "Live view from phone started"),
			new Pair("cy.olay.bitti", "Live view from phone ended") })),
		new Pair("de", D_2.N(new Pair[] {
			new Pair("cy.isaret", "Live-Ansicht vom Handy · Stopp"),
			new Pair("cy.zatenYayinda", "Die Live-Ansicht läuft bereits."),
			new Pair("cy.basladi", "Live-Ansicht gestartet."),
			new Pair("cy.basladiIsaret", "Live-Ansicht gestartet. Auf dem Autobildschirm erscheint ein Hinweis."),
			new Pair("cy.neden.yalnizP", "Die Live-Kamera funktioniert nur in P bei stehendem Auto."),
			new Pair("cy.neden.isaretIzni", "Der Hinweis kann nicht angezeigt werden. Erlaube Yoldaş, \"über anderen Apps einzublenden\"."),
			new Pair("cy.neden.kameraMesgul", "Die Kamera wird gerade auf dem Autobildschirm oder für eine Aufnahme genutzt."),
			new Pair("cy.neden.kameraIzni", "Im Fahrzeug fehlt die Kameraberechtigung. Erlaube Yoldaş den Kamerazugriff am Fahrzeugbildschirm."),
			new Pair("cy.neden.kameraHatasi", "Kamera konnte nicht geöffnet werden."),
			new Pair("cy.neden.kaynakYok", "Das Auto hat diese Kamera nicht."),
			new Pair("cy.yeniIstek", "Eine neuere Live-Ansicht-Anfrage ist eingegangen."),
			new Pair("cy.pencere", "Die Kameras werden gerade live vom Handy angesehen. Beende die Live-Ansicht, um sie hier zu sehen."),
			new Pair("cy.durdur", "Live-Ansicht beenden"),
			new Pair("cy.olay.basladi", "Live-Ansicht vom Handy gestartet"),
			new Pair("cy.olay.bitti", "Live-Ansicht vom Handy beendet") })),
		new Pair("pt", D_2.N(new Pair[] {
			new Pair("cy.isaret", "Visto ao vivo pelo celular · Parar"),
			new Pair("cy.zatenYayinda", "A transmissão ao vivo já está ativa."),
			new Pair("cy.basladi", "Transmissão ao vivo iniciada."),
			new Pair("cy.basladiIsaret", "Transmissão ao vivo iniciada. Um aviso aparece na tela do carro."),
			new Pair("cy.neden.yalnizP", "A câmera ao vivo só funciona em P com o carro parado."),
			new Pair("cy.neden.isaretIzni", "Não é possível mostrar o aviso na tela do carro. Permita que o Yoldaş \"sobreponha outros apps\"."),
			new Pair("cy.neden.kameraMesgul", "A câmera está em uso na tela do carro ou gravando."),
			new Pair("cy.neden.kameraIzni", "É necessária permissão de câmera no carro. Permita o acesso do Yoldaş à câmera na tela do carro."),
			new Pair("cy.neden.kameraHatasi", "Não foi possível abrir a câmera."),
			new Pair("cy.neden.kaynakYok", "O carro não tem esta câmera."),
			new Pair("cy.yeniIstek", "Chegou um pedido de visualização ao vivo mais recente."),
			new Pair("cy.pencere", "As câmeras estão sendo vistas ao vivo pelo celular. Pare a transmissão para vê-las aqui."),
			new Pair("cy.durdur", "Parar transmissão ao vivo"),
			new Pair("cy.olay.basladi", "Transmissão ao vivo pelo celular iniciada"),
			new Pair("cy.olay.bitti", "Transmissão ao vivo pelo celular encerrada") })),
		new Pair("pl", D_2.N(new Pair[] {
			new Pair("cy.isaret", "Podgląd na żywo z telefonu · Zatrzymaj"),
			new Pair("cy.zatenYayinda", "Podgląd na żywo już trwa."),
			new Pair("cy.basladi", "Podgląd na żywo rozpoczęty."),
			new Pair("cy.basladiIsaret", "Podgląd na żywo rozpoczęty. Na ekranie auta widać komunikat."),
			new Pair("cy.neden.yalnizP", "Kamera na żywo działa tylko na P, gdy auto stoi."),
			new Pair("cy.neden.isaretIzni", "Nie można pokazać komunikatu na ekranie auta. Zezwól Yoldaş na \"wyświetlanie nad innymi aplikacjami\"."),
			new Pair("cy.neden.kameraMesgul", "Kamera jest używana na ekranie auta lub do nagrywania."),
			new Pair("cy.neden.kameraIzni", "W aucie potrzebne jest uprawnienie do kamery. Zezwól aplikacji Yoldaş na dostęp do kamery na ekranie auta."),
			new Pair("cy.neden.kameraHatasi", "Nie udało się otworzyć kamery."),
			new Pair("cy.neden.kaynakYok", "Auto nie ma tej kamery."),
			new Pair("cy.yeniIstek", "Przyszło nowsze żądanie podglądu na żywo."),
			new Pair("cy.pencere", "Kamery są oglądane na żywo z telefonu. Zatrzymaj podgląd, aby zobaczyć je tutaj."),
			new Pair("cy.durdur", "Zatrzymaj podgląd na żywo"),
			new Pair("cy.olay.basladi", "Rozpoczęto podgląd na żywo z telefonu"),
			new Pair("cy.olay.bitti", "Zakończono podgląd na żywo z telefonu") })),
		new Pair("ar", D_2.N(new Pair[] {
			new Pair("cy.isaret", "بث مباشر إلى الهاتف · إيقاف"),
			new Pair("cy.zatenYayinda", "البث المباشر يعمل بالفعل."),
			new Pair("cy.basladi", "بدأ البث المباشر."),
			new Pair("cy.basladiIsaret", "بدأ البث المباشر. تظهر علامة على شاشة السيارة."),
			new Pair("cy.neden.yalnizP", "الكاميرا المباشرة تعمل فقط في وضع P والسيارة متوقفة."),
			new Pair("cy.neden.isaretIzni", "تعذّر عرض العلامة على شاشة السيارة. اسمح لـ Yoldaş بـ \"الظهور فوق التطبيقات الأخرى\"."),
			new Pair("cy.neden.kameraMesgul", "الكاميرا مستخدمة الآن على شاشة السيارة أو في التسجيل."),
			new Pair("cy.neden.kameraIzni", "يلزم إذن الكاميرا في السيارة. اسمح لتطبيق Yoldaş بالوصول إلى الكاميرا من شاشة السيارة."),
			new Pair("cy.neden.kameraHatasi", "تعذّر فتح الكاميرا."),
			new Pair("cy.neden.kaynakYok", "لا تتوفر هذه الكاميرا في السيارة."),
			new Pair("cy.yeniIstek", "وصل طلب بث مباشر أحدث."),
			new Pair("cy.pencere", "تتم مشاهدة الكاميرات الآن مباشرةً من الهاتف. أوقف البث المباشر لرؤيتها هنا."),
			new Pair("cy.durdur", "إيقاف البث المباشر"),
			new Pair("cy.olay.basladi", "بدأ البث المباشر إلى الهاتف"),
			new Pair("cy.olay.bitti", "انتهى البث المباشر إلى الهاتف") })),
		new Pair("ko", D_2.N(new Pair[] {
			new Pair("cy.isaret", "휴대폰에서 실시간 보는 중 · 중지"),
			new Pair("cy.zatenYayinda", "실시간 보기가 이미 진행 중입니다."),
			new Pair("cy.basladi", "실시간 보기가 시작되었습니다."),
			new Pair("cy.basladiIsaret", "실시간 보기가 시작되었습니다. 차량 화면에 알림이 표시됩니다."),
			new Pair("cy.neden.yalnizP", "실시간 카메라는 P단에서 차량이 정지했을 때만 작동합니다."),
			new Pair("cy.neden.isaretIzni", "차량 화면에 알림을 표시할 수 없습니다. Yoldaş에 \"다른 앱 위에 표시\" 권한을 허용하세요."),
			new Pair("cy.neden.kameraMesgul", "카메라가 차량 화면이나 녹화에 사용 중입니다."),
			new Pair("cy.neden.kameraIzni", "차량에서 카메라 권한이 필요합니다. 차량 화면에서 Yoldaş의 카메라 접근을 허용하세요."),
			new Pair("cy.neden.kameraHatasi", "카메라를 열 수 없습니다."),
			new Pair("cy.neden.kaynakYok", "차량에 이 카메라가 없습니다."),
			new Pair("cy.yeniIstek", "더 최근의 실시간 보기 요청이 도착했습니다."),
			new Pair("cy.pencere", "지금 휴대폰에서 카메라를 실시간으로 보고 있습니다. 여기서 보려면 먼저 실시간 보기를 중지하세요."),
			new Pair("cy.durdur", "실시간 보기 중지"),
			new Pair("cy.olay.basladi", "휴대폰 실시간 보기 시작"),
			new Pair("cy.olay.bitti", "휴대폰 실시간 보기 종료") })),
		new Pair("nl", D_2.N(new Pair[] {
			new Pair("cy.isaret", "Live meekijken via telefoon · Stoppen"),
			new Pair("cy.zatenYayinda", "Live meekijken is al bezig."),
			new Pair("cy.basladi", "Live meekijken is gestart."),
			new Pair("cy.basladiIsaret", "Live meekijken is gestart. Op het autoscherm staat een melding."),
			new Pair("cy.neden.yalnizP", "De live camera werkt alleen in P als de auto stilstaat."),
			new Pair("cy.neden.isaretIzni", "De melding kan niet op het autoscherm worden getoond. Geef Yoldaş toestemming om \"over andere apps weer te geven\"."),
			new Pair("cy.neden.kameraMesgul", "De camera wordt nu gebruikt op het autoscherm of voor een opname."),
			new Pair("cy.neden.kameraIzni", "In de auto is cameratoestemming nodig. Geef Yoldaş op het autoscherm toegang tot de camera."),
			new Pair("cy.neden.kameraHatasi", "De camera kon niet worden geopend."),
			new Pair("cy.neden.kaynakYok", "De auto heeft deze camera niet."),
			new Pair("cy.yeniIstek", "Er is een nieuwer verzoek voor live beeld binnengekomen."),
			new Pair("cy.pencere", "De camera's worden nu live bekeken via een telefoon. Stop het live meekijken om ze hier te zien."),
			new Pair("cy.durdur", "Live meekijken stoppen"),
			new Pair("cy.olay.basladi", "Live meekijken via telefoon gestart"),
			new Pair("cy.olay.bitti", "Live meekijken via telefoon beëindigd") })),
		new Pair("es", D_2.N(new Pair[] {
			new Pair("cy.isaret", "Vista en directo desde el teléfono · Detener"),
			new Pair("cy.zatenYayinda", "La vista en directo ya está en marcha."),
			new Pair("cy.basladi", "Vista en directo iniciada."),
			new Pair("cy.basladiIsaret", "Vista en directo iniciada. Se muestra un aviso en la pantalla del coche."),
			new Pair("cy.neden.yalnizP", "La cámara en directo solo funciona en P y con el coche detenido."),
			new Pair("cy.neden.isaretIzni", "No se puede mostrar el aviso en la pantalla del coche. Concede a Yoldaş el permiso \"mostrar sobre otras apps\"."),
			new Pair("cy.neden.kameraMesgul", "La cámara se está usando ahora en la pantalla del coche o en una grabación."),
			new Pair("cy.neden.kameraIzni", "Se necesita permiso de cámara en el coche. Activa el permiso de cámara para Yoldaş en la pantalla del coche."),
			new Pair("cy.neden.kameraHatasi", "No se pudo abrir la cámara."),
			new Pair("cy.neden.kaynakYok", "El coche no tiene esta cámara."),
			new Pair("cy.yeniIstek", "Llegó una solicitud de vista en directo más reciente."),
			new Pair("cy.pencere", "Las cámaras se están viendo en directo desde un teléfono. Para verlas aquí, detén primero la vista en directo."),
			new Pair("cy.durdur", "Detener la vista en directo"),
			new Pair("cy.olay.basladi", "Empezó la vista en directo desde el teléfono"),
			new Pair("cy.olay.bitti", "Terminó la vista en directo desde el teléfono") })),
		new Pair("fr", D_2.N(new Pair[] {
			new Pair("cy.isaret", "Vue en direct depuis le téléphone · Arrêter"),
			new Pair("cy.zatenYayinda", "La vue en direct est déjà en cours."),
			new Pair("cy.basladi", "Vue en direct démarrée."),
			new Pair("cy.basladiIsaret", "Vue en direct démarrée. Un indicateur s’affiche sur l’écran de la voiture."),
			new Pair("cy.neden.yalnizP", "La caméra en direct ne fonctionne qu’en P et voiture à l’arrêt."),
			new Pair("cy.neden.isaretIzni", "L’indicateur ne peut pas s’afficher sur l’écran de la voiture. Autorisez Yoldaş à \"s’afficher par-dessus les autres apps\"."),
			new Pair("cy.neden.kameraMesgul", "La caméra est utilisée sur l’écran de la voiture ou pour un enregistrement."),
			new Pair("cy.neden.kameraIzni", "L’autorisation caméra est nécessaire dans la voiture. Autorisez la caméra pour Yoldaş sur l’écran de la voiture."),
			new Pair("cy.neden.kameraHatasi", "Impossible d’ouvrir la caméra."),
			new Pair("cy.neden.kaynakYok", "La voiture n’a pas cette caméra."),
			new Pair("cy.yeniIstek", "Une demande de vue en direct plus récente est arrivée."),
			new Pair("cy.pencere", "Les caméras sont regardées en direct depuis un téléphone. Pour les voir ici, arrêtez d’abord la vue en direct."),
			new Pair("cy.durdur", "Arrêter la vue en direct"),
			new Pair("cy.olay.basladi", "Vue en direct depuis le téléphone démarrée"),
			new Pair("cy.olay.bitti", "Vue en direct depuis le téléphone terminée") })),
		new Pair("ru", D_2.N(new Pair[] {
			new Pair("cy.isaret", "Просмотр с телефона в реальном времени · Остановить"),
			new Pair("cy.zatenYayinda", "Трансляция уже идёт."),
			new Pair("cy.basladi", "Трансляция началась."),
			new Pair("cy.basladiIsaret", "Трансляция началась. На экране автомобиля показан значок."),
			new Pair("cy.neden.yalnizP", "Камера онлайн работает только в P, когда автомобиль стоит."),
			new Pair("cy.neden.isaretIzni", "Значок не удаётся показать на экране автомобиля. Дайте Yoldaş разрешение \"поверх других приложений\"."),
			new Pair("cy.neden.kameraMesgul", "Камера сейчас используется на экране автомобиля или для записи."),
			new Pair("cy.neden.kameraIzni", "Нужно разрешение на камеру в автомобиле. Включите его для Yoldaş на экране автомобиля."),
			new Pair("cy.neden.kameraHatasi", "Не удалось открыть камеру."),
			new Pair("cy.neden.kaynakYok", "В автомобиле нет этой камеры."),
			new Pair("cy.yeniIstek", "Пришёл более новый запрос на просмотр в реальном времени."),
			new Pair("cy.pencere", "Камеры сейчас просматриваются с телефона. Чтобы увидеть их здесь, сначала остановите трансляцию."),
			new Pair("cy.durdur", "Остановить трансляцию"),
			new Pair("cy.olay.basladi", "Начат просмотр с телефона"),
			new Pair("cy.olay.bitti", "Просмотр с телефона завершён") })),
		new Pair("th", D_2.N(new Pair[] {
			new Pair("cy.isaret", "กำลังดูสดจากโทรศัพท์ · หยุด"),
			new Pair("cy.zatenYayinda", "กำลังดูสดอยู่แล้ว"),
			new Pair("cy.basladi", "เริ่มดูสดแล้ว"),
			new Pair("cy.basladiIsaret", "เริ่มดูสดแล้ว มีสัญลักษณ์แสดงบนหน้าจอรถ"),
			new Pair("cy.neden.yalnizP", "กล้องสดเปิดได้เฉพาะเมื่อรถอยู่ในเกียร์ P และจอดนิ่ง"),
			new Pair("cy.neden.isaretIzni", "แสดงสัญลักษณ์บนหน้าจอรถไม่ได้ โปรดอนุญาตให้ Yoldaş \"แสดงทับแอปอื่น\""),
			new Pair("cy.neden.kameraMesgul", "กล้องกำลังถูกใช้บนหน้าจอรถหรือกำลังบันทึก"),
			new Pair("cy.neden.kameraIzni", "ต้องมีสิทธิ์ใช้กล้องในรถ โปรดอนุญาตกล้องให้ Yoldaş บนหน้าจอรถ"),
			new Pair("cy.neden.kameraHatasi", "เปิดกล้องไม่ได้"),
			new Pair("cy.neden.kaynakYok", "รถไม่มีกล้องนี้"),
			new Pair("cy.yeniIstek", "มีคำขอดูสดที่ใหม่กว่าเข้ามา"),
			new Pair("cy.pencere", "กำลังดูกล้องสดจากโทรศัพท์ หากต้องการดูที่นี่ ให้หยุดการดูสดก่อน"),
			new Pair("cy.durdur", "หยุดดูสด"),
			new Pair("cy.olay.basladi", "เริ่มดูสดจากโทรศัพท์แล้ว"),
			new Pair("cy.olay.bitti", "การดูสดจากโทรศัพท์สิ้นสุดแล้ว") })),
		new Pair("zh", D_2.N(new Pair[] {
			new Pair("cy.isaret", "手机正在实时查看 · 停止"),
			new Pair("cy.zatenYayinda", "实时查看已在进行中。"),
			new Pair("cy.basladi", "实时查看已开始。"),
			new Pair("cy.basladiIsaret", "实时查看已开始。车机屏幕上会显示提示。"),
			new Pair("cy.neden.yalnizP", "实时摄像头仅在车辆处于 P 挡且静止时可用。"),
			new Pair("cy.neden.isaretIzni", "无法在车机屏幕上显示提示。请允许 Yoldaş“显示在其他应用上层”。"),
			new Pair("cy.neden.kameraMesgul", "摄像头正在车机屏幕上使用或正在录像。"),
			new Pair("cy.neden.kameraIzni", "车上需要摄像头权限。请在车机屏幕上为 Yoldaş 开启摄像头权限。"),
			new Pair("cy.neden.kameraHatasi", "无法打开摄像头。"),
			new Pair("cy.neden.kaynakYok", "车辆没有此摄像头。"),
			new Pair("cy.yeniIstek", "收到了更新的实时查看请求。"),
			new Pair("cy.pencere", "摄像头正由手机实时查看。如需在此查看，请先停止实时查看。"),
			new Pair("cy.durdur", "停止实时查看"),
			new Pair("cy.olay.basladi", "手机实时查看已开始"),
			new Pair("cy.olay.bitti", "手机实时查看已结束") }))
	});

	/**
	 * Implements the LocalizedTexts contract. The result's outer keys are language codes and its
	 * inner maps go from "cy."-prefixed text keys to the text for that language.
	 */
	@Override
	public final Map<String, Map<String, String>> getTranslations() {
		// Returns the static table on every call rather than building a new one, so repeated calls
		// cost nothing and all callers see one object. The field is declared as Object, so a cast
		// is needed to give it the interface's nested Map type. At run time the cast checks only
		// that the object is a Map. The String and inner-Map type arguments are erased and are not
		// checked here, so a wrongly typed entry would show up only later, as a ClassCastException
		// where a caller reads it.
		return (Map<String, Map<String, String>>) translations;
	}
}
