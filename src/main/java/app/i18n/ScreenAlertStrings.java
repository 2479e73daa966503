/*
 * Holds the screen-alert texts as one fixed lookup table, keyed first by a two-letter language
 * code and then by a message key, and hands that table out through the TranslationSource contract.
 * There are thirteen languages (tr, en, de, pt, pl, ar, ko, nl, es, fr, ru, th, zh), and each one
 * carries the same thirteen "ne." keys. These cover the feature toggle label, its explanatory
 * note, the states of a support check, the event text and a seconds label. The table is built once
 * when the class initializes and is never changed afterwards. Callers reach it either through
 * INSTANCE.getTranslations() or by reading the public static field directly.
 */
package app.i18n;

import java.util.Map;

/**
 * Is final and keeps no per-instance state, so every object of this class returns the same shared
 * table. There is no explicit constructor, so the implicit public one exists and `new
 * ScreenAlertStrings()` compiles. Such an extra instance behaves exactly like INSTANCE because
 * getTranslations only reads the static field. To add a message, put the new key into every
 * language block. Otherwise a lookup in a language that lacks it returns null from Map.get.
 */
public final class ScreenAlertStrings implements TranslationSource {
	/**
	 * Shared instance for code that wants a TranslationSource object rather than the static field.
	 * Static initializers run in textual order, so this object is created before the translations
	 * field is assigned. That is harmless here because the implicit constructor reads nothing. Any
	 * call on INSTANCE that comes from outside the class runs only after class initialization has
	 * finished, so it always sees the fully built table. Any later static logic that calls
	 * getTranslations during initialization would have to be placed below the translations field.
	 */
	public static final ScreenAlertStrings INSTANCE = new ScreenAlertStrings();

	/**
	 * Outer map from language code to an inner map from message key to text; both levels come from
	 * Map.ofEntries, so both are unmodifiable. Building fails at class initialization if any key
	 * repeats within one level or any key or value is null. Either error would surface as an
	 * ExceptionInInitializerError on first use of the class. Iteration order of these maps is
	 * unspecified, so nothing should rely on the order languages or keys are listed here. Every
	 * "ne.saniye" value keeps a literal "{n}" token, and this class performs no substitution on
	 * it.
	 */
	public static final Object translations = Map.ofEntries(Map.entry("tr", Map.ofEntries(
			Map.entry("ne.ac", "Algılamada ekran uyarısı"),
			Map.entry("ne.not",
					"Deneysel. Park gözlemini ayrıca açın. Yalnız araç kapalı, P’de ve "
							+ "duruyorken. Kayıt ve telefon bildirimi ayrıdır. Ünite tamamen uyursa "
							+ "çalışmayabilir."),
			Map.entry("ne.bakilmadi", "Ekran desteği henüz kontrol edilmedi."),
			Map.entry("ne.yetki", "Araçta yerel bağlantı izni gerekiyor."),
			Map.entry("ne.desteklenmiyor", "Bu araç yazılımında ekranı açan yöntem bulunamadı."),
			Map.entry("ne.calisti", "Bu araçta ekran uyarısı gösterildi."),
			Map.entry("ne.basarisiz", "Son denemede ekran açılamadı; ayrıntı tanıda."),
			Map.entry("ne.kontrolHata", "Kontrol edilemedi, yeniden deneyin."),
			Map.entry("ne.aday", "Yöntem bulundu."), Map.entry("ne.kontrol", "Desteği kontrol et"),
			Map.entry("ne.bakiliyor", "Kontrol ediliyor…"),
			Map.entry("ne.olayAlt", "Park kamerasında kişi olabilecek görüntü görüldü."),
			Map.entry("ne.saniye", "{n} sn")))
	, Map.entry("en", Map.ofEntries(Map.entry("ne.ac", "Screen alert on detection"), Map.entry(
			"ne.not",
			"Experimental. Enable park monitoring separately. Only when the car is off, in P and "
					+ "stopped. Recording and phone alerts are separate. May not work if the unit "
					+ "sleeps."),
			Map.entry("ne.bakilmadi", "Screen support has not been checked."),
			Map.entry("ne.yetki", "Local connection permission is needed in the car."),
			Map.entry("ne.desteklenmiyor", "No screen wake method found in this car's software."),
			Map.entry("ne.calisti", "A screen alert has been shown in this car."),
			Map.entry("ne.basarisiz",
					"The screen could not be woken on the last attempt; details are in "
							+ "diagnostics."),
			Map.entry("ne.kontrolHata", "Could not check; try again."),
			Map.entry("ne.aday", "Method found."), Map.entry("ne.kontrol", "Check support"),
			Map.entry("ne.bakiliyor", "Checking…"),
			Map.entry("ne.olayAlt", "A possible person was observed by the parking camera."),
			Map.entry("ne.saniye", "{n} s")))
	, Map.entry("de", Map.ofEntries(Map.entry("ne.ac", "Bildschirmwarnung bei Erkennung"), Map.entry(
			"ne.not",
			"Experimentell. Parküberwachung separat aktivieren. Nur bei ausgeschaltetem Fahrzeug, in "
					+ "P und im Stand. Aufnahme und Telefonhinweise sind separat. Bei tiefem Ruhezustand "
					+ "eventuell nicht verfügbar."),
			Map.entry("ne.bakilmadi", "Bildschirmunterstützung noch nicht geprüft."),
			Map.entry("ne.yetki", "Lokale Verbindungsfreigabe im Fahrzeug nötig."),
			Map.entry("ne.desteklenmiyor",
					"In dieser Fahrzeugsoftware wurde keine Methode zum Einschalten des "
							+ "Bildschirms gefunden."),
			Map.entry("ne.calisti", "In diesem Fahrzeug wurde ein Bildschirmhinweis angezeigt."),
			Map.entry("ne.basarisiz",
					"Beim letzten Versuch ließ sich der Bildschirm nicht einschalten; Details "
							+ "in der Diagnose."),
			Map.entry("ne.kontrolHata", "Prüfung fehlgeschlagen, bitte erneut versuchen."),
			Map.entry("ne.aday", "Methode gefunden."),
			Map.entry("ne.kontrol", "Unterstützung prüfen"), Map.entry("ne.bakiliyor", "Wird geprüft…"),
			Map.entry("ne.olayAlt",
					"Die Parkkamera hat möglicherweise eine Person erfasst."),
			Map.entry("ne.saniye", "{n} s")))
	, Map.entry("pt", Map.ofEntries(Map.entry("ne.ac", "Aviso na tela ao detectar"), Map.entry(
			"ne.not",
			"Experimental. Ative a observação no estacionamento separadamente. Apenas com o carro "
					+ "desligado, em P e parado. Gravação e alertas no telefone são separados. Pode não "
					+ "funcionar em repouso profundo."),
			Map.entry("ne.bakilmadi", "Suporte de tela ainda não verificado."),
			Map.entry("ne.yetki", "É necessária permissão de conexão local no carro."),
			Map.entry("ne.desteklenmiyor",
					"Nenhum método para ligar a tela foi encontrado no software deste "
							+ "carro."),
			Map.entry("ne.calisti", "Um alerta na tela já foi exibido neste carro."),
			Map.entry("ne.basarisiz",
					"A tela não ligou na última tentativa; detalhes no diagnóstico."),
			Map.entry("ne.kontrolHata", "Não foi possível verificar; tente novamente."),
			Map.entry("ne.aday", "Método encontrado."),
			Map.entry("ne.kontrol", "Verificar suporte"), Map.entry("ne.bakiliyor", "Verificando…"),
			Map.entry("ne.olayAlt",
					"A câmera de estacionamento observou uma possível pessoa."),
			Map.entry("ne.saniye", "{n} s")))
	, Map.entry("pl", Map.ofEntries(Map.entry("ne.ac", "Ostrzeżenie na ekranie po wykryciu"), Map.entry(
			"ne.not",
			"Eksperymentalne. Włącz osobno obserwację parkingową. Tylko gdy auto jest wyłączone, "
					+ "w P i stoi. Nagrywanie i alerty telefonu są osobne. Może nie działać w głębokim "
					+ "uśpieniu."),
			Map.entry("ne.bakilmadi", "Obsługa ekranu nie została sprawdzona."),
			Map.entry("ne.yetki", "W aucie wymagana jest zgoda na połączenie lokalne."),
			Map.entry("ne.desteklenmiyor",
					"W oprogramowaniu tego auta nie znaleziono metody włączenia ekranu."),
			Map.entry("ne.calisti", "W tym aucie wyświetlono już alert na ekranie."),
			Map.entry("ne.basarisiz",
					"Przy ostatniej próbie nie udało się włączyć ekranu; szczegóły w "
							+ "diagnostyce."),
			Map.entry("ne.kontrolHata", "Nie udało się sprawdzić; spróbuj ponownie."),
			Map.entry("ne.aday", "Metoda dostępna."),
			Map.entry("ne.kontrol", "Sprawdź obsługę"), Map.entry("ne.bakiliyor", "Sprawdzanie…"),
			Map.entry("ne.olayAlt",
					"Kamera parkingowa zarejestrowała możliwą obecność osoby."),
			Map.entry("ne.saniye", "{n} s")))
	, Map.entry("ar", Map.ofEntries(Map.entry("ne.ac", "تنبيه الشاشة عند الرصد"), Map.entry("ne.not",
			"تجريبي. فعّل مراقبة الوقوف بشكل منفصل. فقط والسيارة مطفأة وثابتة على P. التسجيل "
					+ "وتنبيهات الهاتف مستقلان. قد لا يعمل عند السكون العميق."),
			Map.entry("ne.bakilmadi", "لم يُفحص دعم الشاشة بعد."),
			Map.entry("ne.yetki", "يلزم السماح بالاتصال المحلي في السيارة."),
			Map.entry("ne.desteklenmiyor", "لم يُعثر على طريقة لتشغيل الشاشة في برنامج هذه السيارة."),
			Map.entry("ne.calisti", "ظهر تنبيه على الشاشة في هذه السيارة."),
			Map.entry("ne.basarisiz", "تعذّر تشغيل الشاشة في المحاولة الأخيرة؛ التفاصيل في التشخيص."),
			Map.entry("ne.kontrolHata", "تعذّر الفحص، حاول مرة أخرى."),
			Map.entry("ne.aday", "الطريقة موجودة."), Map.entry("ne.kontrol", "فحص الدعم"),
			Map.entry("ne.bakiliyor", "جارٍ الفحص…"),
			Map.entry("ne.olayAlt", "رصدت كاميرا الوقوف صورة قد تكون لشخص."),
			Map.entry("ne.saniye", "{n} ث")))
	, Map.entry("ko", Map.ofEntries(Map.entry("ne.ac", "감지 시 화면 알림"), Map.entry("ne.not",
			"실험적 기능입니다. 주차 감지를 별도로 켜세요. 차량 전원이 꺼지고 P에서 정차 중일 때만 "
					+ "작동합니다. 녹화와 휴대폰 알림은 별도입니다. 장치가 완전히 절전 상태이면 작동하지 않을 "
					+ "수 있습니다."),
			Map.entry("ne.bakilmadi", "화면 지원을 아직 확인하지 않았습니다."),
			Map.entry("ne.yetki", "차량에서 로컬 연결 허용이 필요합니다."),
			Map.entry("ne.desteklenmiyor", "이 차량 소프트웨어에서 화면을 켜는 방법을 찾지 못했습니다."),
			Map.entry("ne.calisti", "이 차량에서 화면 경고가 표시되었습니다."),
			Map.entry("ne.basarisiz", "마지막 시도에서 화면을 켜지 못했습니다. 자세한 내용은 진단에 있습니다."),
			Map.entry("ne.kontrolHata", "확인하지 못했습니다. 다시 시도하세요."),
			Map.entry("ne.aday", "방법을 찾았습니다."), Map.entry("ne.kontrol", "지원 확인"),
			Map.entry("ne.bakiliyor", "확인 중…"),
			Map.entry("ne.olayAlt", "주차 카메라에서 사람으로 보이는 모습이 감지되었습니다."),
			Map.entry("ne.saniye", "{n}초")))
	, Map.entry("nl", Map.ofEntries(Map.entry("ne.ac", "Schermmelding bij detectie"), Map.entry("ne.not",
			"Experimenteel. Schakel parkeerbewaking apart in. Alleen als de auto uit staat, in P en "
					+ "stilstaat. Opname en telefoonmeldingen staan los hiervan. Werkt mogelijk niet als de "
					+ "unit volledig slaapt."),
			Map.entry("ne.bakilmadi", "Schermondersteuning is nog niet gecontroleerd."),
			Map.entry("ne.yetki", "In de auto is toestemming voor een lokale verbinding nodig."),
			Map.entry("ne.desteklenmiyor",
					"In de software van deze auto is geen methode gevonden om het scherm aan "
							+ "te zetten."),
			Map.entry("ne.calisti", "In deze auto is een schermmelding getoond."),
			Map.entry("ne.basarisiz",
					"Bij de laatste poging ging het scherm niet aan; details staan in de "
							+ "diagnose."),
			Map.entry("ne.kontrolHata", "Controle mislukt, probeer het opnieuw."),
			Map.entry("ne.aday", "Methode gevonden."),
			Map.entry("ne.kontrol", "Ondersteuning controleren"), Map.entry("ne.bakiliyor", "Controleren…"),
			Map.entry("ne.olayAlt", "De parkeercamera heeft mogelijk een persoon gezien."),
			Map.entry("ne.saniye", "{n} s")))
	, Map.entry("es", Map.ofEntries(Map.entry("ne.ac", "Aviso en pantalla al detectar"), Map.entry(
			"ne.not", "Experimental. Activa la vigilancia en aparcamiento por separado. "
					+ "Solo con el coche apagado, en P y parado. La grabación y el aviso al teléfono "
					+ "van aparte. Puede no funcionar si la unidad entra en reposo."),
			Map.entry("ne.bakilmadi", "Aún no se ha comprobado la compatibilidad de la pantalla."),
			Map.entry("ne.yetki", "Se necesita el permiso de conexión local en el coche."),
			Map.entry("ne.desteklenmiyor",
					"No se encontró un método para encender la pantalla en el software de "
							+ "este coche."),
			Map.entry("ne.calisti", "Ya se mostró una alerta en la pantalla de este coche."),
			Map.entry("ne.basarisiz",
					"En el último intento no se pudo encender la pantalla; detalles en el "
							+ "diagnóstico."),
			Map.entry("ne.kontrolHata", "No se pudo comprobar; inténtalo de nuevo."),
			Map.entry("ne.aday", "Método encontrado."),
			Map.entry("ne.kontrol", "Comprobar compatibilidad"), Map.entry("ne.bakiliyor", "Comprobando…"),
			Map.entry("ne.olayAlt", "La cámara de aparcamiento ha visto una posible persona."),
			Map.entry("ne.saniye", "{n} s")))
	, Map.entry("fr", Map.ofEntries(Map.entry("ne.ac", "Alerte à l’écran en cas de détection"), Map.entry(
			"ne.not",
			"Expérimental. Activez la surveillance au stationnement séparément. Uniquement voiture "
					+ "éteinte, en P et à l’arrêt. L’enregistrement et l’alerte téléphone sont séparés. "
					+ "Peut ne pas fonctionner si l’unité se met en veille."),
			Map.entry("ne.bakilmadi", "La compatibilité de l’écran n’a pas encore été vérifiée."),
			Map.entry("ne.yetki", "L’autorisation de connexion locale est nécessaire dans la voiture."),
			Map.entry("ne.desteklenmiyor",
					"Aucune méthode pour allumer l’écran n’a été trouvée dans le logiciel de "
							+ "ce véhicule."),
			Map.entry("ne.calisti", "Une alerte s’est déjà affichée à l’écran de ce véhicule."),
			Map.entry("ne.basarisiz",
					"L’écran n’a pas pu être allumé lors de la dernière tentative ; détails "
							+ "dans le diagnostic."),
			Map.entry("ne.kontrolHata", "Vérification impossible, réessayez."),
			Map.entry("ne.aday", "Méthode trouvée."),
			Map.entry("ne.kontrol", "Vérifier la compatibilité"), Map.entry("ne.bakiliyor", "Vérification…"),
			Map.entry("ne.olayAlt",
					"La caméra de stationnement a vu une personne possible."),
			Map.entry("ne.saniye", "{n} s")))
	, Map.entry("ru", Map.ofEntries(
			Map.entry("ne.ac", "Предупреждение на экране при обнаружении"), Map.entry("ne.not",
					"Экспериментально. Наблюдение на парковке включается отдельно. Только когда "
							+ "автомобиль выключен, в P и стоит. Запись и уведомление на телефон работают "
							+ "отдельно. Может не работать, если блок уснёт."),
			Map.entry("ne.bakilmadi", "Поддержка экрана ещё не проверена."),
			Map.entry("ne.yetki", "В автомобиле нужно разрешение на локальное подключение."),
			Map.entry("ne.desteklenmiyor", "В ПО этого автомобиля не найден способ включить экран."),
			Map.entry("ne.calisti", "В этом автомобиле оповещение на экране уже показывалось."),
			Map.entry("ne.basarisiz", "При последней попытке экран не включился; подробности в диагностике."),
			Map.entry("ne.kontrolHata", "Не удалось проверить, попробуйте ещё раз."),
			Map.entry("ne.aday", "Способ найден."),
			Map.entry("ne.kontrol", "Проверить поддержку"), Map.entry("ne.bakiliyor", "Проверка…"),
			Map.entry("ne.olayAlt", "Камера парковки заметила возможного человека."),
			Map.entry("ne.saniye", "{n} с")))
	, Map.entry("th", Map.ofEntries(
			Map.entry("ne.ac", "แจ้งเตือนบนหน้าจอเมื่อตรวจพบ"), Map.entry("ne.not",
					"อยู่ระหว่างทดลอง ต้องเปิดการเฝ้าดูขณะจอดแยกต่างหาก ใช้ได้เฉพาะเมื่อรถปิด "
							+ "อยู่ที่ P และหยุดนิ่ง การบันทึกและการแจ้งเตือนในโทรศัพท์แยกกัน "
							+ "หากเครื่องหลับสนิทอาจไม่ทำงาน"),
			Map.entry("ne.bakilmadi", "ยังไม่ได้ตรวจสอบการรองรับหน้าจอ"),
			Map.entry("ne.yetki", "ต้องมีสิทธิ์การเชื่อมต่อภายในรถ"),
			Map.entry("ne.desteklenmiyor", "ไม่พบวิธีเปิดหน้าจอในซอฟต์แวร์ของรถคันนี้"),
			Map.entry("ne.calisti", "รถคันนี้แสดงการแจ้งเตือนบนหน้าจอแล้ว"),
			Map.entry("ne.basarisiz", "ครั้งล่าสุดเปิดหน้าจอไม่ได้ ดูรายละเอียดในการวินิจฉัย"),
			Map.entry("ne.kontrolHata", "ตรวจสอบไม่ได้ ลองอีกครั้ง"),
			Map.entry("ne.aday", "พบวิธีแล้ว"),
			Map.entry("ne.kontrol", "ตรวจสอบการรองรับ"), Map.entry("ne.bakiliyor", "กำลังตรวจสอบ…"),
			Map.entry("ne.olayAlt", "กล้องจอดรถพบภาพที่อาจเป็นคน"),
			Map.entry("ne.saniye", "{n} วินาที")))
	, Map.entry("zh", Map.ofEntries(
			Map.entry("ne.ac", "检测时屏幕提醒"), Map.entry("ne.not",
					"实验功能。需另外开启驻车监测。仅在车辆熄火、处于 P 挡且静止时可用。录像和手机"
							+ "通知是分开的。主机完全休眠时可能无法工作。"),
			Map.entry("ne.bakilmadi", "尚未检查屏幕支持情况。"),
			Map.entry("ne.yetki", "车上需要本地连接权限。"),
			Map.entry("ne.desteklenmiyor", "此车软件中未找到点亮屏幕的方法。"),
			Map.entry("ne.calisti", "此车已显示过屏幕提醒。"),
			Map.entry("ne.basarisiz", "上次尝试未能点亮屏幕；详情见诊断。"),
			Map.entry("ne.kontrolHata", "无法检查，请重试。"),
			Map.entry("ne.aday", "已找到方法。"),
			Map.entry("ne.kontrol", "检查支持情况"), Map.entry("ne.bakiliyor", "正在检查…"),
			Map.entry("ne.olayAlt", "驻车摄像头发现可能有人。"),
			Map.entry("ne.saniye", "{n} 秒"))));

	/**
	 * Satisfies the TranslationSource contract by exposing the static table. The method is marked
	 * final, although the class being final already prevents overriding.
	 */
	@Override
	public final Map getTranslations() {
		// Returns the raw, unparameterized Map view of the static field, whose declared type is
		// Object, and the cast checks at runtime only that the value is a Map. The same
		// unmodifiable map is returned on every call, so mutating calls such as put or remove
		// throw UnsupportedOperationException. For example, getTranslations().get("de") yields the
		// German inner map, and calling get("ne.kontrol") on that map gives "Unterstützung
		// prüfen". An unlisted code such as "it" gives null at the outer level, so callers must
		// supply their own fallback.
		return (Map) translations;
	}
}
