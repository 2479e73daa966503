package app.i18n;

import java.util.Map;

import app.i18n.Bundles;
import app.i18n.Entry;

/**
 * Supplies the recording-history texts through TranslationSource. The only data is the static
 * TEXTS table, and the only behaviour is handing that table out from getTranslations.
 */
public final class AppSummary implements TranslationSource {

    /**
     * Static fields initialise in textual order, so INSTANCE is built while TEXTS is still null.
     * The implicit constructor reads nothing, so this causes no trouble now. Any constructor or
     * instance initialiser added later that touches TEXTS would see null during class loading.
     * Every instance, including any made with the implicit public constructor, reads the same
     * static TEXTS, so instances carry no state of their own.
     */
    public static final AppSummary INSTANCE = new AppSummary();

    /**
     * Two-level table. The outer entries are keyed by the locale codes tr, en, de, pt, pl, ar, ko,
     * nl, es, fr, ru, th and zh, thirteen in all. Each one maps to a bundle from message key to
     * display text. Every locale lists the same twenty-one keys in the same order, from kc.baslik
     * through kc.sureNot. Keep the key sets identical whenever a key is added or renamed, because
     * nothing here fills a gap in one locale from another. Keys are matched as literal strings,
     * including case, as in kc.veriNot and kc.kayitDurumu.
     */
    public static final Object TEXTS = Bundles.of(
        new Entry("tr", Bundles.of(
            new Entry("kc.baslik", "Görüntü geçmişi"),
            new Entry(
                "kc.not",
                "Dosya var: kapanmış kayıt ve zaman bilgisi var. Görüntü olmaması veya doğrulanamaması, olay yaşanmadığı anlamına gelmez."
            ),
            new Entry("kc.algilama", "Bu sürümde otomatik algılama yok. Olay olmadığını söyleyemeyiz."),
            new Entry(
                "kc.veriNot",
                "Okuma var: aralıklı gözlemlerde en az bir araç değeri okundu; tüm sensörlerin eksiksiz kaydı değildir."
            ),
            new Entry("kc.sinir", "Arşiv sınırı nedeniyle yalnız en yeni aralıklar gösteriliyor."),
            new Entry("kc.guncelleme", "Son güncelleme"),
            new Entry("kc.eski", "Bu geçmiş güncel değil. Sonrasına ilişkin bilgi yok."),
            new Entry("kc.bos", "Henüz geçmiş bilgisi yok."),
            new Entry("kc.goruntu", "Görüntü"),
            new Entry("kc.veri", "Araç verisi"),
            new Entry("kc.detay", "Aralık ayrıntıları"),
            new Entry("kc.daha", "Daha fazla"),
            new Entry("kc.saat", "Son {n} saat"),
            new Entry("kc.dosya", "Dosya var"),
            new Entry("kc.silindi", "Dosya artık araçta yok"),
            new Entry("kc.yok", "Kayıt kapalıydı"),
            new Entry("kc.belirsiz", "Doğrulanmadı"),
            new Entry("kc.var", "Okuma var"),
            new Entry("kc.kayitDurumu", "Kayıt durumu"),
            new Entry("kc.aralik", "Gösterilen aralık"),
            new Entry(
                "kc.sureNot",
                "En çok son 24 saat ve 128 aralık. Açık dosya henüz doğrulanmaz. Telefon özeti yaklaşık 5 dakikada bir yenilenir."
            )
        )),
        new Entry("en", Bundles.of(
            new Entry("kc.baslik", "Recording history"),
            new Entry(
                "kc.not",
                "File present: a closed recording and its timing exist. Missing or unverified footage does not mean that nothing happened."
            ),
            new Entry("kc.algilama", "Automatic detection is not available in this version. We cannot claim there were no events."),
            new Entry(
                "kc.veriNot",
                "Readings present: at least one vehicle value was read in periodic observations, not every sensor continuously."
            ),
            new Entry("kc.sinir", "Only the newest intervals are shown because of the archive limit."),
            new Entry("kc.guncelleme", "Last updated"),
            new Entry("kc.eski", "This history is outdated. There is no information about what followed."),
            new Entry("kc.bos", "No history yet."),
            new Entry("kc.goruntu", "Footage"),
            new Entry("kc.veri", "Vehicle data"),
            new Entry("kc.detay", "Interval details"),
            new Entry("kc.daha", "Show more"),
            new Entry("kc.saat", "Last {n} hours"),
            new Entry("kc.dosya", "File present"),
            new Entry("kc.silindi", "File no longer on vehicle"),
            new Entry("kc.yok", "Recording was off"),
            new Entry("kc.belirsiz", "Unverified"),
            new Entry("kc.var", "Readings present"),
            new Entry("kc.kayitDurumu", "Recording state"),
            new Entry("kc.aralik", "Displayed interval"),
            new Entry(
                "kc.sureNot",
                "Up to the last 24 hours and 128 intervals. Open files are not verified yet. The phone summary updates about every 5 minutes."
            )
        )),
        new Entry("de", Bundles.of(
            new Entry("kc.baslik", "Aufnahmeverlauf"),
            new Entry(
                "kc.not",
                "Datei vorhanden: eine abgeschlossene Aufnahme mit Zeitangaben liegt vor. Fehlende oder ungeprüfte Bilder bedeuten nicht, dass nichts passiert ist."
            ),
            new Entry(
                "kc.algilama",
                "Diese Version hat keine automatische Erkennung. Ereignisfreiheit kann nicht bestätigt werden."
            ),
            new Entry(
                "kc.veriNot",
                "Messwerte vorhanden: Bei regelmäßigen Beobachtungen wurde mindestens ein Fahrzeugwert gelesen, nicht jeder Sensor lückenlos."
            ),
            new Entry("kc.sinir", "Wegen des Archivlimits werden nur die neuesten Zeiträume angezeigt."),
            new Entry("kc.guncelleme", "Zuletzt aktualisiert"),
            new Entry(
                "kc.eski",
                "Dieser Verlauf ist veraltet. Über die Zeit danach liegen keine Informationen vor."
            ),
            new Entry("kc.bos", "Noch kein Verlauf."),
            new Entry("kc.goruntu", "Bildmaterial"),
            new Entry("kc.veri", "Fahrzeugdaten"),
            new Entry("kc.detay", "Zeitraumdetails"),
            new Entry("kc.daha", "Mehr anzeigen"),
            new Entry("kc.saat", "Letzte {n} Stunden"),
            new Entry("kc.dosya", "Datei vorhanden"),
            new Entry("kc.silindi", "Datei nicht mehr im Fahrzeug"),
            new Entry("kc.yok", "Aufnahme war aus"),
            new Entry("kc.belirsiz", "Nicht bestätigt"),
            new Entry("kc.var", "Messwerte vorhanden"),
            new Entry("kc.kayitDurumu", "Aufnahmestatus"),
            new Entry("kc.aralik", "Angezeigter Zeitraum"),
            new Entry(
                "kc.sureNot",
                "Bis zu 24 Stunden und 128 Zeiträume. Offene Dateien sind noch nicht geprüft. Die Telefonübersicht wird etwa alle 5 Minuten aktualisiert."
            )
        )),
        new Entry("pt", Bundles.of(
            new Entry("kc.baslik", "Histórico de gravação"),
            new Entry(
                "kc.not",
                "Arquivo presente: há uma gravação finalizada com horários. Imagens ausentes ou não verificadas não significam que nada aconteceu."
            ),
            new Entry(
                "kc.algilama",
                "Esta versão não tem detecção automática. Não podemos afirmar que não houve eventos."
            ),
            new Entry(
                "kc.veriNot",
                "Leituras presentes: ao menos um valor do veículo foi lido em observações periódicas, não todos os sensores continuamente."
            ),
            new Entry("kc.sinir", "Só os intervalos mais recentes aparecem devido ao limite do histórico."),
            new Entry("kc.guncelleme", "Última atualização"),
            new Entry(
                "kc.eski",
                "Este histórico está desatualizado. Não há informações sobre o período seguinte."
            ),
            new Entry("kc.bos", "Ainda sem histórico."),
            new Entry("kc.goruntu", "Imagens"),
            new Entry("kc.veri", "Dados do veículo"),
            new Entry("kc.detay", "Detalhes dos intervalos"),
            new Entry("kc.daha", "Mostrar mais"),
            new Entry("kc.saat", "Últimas {n} horas"),
            new Entry("kc.dosya", "Arquivo presente"),
            new Entry("kc.silindi", "Arquivo não está mais no veículo"),
            new Entry("kc.yok", "Gravação estava desligada"),
            new Entry("kc.belirsiz", "Não verificado"),
            new Entry("kc.var", "Leituras presentes"),
            new Entry("kc.kayitDurumu", "Estado da gravação"),
            new Entry("kc.aralik", "Intervalo exibido"),
            new Entry(
                "kc.sureNot",
                "Até as últimas 24 horas e 128 intervalos. Arquivos abertos ainda não estão verificados. O resumo no telefone é atualizado a cada 5 minutos aproximadamente."
            )
        )),
        new Entry("pl", Bundles.of(
            new Entry("kc.baslik", "Historia nagrań"),
            new Entry(
                "kc.not",
                "Plik dostępny: istnieje zamknięte nagranie z danymi czasu. Brak obrazu lub jego weryfikacji nie oznacza braku zdarzeń."
            ),
            new Entry(
                "kc.algilama",
                "Ta wersja nie obsługuje automatycznego wykrywania. Nie możemy stwierdzić, że nie było zdarzeń."
            ),
            new Entry(
                "kc.veriNot",
                "Odczyty dostępne: co najmniej jedna wartość pojazdu była odczytana okresowo, nie każdy czujnik bez przerwy."
            ),
            new Entry("kc.sinir", "Ze względu na limit archiwum widoczne są tylko najnowsze przedziały."),
            new Entry("kc.guncelleme", "Ostatnia aktualizacja"),
            new Entry(
                "kc.eski",
                "Ta historia jest nieaktualna. Brak informacji o późniejszym czasie."
            ),
            new Entry("kc.bos", "Brak historii."),
            new Entry("kc.goruntu", "Obraz"),
            new Entry("kc.veri", "Dane pojazdu"),
            new Entry("kc.detay", "Szczegóły przedziałów"),
            new Entry("kc.daha", "Pokaż więcej"),
            new Entry("kc.saat", "Ostatnie {n} godz."),
            new Entry("kc.dosya", "Plik dostępny"),
            new Entry("kc.silindi", "Pliku nie ma już w pojeździe"),
            new Entry("kc.yok", "Nagrywanie było wyłączone"),
            new Entry("kc.belirsiz", "Nie potwierdzono"),
            new Entry("kc.var", "Odczyty dostępne"),
            new Entry("kc.kayitDurumu", "Stan nagrywania"),
            new Entry("kc.aralik", "Wyświetlany przedział"),
            new Entry(
                "kc.sureNot",
                "Do 24 godzin i 128 przedziałów. Otwarte pliki nie są jeszcze zweryfikowane. Podsumowanie w telefonie jest odświeżane mniej więcej co 5 minut."
            )
        )),
        new Entry("ar", Bundles.of(
            new Entry("kc.baslik", "سجل التسجيل"),
            new Entry(
                "kc.not",
                "الملف موجود: يوجد تسجيل مغلق مع بيانات توقيته. غياب الصور أو عدم التحقق منها لا يعني أن شيئاً لم يحدث."
            ),
            new Entry("kc.algilama", "لا يتوفر كشف تلقائي في هذا الإصدار. لا يمكننا الجزم بعدم وقوع أحداث."),
            new Entry(
                "kc.veriNot",
                "قراءات متوفرة: تمت قراءة قيمة واحدة على الأقل من السيارة في ملاحظات دورية، وليس جميع المستشعرات باستمرار."
            ),
            new Entry("kc.sinir", "تظهر أحدث الفترات فقط بسبب حد الأرشيف."),
            new Entry("kc.guncelleme", "آخر تحديث"),
            new Entry("kc.eski", "هذا السجل قديم. لا توجد معلومات عما تلاه."),
            new Entry("kc.bos", "لا يوجد سجل بعد."),
            new Entry("kc.goruntu", "الصور"),
            new Entry("kc.veri", "بيانات السيارة"),
            new Entry("kc.detay", "تفاصيل الفترات"),
            new Entry("kc.daha", "عرض المزيد"),
            new Entry("kc.saat", "آخر {n} ساعات"),
            new Entry("kc.dosya", "الملف موجود"),
            new Entry("kc.silindi", "الملف لم يعد في السيارة"),
            new Entry("kc.yok", "كان التسجيل متوقفاً"),
            new Entry("kc.belirsiz", "غير مؤكد"),
            new Entry("kc.var", "قراءات متوفرة"),
            new Entry("kc.kayitDurumu", "حالة التسجيل"),
            new Entry("kc.aralik", "الفترة المعروضة"),
            new Entry(
                "kc.sureNot",
                "حتى آخر 24 ساعة و128 فترة. الملفات المفتوحة لم تُتحقق بعد. يُحدّث ملخص الهاتف كل 5 دقائق تقريباً."
            )
        )),
        new Entry("ko", Bundles.of(
            new Entry("kc.baslik", "녹화 기록"),
            new Entry(
                "kc.not",
                "파일 있음: 종료된 녹화 파일과 시간 정보가 있습니다. 영상이 없거나 확인되지 않았다고 해서 아무 일도 없었다는 뜻은 아닙니다."
            ),
            new Entry("kc.algilama", "이 버전에는 자동 감지가 없습니다. 사건이 없었다고 판단할 수 없습니다."),
            new Entry(
                "kc.veriNot",
                "측정값 있음: 주기적인 관측에서 차량 값 하나 이상을 읽었습니다. 모든 센서를 연속 기록한 것은 아닙니다."
            ),
            new Entry("kc.sinir", "보관 한도로 인해 가장 최근 구간만 표시됩니다."),
            new Entry("kc.guncelleme", "마지막 업데이트"),
            new Entry(
                "kc.eski",
                "오래된 기록입니다. 이후 상황에 대한 정보가 없습니다."
            ),
            new Entry("kc.bos", "아직 기록이 없습니다."),
            new Entry("kc.goruntu", "영상"),
            new Entry("kc.veri", "차량 데이터"),
            new Entry("kc.detay", "구간 세부 정보"),
            new Entry("kc.daha", "더 보기"),
            new Entry("kc.saat", "최근 {n}시간"),
            new Entry("kc.dosya", "파일 있음"),
            new Entry("kc.silindi", "차량에 파일이 더 이상 없음"),
            new Entry("kc.yok", "녹화가 꺼져 있었음"),
            new Entry("kc.belirsiz", "확인되지 않음"),
            new Entry("kc.var", "측정값 있음"),
            new Entry("kc.kayitDurumu", "녹화 상태"),
            new Entry("kc.aralik", "표시 구간"),
            new Entry(
                "kc.sureNot",
                "최근 최대 24시간, 128개 구간입니다. 열려 있는 파일은 아직 검증되지 않았습니다. 휴대폰 요약은 약 5분마다 업데이트됩니다."
            )
        )),
        new Entry("nl", Bundles.of(
            new Entry("kc.baslik", "Opnamegeschiedenis"),
            new Entry(
                "kc.not",
                "Bestand aanwezig: er is een afgesloten opname met tijdgegevens. Ontbrekend of niet gecontroleerd beeld betekent niet dat er niets is gebeurd."
            ),
            new Entry(
                "kc.algilama",
                "Deze versie heeft geen automatische detectie. We kunnen niet zeggen dat er niets is gebeurd."
            ),
            new Entry(
                "kc.veriNot",
                "Metingen aanwezig: bij periodieke waarnemingen is minstens één voertuigwaarde gelezen; dit is geen volledige opname van alle sensoren."
            ),
            new Entry("kc.sinir", "Door de archieflimiet worden alleen de nieuwste perioden getoond."),
            new Entry("kc.guncelleme", "Laatst bijgewerkt"),
            new Entry(
                "kc.eski",
                "Deze geschiedenis is verouderd. Er is geen informatie over wat daarna gebeurde."
            ),
            new Entry("kc.bos", "Nog geen geschiedenis."),
            new Entry("kc.goruntu", "Beeld"),
            new Entry("kc.veri", "Voertuiggegevens"),
            new Entry("kc.detay", "Details van de periode"),
            new Entry("kc.daha", "Meer tonen"),
            new Entry("kc.saat", "Laatste {n} uur"),
            new Entry("kc.dosya", "Bestand aanwezig"),
            new Entry("kc.silindi", "Bestand staat niet meer in de auto"),
            new Entry("kc.yok", "Opname stond uit"),
            new Entry("kc.belirsiz", "Niet gecontroleerd"),
            new Entry("kc.var", "Metingen aanwezig"),
            new Entry("kc.kayitDurumu", "Opnamestatus"),
            new Entry("kc.aralik", "Getoonde periode"),
            new Entry(
                "kc.sureNot",
                "Maximaal de laatste 24 uur en 128 perioden. Geopende bestanden worden nog niet gecontroleerd. De telefoonsamenvatting wordt ongeveer elke 5 minuten vernieuwd."
            )
        )),
        new Entry("es", Bundles.of(
            new Entry("kc.baslik", "Historial de imágenes"),
            new Entry(
                "kc.not",
                "Archivo presente: hay una grabación cerrada con su información de tiempo. Que falten imágenes o no se puedan verificar no significa que no pasara nada."
            ),
            new Entry(
                "kc.algilama",
                "Esta versión no tiene detección automática. No podemos afirmar que no hubiera eventos."
            ),
            new Entry(
                "kc.veriNot",
                "Lecturas presentes: en las observaciones periódicas se leyó al menos un valor del coche; no es un registro completo de todos los sensores."
            ),
            new Entry("kc.sinir", "Por el límite del archivo solo se muestran los intervalos más recientes."),
            new Entry("kc.guncelleme", "Última actualización"),
            new Entry(
                "kc.eski",
                "Este historial no está actualizado. No hay información sobre lo que vino después."
            ),
            new Entry("kc.bos", "Aún no hay historial."),
            new Entry("kc.goruntu", "Imágenes"),
            new Entry("kc.veri", "Datos del coche"),
            new Entry("kc.detay", "Detalles del intervalo"),
            new Entry("kc.daha", "Mostrar más"),
            new Entry("kc.saat", "Últimas {n} horas"),
            new Entry("kc.dosya", "Archivo presente"),
            new Entry("kc.silindi", "El archivo ya no está en el coche"),
            new Entry("kc.yok", "La grabación estaba desactivada"),
            new Entry("kc.belirsiz", "No verificado"),
            new Entry("kc.var", "Lecturas presentes"),
            new Entry("kc.kayitDurumu", "Estado de grabación"),
            new Entry("kc.aralik", "Intervalo mostrado"),
            new Entry(
                "kc.sureNot",
                "Como máximo las últimas 24 horas y 128 intervalos. Los archivos abiertos aún no se verifican. El resumen del móvil se actualiza cada 5 minutos aproximadamente."
            )
        )),
        new Entry("fr", Bundles.of(
            new Entry("kc.baslik", "Historique des images"),
            new Entry(
                "kc.not",
                "Fichier présent : un enregistrement clos et ses horodatages existent. L’absence d’images ou d’images vérifiées ne signifie pas qu’il ne s’est rien passé."
            ),
            new Entry(
                "kc.algilama",
                "Cette version n’a pas de détection automatique. Impossible d’affirmer qu’il n’y a eu aucun événement."
            ),
            new Entry(
                "kc.veriNot",
                "Lectures présentes : au moins une valeur de la voiture a été lue lors d’observations périodiques ; ce n’est pas un relevé complet de tous les capteurs."
            ),
            new Entry("kc.sinir", "En raison de la limite d’archive, seuls les intervalles les plus récents sont affichés."),
            new Entry("kc.guncelleme", "Dernière mise à jour"),
            new Entry(
                "kc.eski",
                "Cet historique n’est pas à jour. Aucune information sur la suite."
            ),
            new Entry("kc.bos", "Pas encore d’historique."),
            new Entry("kc.goruntu", "Images"),
            new Entry("kc.veri", "Données de la voiture"),
            new Entry("kc.detay", "Détails de l’intervalle"),
            new Entry("kc.daha", "Afficher plus"),
            new Entry("kc.saat", "Dernières {n} heures"),
            new Entry("kc.dosya", "Fichier présent"),
            new Entry("kc.silindi", "Le fichier n’est plus dans la voiture"),
            new Entry("kc.yok", "L’enregistrement était désactivé"),
            new Entry("kc.belirsiz", "Non vérifié"),
            new Entry("kc.var", "Lectures présentes"),
            new Entry("kc.kayitDurumu", "État de l’enregistrement"),
            new Entry("kc.aralik", "Intervalle affiché"),
            new Entry(
                "kc.sureNot",
                "Au maximum les 24 dernières heures et 128 intervalles. Les fichiers ouverts ne sont pas encore vérifiés. Le résumé du téléphone se met à jour environ toutes les 5 minutes."
            )
        )),
        new Entry("ru", Bundles.of(
            new Entry("kc.baslik", "История видео"),
            new Entry(
                "kc.not",
                "Файл есть: имеется закрытая запись с данными о времени. Отсутствие видео или невозможность его проверить не означает, что ничего не произошло."
            ),
            new Entry(
                "kc.algilama",
                "В этой версии нет автоматического обнаружения. Мы не можем утверждать, что событий не было."
            ),
            new Entry(
                "kc.veriNot",
                "Данные есть: при периодических наблюдениях считано хотя бы одно значение автомобиля; это не полная запись всех датчиков."
            ),
            new Entry("kc.sinir", "Из-за ограничения архива показаны только самые новые интервалы."),
            new Entry("kc.guncelleme", "Последнее обновление"),
            new Entry(
                "kc.eski",
                "Эта история устарела. Данных о том, что было дальше, нет."
            ),
            new Entry("kc.bos", "Истории пока нет."),
            new Entry("kc.goruntu", "Видео"),
            new Entry("kc.veri", "Данные автомобиля"),
            new Entry("kc.detay", "Подробности интервала"),
            new Entry("kc.daha", "Показать ещё"),
            new Entry("kc.saat", "Последние {n} ч"),
            new Entry("kc.dosya", "Файл есть"),
            new Entry("kc.silindi", "Файла больше нет в автомобиле"),
            new Entry("kc.yok", "Запись была выключена"),
            new Entry("kc.belirsiz", "Не проверено"),
            new Entry("kc.var", "Данные есть"),
            new Entry("kc.kayitDurumu", "Состояние записи"),
            new Entry("kc.aralik", "Показанный интервал"),
            new Entry(
                "kc.sureNot",
                "Не более последних 24 часов и 128 интервалов. Открытые файлы пока не проверяются. Сводка на телефоне обновляется примерно раз в 5 минут."
            )
        )),
        new Entry("th", Bundles.of(
            new Entry("kc.baslik", "ประวัติภาพ"),
            new Entry(
                "kc.not",
                "มีไฟล์: มีคลิปที่ปิดสมบูรณ์และข้อมูลเวลา การไม่มีภาพหรือยืนยันภาพไม่ได้ ไม่ได้หมายความว่าไม่มีเหตุการณ์เกิดขึ้น"
            ),
            new Entry(
                "kc.algilama",
                "เวอร์ชันนี้ไม่มีการตรวจจับอัตโนมัติ เราไม่สามารถบอกได้ว่าไม่มีเหตุการณ์"
            ),
            new Entry(
                "kc.veriNot",
                "มีการอ่านค่า: อ่านค่าของรถได้อย่างน้อยหนึ่งค่าในการสังเกตเป็นระยะ ไม่ใช่บันทึกครบถ้วนของเซ็นเซอร์ทั้งหมด"
            ),
            new Entry("kc.sinir", "แสดงเฉพาะช่วงล่าสุดเนื่องจากข้อจำกัดของคลังข้อมูล"),
            new Entry("kc.guncelleme", "อัปเดตล่าสุด"),
            new Entry(
                "kc.eski",
                "ประวัตินี้ไม่เป็นปัจจุบัน ไม่มีข้อมูลหลังจากนั้น"
            ),
            new Entry("kc.bos", "ยังไม่มีข้อมูลประวัติ"),
            new Entry("kc.goruntu", "ภาพ"),
            new Entry("kc.veri", "ข้อมูลรถ"),
            new Entry("kc.detay", "รายละเอียดช่วงเวลา"),
            new Entry("kc.daha", "แสดงเพิ่ม"),
            new Entry("kc.saat", "{n} ชั่วโมงล่าสุด"),
            new Entry("kc.dosya", "มีไฟล์"),
            new Entry("kc.silindi", "ไม่มีไฟล์ในรถแล้ว"),
            new Entry("kc.yok", "การบันทึกปิดอยู่"),
            new Entry("kc.belirsiz", "ยังไม่ได้ยืนยัน"),
            new Entry("kc.var", "มีการอ่านค่า"),
            new Entry("kc.kayitDurumu", "สถานะการบันทึก"),
            new Entry("kc.aralik", "ช่วงที่แสดง"),
            new Entry(
                "kc.sureNot",
                "สูงสุด 24 ชั่วโมงล่าสุดและ 128 ช่วง ไฟล์ที่ยังเปิดอยู่ยังไม่ได้ยืนยัน สรุปในโทรศัพท์อัปเดตประมาณทุก 5 นาที"
            )
        )),
        new Entry("zh", Bundles.of(
            new Entry("kc.baslik", "录像记录"),
            new Entry(
                "kc.not",
                "有文件：存在已完成的录像及其时间信息。没有画面或画面无法验证，并不代表没有发生事件。"
            ),
            new Entry("kc.algilama", "此版本没有自动检测。我们无法断言没有发生事件。"),
            new Entry(
                "kc.veriNot",
                "有读数：在定期观测中至少读到了一个车辆数值；并非所有传感器的完整记录。"
            ),
            new Entry("kc.sinir", "由于存档上限，仅显示最新的时段。"),
            new Entry("kc.guncelleme", "最近更新"),
            new Entry(
                "kc.eski",
                "此记录已过时。之后的情况没有信息。"
            ),
            new Entry("kc.bos", "暂无记录信息。"),
            new Entry("kc.goruntu", "画面"),
            new Entry("kc.veri", "车辆数据"),
            new Entry("kc.detay", "时段详情"),
            new Entry("kc.daha", "显示更多"),
            new Entry("kc.saat", "最近 {n} 小时"),
            new Entry("kc.dosya", "有文件"),
            new Entry("kc.silindi", "文件已不在车上"),
            new Entry("kc.yok", "录像当时已关闭"),
            new Entry("kc.belirsiz", "未验证"),
            new Entry("kc.var", "有读数"),
            new Entry("kc.kayitDurumu", "录像状态"),
            new Entry("kc.aralik", "显示的时段"),
            new Entry(
                "kc.sureNot",
                "最多显示最近 24 小时和 128 个时段。尚未关闭的文件暂不验证。手机摘要约每 5 分钟更新一次。"
            )
        ))
    );

    /**
     * Returns the whole table keyed by locale code, not a single bundle. Choosing the locale and
     * then the key is left to the caller.
     */
    @Override
    public final Map getTranslations() {
        // TEXTS is declared as Object, so this cast is the only place its type is checked. If
        // Bundles.of ever returned something other than a Map, the ClassCastException would come
        // from each call here rather than from class loading. The raw Map gives callers no key or
        // value types, so they must cast what they read. The same TEXTS object is returned on
        // every call. Any change a caller makes through it, if the map allows one, is seen by
        // every later caller and by every instance.
        return (Map) TEXTS;
    }
}
