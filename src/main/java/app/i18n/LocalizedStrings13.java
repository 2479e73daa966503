package app.i18n;

import java.util.Map;

/**
 * Yerelleştirilmiş metinler: dil kodu → anahtar → metin.
 */
public final class LocalizedStrings13 implements TranslationSource {
    /**
     * This instance is created during class initialization, and static fields initialize in
     * textual order, so it exists before translations below is assigned. No constructor or
     * instance initializer reads translations today, so nothing observes that gap. If you add one
     * that does, it will see null for this instance. Either keep that logic out of construction or
     * move this declaration below translations.
     */
    public static final LocalizedStrings13 instance = new LocalizedStrings13();

    /**
     * The unchecked suppression covers the generic cast from Object below, which javac cannot
     * verify. The other name is not a javac warning, and javac ignores names it does not
     * recognise. It only matters to tools that do.
     */
    @SuppressWarnings({"unchecked", "DataFlowIssue"})
    @Override
    public final Map<String, Map<String, String>> getTranslations() {
        // The cast is checked at run time only against the erased type Map. If translations is
        // ever not a Map, this line throws ClassCastException. If it is a Map whose keys or values
        // are of another type, nothing fails here. The error surfaces later as a
        // ClassCastException in whichever caller first reads a key or value as a String or an
        // inner Map. Every call returns the same reference stored in translations, not a copy, so
        // callers of this method and direct readers of the public field share one object.
        return (Map<String, Map<String, String>>) translations;
    }

    /**
     * The outer keys are bare ISO 639-1 language codes with no region or script part. There are
     * thirteen: tr, en, de, pt, pl, ar, ko, nl, es, fr, ru, th and zh. Each language block defines
     * the same 25 keys, all under the ky. prefix. When you add a key, add it to all thirteen
     * blocks. When you rename one, rename it in every block, or the languages will no longer offer
     * the same set of entries.
     */
    public static final Object translations = B3.D_2.N(
            new A3.h_2("tr", B3.D_2.N(
                            new A3.h_2("ky.yolculuklar", "Yolculuklar"), new A3.h_2("ky.sarjlar", "Şarjlar"),
                            new A3.h_2("ky.olaylar", "Olaylar"), new A3.h_2("ky.olayAciklama", "Kilit, kapı, bagaj, park ve şarj değişiklikleri. Araç açıkken görülür, en fazla {n} olay saklanır."),
                            new A3.h_2("ky.olayYok", "Henüz olay yok. Kilit, kapı, bagaj, park ve şarj değişiklikleri burada görünür."),
                            new A3.h_2("ky.sarjAciklama", "Şarj bitince kaydedilir. Eklenen enerji bataryada kalan enerjiden hesaplanır. En fazla {n} oturum saklanır."),
                            new A3.h_2("ky.sarjYok", "Henüz şarj kaydı yok. Şarj bitince burada görünür."),
                            new A3.h_2("ky.sure", "Süre"), new A3.h_2("ky.eklenen", "Eklenen"), new A3.h_2("ky.tur", "Tür"),
                            new A3.h_2("ky.aracUyurken", "araç uyurken"), new A3.h_2("ky.kilitlendi", "Araç kilitlendi"), new A3.h_2("ky.kilidiAcildi", "Kilit açıldı"),
                            new A3.h_2("ky.acildi", "{ne} açıldı"), new A3.h_2("ky.kapandi", "{ne} kapandı"), new A3.h_2("ky.parkEdildi", "Park edildi"),
                            new A3.h_2("ky.yolaCikildi", "Yola çıkıldı"), new A3.h_2("ky.kabloCikarildi", "Şarj kablosu çıkarıldı"),
                            new A3.h_2("ky.kabloAc", "AC şarj kablosu takıldı"), new A3.h_2("ky.kabloDc", "DC şarj kablosu takıldı"),
                            new A3.h_2("ky.disariEnerji", "Araç dışarıya enerji veriyor (V2L)"), new A3.h_2("ky.sarjBasladi", "Şarj başladı"),
                            new A3.h_2("ky.sarjTamamlandi", "Şarj tamamlandı"), new A3.h_2("ky.sarjDurdu", "Şarj durdu"), new A3.h_2("ky.sarjPlanlandi", "Şarj planlandı")
                    )),
            new A3.h_2("en", B3.D_2.N(
                            new A3.h_2("ky.yolculuklar", "Trips"), new A3.h_2("ky.sarjlar", "Charging"),
                            new A3.h_2("ky.olaylar", "Activity"), new A3.h_2("ky.olayAciklama", "Lock, door, boot, parking and charging changes. Seen while the car is on; up to {n} events are kept."),
                            new A3.h_2("ky.olayYok", "No activity yet. Lock, door, boot, parking and charging changes show up here."),
                            new A3.h_2("ky.sarjAciklama", "Saved when charging ends. Energy added comes from the energy left in the battery. Up to {n} sessions are kept."),
                            new A3.h_2("ky.sarjYok", "No charging sessions yet. They show up here when charging ends."),
                            new A3.h_2("ky.sure", "Duration"), new A3.h_2("ky.eklenen", "Added"), new A3.h_2("ky.tur", "Type"),
                            new A3.h_2("ky.aracUyurken", "while the car slept"), new A3.h_2("ky.kilitlendi", "Car locked"), new A3.h_2("ky.kilidiAcildi", "Car unlocked"),
                            new A3.h_2("ky.acildi", "{ne} opened"), new A3.h_2("ky.kapandi", "{ne} closed"), new A3.h_2("ky.parkEdildi", "Parked"),
                            new A3.h_2("ky.yolaCikildi", "Drove off"), new A3.h_2("ky.kabloCikarildi", "Charging cable unplugged"),
                            new A3.h_2("ky.kabloAc", "AC charging cable plugged in"), new A3.h_2("ky.kabloDc", "DC charging cable plugged in"),
                            new A3.h_2("ky.disariEnerji", "Car is supplying power (V2L)"), new A3.h_2("ky.sarjBasladi", "Charging started"),
                            new A3.h_2("ky.sarjTamamlandi", "Charging complete"), new A3.h_2("ky.sarjDurdu", "Charging stopped"), new A3.h_2("ky.sarjPlanlandi", "Charging scheduled")
                    )),
            new A3.h_2("de", B3.D_2.N(
                            new A3.h_2("ky.yolculuklar", "Fahrten"), new A3.h_2("ky.sarjlar", "Laden"),
                            new A3.h_2("ky.olaylar", "Ereignisse"), new A3.h_2("ky.olayAciklama", "Änderungen an Schloss, Türen, Kofferraum, Parken und Laden. Erfasst, solange das Auto an ist; bis zu {n} Ereignisse werden gespeichert."),
                            new A3.h_2("ky.olayYok", "Noch keine Ereignisse. Änderungen an Schloss, Türen, Kofferraum, Parken und Laden erscheinen hier."),
                            new A3.h_2("ky.sarjAciklama", "Wird am Ende des Ladens gespeichert. Die geladene Energie stammt aus der Restenergie der Batterie. Bis zu {n} Ladevorgänge werden gespeichert."),
                            new A3.h_2("ky.sarjYok", "Noch keine Ladevorgänge. Sie erscheinen hier, wenn das Laden endet."),
                            new A3.h_2("ky.sure", "Dauer"), new A3.h_2("ky.eklenen", "Geladen"), new A3.h_2("ky.tur", "Art"),
                            new A3.h_2("ky.aracUyurken", "während das Auto schlief"), new A3.h_2("ky.kilitlendi", "Auto verriegelt"), new A3.h_2("ky.kilidiAcildi", "Auto entriegelt"),
                            new A3.h_2("ky.acildi", "{ne} geöffnet"), new A3.h_2("ky.kapandi", "{ne} geschlossen"), new A3.h_2("ky.parkEdildi", "Geparkt"),
                            new A3.h_2("ky.yolaCikildi", "Losgefahren"), new A3.h_2("ky.kabloCikarildi", "Ladekabel abgezogen"),
                            new A3.h_2("ky.kabloAc", "AC-Ladekabel eingesteckt"), new A3.h_2("ky.kabloDc", "DC-Ladekabel eingesteckt"),
                            new A3.h_2("ky.disariEnerji", "Auto gibt Strom ab (V2L)"), new A3.h_2("ky.sarjBasladi", "Laden gestartet"),
                            new A3.h_2("ky.sarjTamamlandi", "Laden abgeschlossen"), new A3.h_2("ky.sarjDurdu", "Laden gestoppt"), new A3.h_2("ky.sarjPlanlandi", "Laden geplant")
                    )),
            new A3.h_2("pt", B3.D_2.N(
                            new A3.h_2("ky.yolculuklar", "Viagens"), new A3.h_2("ky.sarjlar", "Recargas"),
                            new A3.h_2("ky.olaylar", "Atividade"), new A3.h_2("ky.olayAciklama", "Mudanças de trava, portas, porta-malas, estacionamento e recarga. Registradas com o carro ligado; até {n} eventos são guardados."),
                            new A3.h_2("ky.olayYok", "Nenhuma atividade ainda. Mudanças de trava, portas, porta-malas, estacionamento e recarga aparecem aqui."),
                            new A3.h_2("ky.sarjAciklama", "Salva quando a recarga termina. A energia adicionada vem da energia restante na bateria. Até {n} recargas são guardadas."),
                            new A3.h_2("ky.sarjYok", "Nenhuma recarga ainda. Elas aparecem aqui quando a recarga termina."),
                            new A3.h_2("ky.sure", "Duração"), new A3.h_2("ky.eklenen", "Adicionado"), new A3.h_2("ky.tur", "Tipo"),
                            new A3.h_2("ky.aracUyurken", "com o carro em repouso"), new A3.h_2("ky.kilitlendi", "Carro travado"), new A3.h_2("ky.kilidiAcildi", "Carro destravado"),
                            new A3.h_2("ky.acildi", "{ne}: aberto"), new A3.h_2("ky.kapandi", "{ne}: fechado"), new A3.h_2("ky.parkEdildi", "Estacionado"),
                            new A3.h_2("ky.yolaCikildi", "Saiu dirigindo"), new A3.h_2("ky.kabloCikarildi", "Cabo de recarga desconectado"),
                            new A3.h_2("ky.kabloAc", "Cabo de recarga AC conectado"), new A3.h_2("ky.kabloDc", "Cabo de recarga DC conectado"),
                            new A3.h_2("ky.disariEnerji", "Carro fornecendo energia (V2L)"), new A3.h_2("ky.sarjBasladi", "Recarga iniciada"),
                            new A3.h_2("ky.sarjTamamlandi", "Recarga concluída"), new A3.h_2("ky.sarjDurdu", "Recarga interrompida"), new A3.h_2("ky.sarjPlanlandi", "Recarga agendada")
                    )),
            new A3.h_2("pl", B3.D_2.N(
                            new A3.h_2("ky.yolculuklar", "Podróże"), new A3.h_2("ky.sarjlar", "Ładowania"),
                            new A3.h_2("ky.olaylar", "Zdarzenia"), new A3.h_2("ky.olayAciklama", "Zmiany zamka, drzwi, bagażnika, parkowania i ładowania. Rejestrowane przy włączonym aucie; przechowywanych jest do {n} zdarzeń."),
                            new A3.h_2("ky.olayYok", "Brak zdarzeń. Tu pojawiają się zmiany zamka, drzwi, bagażnika, parkowania i ładowania."),
                            new A3.h_2("ky.sarjAciklama", "Zapisywane po zakończeniu ładowania. Dodana energia pochodzi z energii pozostałej w baterii. Przechowywanych jest do {n} sesji."),
                            new A3.h_2("ky.sarjYok", "Brak sesji ładowania. Pojawią się tu po zakończeniu ładowania."),
                            new A3.h_2("ky.sure", "Czas"), new A3.h_2("ky.eklenen", "Dodano"), new A3.h_2("ky.tur", "Rodzaj"),
                            new A3.h_2("ky.aracUyurken", "gdy auto spało"), new A3.h_2("ky.kilitlendi", "Auto zamknięte"), new A3.h_2("ky.kilidiAcildi", "Auto otwarte"),
                            new A3.h_2("ky.acildi", "{ne}: otwarte"), new A3.h_2("ky.kapandi", "{ne}: zamknięte"), new A3.h_2("ky.parkEdildi", "Zaparkowano"),
                            new A3.h_2("ky.yolaCikildi", "Ruszono"), new A3.h_2("ky.kabloCikarildi", "Odłączono kabel ładowania"),
                            new A3.h_2("ky.kabloAc", "Podłączono kabel ładowania AC"), new A3.h_2("ky.kabloDc", "Podłączono kabel ładowania DC"),
                            new A3.h_2("ky.disariEnerji", "Auto oddaje energię (V2L)"), new A3.h_2("ky.sarjBasladi", "Ładowanie rozpoczęte"),
                            new A3.h_2("ky.sarjTamamlandi", "Ładowanie zakończone"), new A3.h_2("ky.sarjDurdu", "Ładowanie przerwane"), new A3.h_2("ky.sarjPlanlandi", "Ładowanie zaplanowane")
                    )),
            new A3.h_2("ar", B3.D_2.N(
                            new A3.h_2("ky.yolculuklar", "الرحلات"), new A3.h_2("ky.sarjlar", "الشحن"),
                            new A3.h_2("ky.olaylar", "الأحداث"), new A3.h_2("ky.olayAciklama", "تغييرات القفل والأبواب والصندوق والوقوف والشحن. تُسجّل والسيارة تعمل؛ يُحفظ حتى {n} حدث."),
                            new A3.h_2("ky.olayYok", "لا توجد أحداث بعد. تظهر هنا تغييرات القفل والأبواب والصندوق والوقوف والشحن."),
                            new A3.h_2("ky.sarjAciklama", "تُحفظ عند انتهاء الشحن. تُحسب الطاقة المضافة من الطاقة المتبقية في البطارية. يُحفظ حتى {n} جلسة."),
                            new A3.h_2("ky.sarjYok", "لا توجد جلسات شحن بعد. تظهر هنا عند انتهاء الشحن."),
                            new A3.h_2("ky.sure", "المدة"), new A3.h_2("ky.eklenen", "المضاف"), new A3.h_2("ky.tur", "النوع"),
                            new A3.h_2("ky.aracUyurken", "أثناء سكون السيارة"), new A3.h_2("ky.kilitlendi", "تم قفل السيارة"), new A3.h_2("ky.kilidiAcildi", "تم فتح القفل"),
                            new A3.h_2("ky.acildi", "فُتح {ne}"), new A3.h_2("ky.kapandi", "أُغلق {ne}"), new A3.h_2("ky.parkEdildi", "تم الوقوف"),
                            new A3.h_2("ky.yolaCikildi", "انطلقت السيارة"), new A3.h_2("ky.kabloCikarildi", "فُصل كابل الشحن"),
                            new A3.h_2("ky.kabloAc", "وُصل كابل شحن AC"), new A3.h_2("ky.kabloDc", "وُصل كابل شحن DC"),
                            new A3.h_2("ky.disariEnerji", "السيارة تزوّد الطاقة (V2L)"), new A3.h_2("ky.sarjBasladi", "بدأ الشحن"),
                            new A3.h_2("ky.sarjTamamlandi", "اكتمل الشحن"), new A3.h_2("ky.sarjDurdu", "توقف الشحن"), new A3.h_2("ky.sarjPlanlandi", "جُدول الشحن")
                    )),
            new A3.h_2("ko", B3.D_2.N(
                            new A3.h_2("ky.yolculuklar", "주행"), new A3.h_2("ky.sarjlar", "충전"),
                            new A3.h_2("ky.olaylar", "활동"), new A3.h_2("ky.olayAciklama", "잠금, 문, 트렁크, 주차, 충전 변화. 차량이 켜져 있을 때 기록되며 최대 {n}건까지 저장됩니다."),
                            new A3.h_2("ky.olayYok", "아직 활동이 없습니다. 잠금, 문, 트렁크, 주차, 충전 변화가 여기에 표시됩니다."),
                            new A3.h_2("ky.sarjAciklama", "충전이 끝나면 저장됩니다. 충전량은 배터리 잔여 에너지로 계산합니다. 최대 {n}회까지 저장됩니다."),
                            new A3.h_2("ky.sarjYok", "아직 충전 기록이 없습니다. 충전이 끝나면 여기에 표시됩니다."),
                            new A3.h_2("ky.sure", "시간"), new A3.h_2("ky.eklenen", "충전량"), new A3.h_2("ky.tur", "방식"),
                            new A3.h_2("ky.aracUyurken", "차량 절전 중"), new A3.h_2("ky.kilitlendi", "차량 잠김"), new A3.h_2("ky.kilidiAcildi", "잠금 해제됨"),
                            new A3.h_2("ky.acildi", "{ne} 열림"), new A3.h_2("ky.kapandi", "{ne} 닫힘"), new A3.h_2("ky.parkEdildi", "주차함"),
                            new A3.h_2("ky.yolaCikildi", "출발함"), new A3.h_2("ky.kabloCikarildi", "충전 케이블 분리됨"),
                            new A3.h_2("ky.kabloAc", "AC 충전 케이블 연결됨"), new A3.h_2("ky.kabloDc", "DC 충전 케이블 연결됨"),
                            new A3.h_2("ky.disariEnerji", "차량이 전력 공급 중 (V2L)"), new A3.h_2("ky.sarjBasladi", "충전 시작"),
                            new A3.h_2("ky.sarjTamamlandi", "충전 완료"), new A3.h_2("ky.sarjDurdu", "충전 중단"), new A3.h_2("ky.sarjPlanlandi", "충전 예약됨")
                    )),
            new A3.h_2("nl", B3.D_2.N(
                            new A3.h_2("ky.yolculuklar", "Ritten"), new A3.h_2("ky.sarjlar", "Laden"),
                            new A3.h_2("ky.olaylar", "Activiteit"), new A3.h_2("ky.olayAciklama", "Wijzigingen bij slot, deuren, kofferbak, parkeren en laden. Te zien als de auto aan staat; er worden maximaal {n} gebeurtenissen bewaard."),
                            new A3.h_2("ky.olayYok", "Nog geen activiteit. Wijzigingen bij slot, deuren, kofferbak, parkeren en laden verschijnen hier."),
                            new A3.h_2("ky.sarjAciklama", "Wordt opgeslagen als het laden klaar is. De toegevoegde energie wordt berekend uit de energie die in de accu over is. Er worden maximaal {n} laadsessies bewaard."),
                            new A3.h_2("ky.sarjYok", "Nog geen laadsessies. Ze verschijnen hier als het laden klaar is."),
                            new A3.h_2("ky.sure", "Duur"), new A3.h_2("ky.eklenen", "Toegevoegd"), new A3.h_2("ky.tur", "Type"),
                            new A3.h_2("ky.aracUyurken", "terwijl de auto sliep"), new A3.h_2("ky.kilitlendi", "Auto vergrendeld"), new A3.h_2("ky.kilidiAcildi", "Auto ontgrendeld"),
                            new A3.h_2("ky.acildi", "{ne} geopend"), new A3.h_2("ky.kapandi", "{ne} gesloten"), new A3.h_2("ky.parkEdildi", "Geparkeerd"),
                            new A3.h_2("ky.yolaCikildi", "Vertrokken"), new A3.h_2("ky.kabloCikarildi", "Laadkabel losgekoppeld"),
                            new A3.h_2("ky.kabloAc", "AC-laadkabel aangesloten"), new A3.h_2("ky.kabloDc", "DC-laadkabel aangesloten"),
                            new A3.h_2("ky.disariEnerji", "Auto levert stroom (V2L)"), new A3.h_2("ky.sarjBasladi", "Laden gestart"),
                            new A3.h_2("ky.sarjTamamlandi", "Laden voltooid"), new A3.h_2("ky.sarjDurdu", "Laden gestopt"), new A3.h_2("ky.sarjPlanlandi", "Laden gepland")
                    )),
            new A3.h_2("es", B3.D_2.N(
                            new A3.h_2("ky.yolculuklar", "Viajes"), new A3.h_2("ky.sarjlar", "Cargas"),
                            new A3.h_2("ky.olaylar", "Eventos"), new A3.h_2("ky.olayAciklama", "Cambios de cierre, puertas, maletero, aparcamiento y carga. Se registran con el coche encendido; se guardan hasta {n} eventos."),
                            new A3.h_2("ky.olayYok", "Aún no hay eventos. Aquí aparecen los cambios de cierre, puertas, maletero, aparcamiento y carga."),
                            new A3.h_2("ky.sarjAciklama", "Se guarda al terminar la carga. La energía añadida se calcula a partir de la energía que queda en la batería. Se guardan hasta {n} sesiones."),
                            new A3.h_2("ky.sarjYok", "Aún no hay cargas registradas. Aparecen aquí al terminar la carga."),
                            new A3.h_2("ky.sure", "Duración"), new A3.h_2("ky.eklenen", "Añadida"), new A3.h_2("ky.tur", "Tipo"),
                            new A3.h_2("ky.aracUyurken", "con el coche en reposo"), new A3.h_2("ky.kilitlendi", "Coche bloqueado"), new A3.h_2("ky.kilidiAcildi", "Coche desbloqueado"),
                            new A3.h_2("ky.acildi", "{ne}: abierto"), new A3.h_2("ky.kapandi", "{ne}: cerrado"), new A3.h_2("ky.parkEdildi", "Aparcado"),
                            new A3.h_2("ky.yolaCikildi", "En marcha"), new A3.h_2("ky.kabloCikarildi", "Cable de carga desconectado"),
                            new A3.h_2("ky.kabloAc", "Cable de carga AC conectado"), new A3.h_2("ky.kabloDc", "Cable de carga DC conectado"),
                            new A3.h_2("ky.disariEnerji", "El coche está suministrando energía (V2L)"), new A3.h_2("ky.sarjBasladi", "Carga iniciada"),
                            new A3.h_2("ky.sarjTamamlandi", "Carga completada"), new A3.h_2("ky.sarjDurdu", "Carga detenida"), new A3.h_2("ky.sarjPlanlandi", "Carga programada")
                    )),
            new A3.h_2("fr", B3.D_2.N(
                            new A3.h_2("ky.yolculuklar", "Trajets"), new A3.h_2("ky.sarjlar", "Recharges"),
                            new A3.h_2("ky.olaylar", "Événements"), new A3.h_2("ky.olayAciklama", "Changements de verrouillage, portes, coffre, stationnement et recharge. Relevés voiture allumée ; jusqu’à {n} événements conservés."),
                            new A3.h_2("ky.olayYok", "Aucun événement pour l’instant. Les changements de verrouillage, portes, coffre, stationnement et recharge s’affichent ici."),
                            new A3.h_2("ky.sarjAciklama", "Enregistré à la fin de la recharge. L’énergie ajoutée est calculée à partir de l’énergie restante dans la batterie. Jusqu’à {n} sessions conservées."),
                            new A3.h_2("ky.sarjYok", "Aucune recharge enregistrée pour l’instant. Elles s’affichent ici à la fin de la recharge."),
                            new A3.h_2("ky.sure", "Durée"), new A3.h_2("ky.eklenen", "Ajoutée"), new A3.h_2("ky.tur", "Type"),
                            new A3.h_2("ky.aracUyurken", "pendant la veille de la voiture"), new A3.h_2("ky.kilitlendi", "Voiture verrouillée"), new A3.h_2("ky.kilidiAcildi", "Voiture déverrouillée"),
                            new A3.h_2("ky.acildi", "{ne} : ouverture"), new A3.h_2("ky.kapandi", "{ne} : fermeture"), new A3.h_2("ky.parkEdildi", "Stationnée"),
                            new A3.h_2("ky.yolaCikildi", "Départ"), new A3.h_2("ky.kabloCikarildi", "Câble de recharge débranché"),
                            new A3.h_2("ky.kabloAc", "Câble de recharge AC branché"), new A3.h_2("ky.kabloDc", "Câble de recharge DC branché"),
                            new A3.h_2("ky.disariEnerji", "La voiture fournit de l’énergie (V2L)"), new A3.h_2("ky.sarjBasladi", "Recharge commencée"),
                            new A3.h_2("ky.sarjTamamlandi", "Recharge terminée"), new A3.h_2("ky.sarjDurdu", "Recharge arrêtée"), new A3.h_2("ky.sarjPlanlandi", "Recharge programmée")
                    )),
            new A3.h_2("ru", B3.D_2.N(
                            new A3.h_2("ky.yolculuklar", "Поездки"), new A3.h_2("ky.sarjlar", "Зарядки"),
                            new A3.h_2("ky.olaylar", "События"), new A3.h_2("ky.olayAciklama", "Изменения замка, дверей, багажника, парковки и зарядки. Фиксируются при включённом автомобиле; хранится до {n} событий."),
                            new A3.h_2("ky.olayYok", "Событий пока нет. Здесь появляются изменения замка, дверей, багажника, парковки и зарядки."),
                            new A3.h_2("ky.sarjAciklama", "Сохраняется после окончания зарядки. Добавленная энергия рассчитывается по остатку энергии в батарее. Хранится до {n} сеансов."),
                            new A3.h_2("ky.sarjYok", "Зарядок пока нет. Они появятся здесь после окончания зарядки."),
                            new A3.h_2("ky.sure", "Длительность"), new A3.h_2("ky.eklenen", "Добавлено"), new A3.h_2("ky.tur", "Тип"),
                            new A3.h_2("ky.aracUyurken", "пока автомобиль спал"), new A3.h_2("ky.kilitlendi", "Автомобиль заблокирован"), new A3.h_2("ky.kilidiAcildi", "Автомобиль разблокирован"),
                            new A3.h_2("ky.acildi", "{ne}: открыто"), new A3.h_2("ky.kapandi", "{ne}: закрыто"), new A3.h_2("ky.parkEdildi", "Припаркован"),
                            new A3.h_2("ky.yolaCikildi", "Начало поездки"), new A3.h_2("ky.kabloCikarildi", "Зарядный кабель отключён"),
                            new A3.h_2("ky.kabloAc", "Подключён кабель зарядки AC"), new A3.h_2("ky.kabloDc", "Подключён кабель зарядки DC"),
                            new A3.h_2("ky.disariEnerji", "Автомобиль отдаёт энергию (V2L)"), new A3.h_2("ky.sarjBasladi", "Зарядка началась"),
                            new A3.h_2("ky.sarjTamamlandi", "Зарядка завершена"), new A3.h_2("ky.sarjDurdu", "Зарядка остановлена"), new A3.h_2("ky.sarjPlanlandi", "Зарядка запланирована")
                    )),
            new A3.h_2("th", B3.D_2.N(
                            new A3.h_2("ky.yolculuklar", "ทริป"), new A3.h_2("ky.sarjlar", "การชาร์จ"),
                            new A3.h_2("ky.olaylar", "เหตุการณ์"), new A3.h_2("ky.olayAciklama", "การเปลี่ยนแปลงของล็อก ประตู ประตูท้าย การจอด และการชาร์จ บันทึกขณะรถเปิดอยู่ เก็บไว้สูงสุด {n} เหตุการณ์"),
                            new A3.h_2("ky.olayYok", "ยังไม่มีเหตุการณ์ การเปลี่ยนแปลงของล็อก ประตู ประตูท้าย การจอด และการชาร์จจะแสดงที่นี่"),
                            new A3.h_2("ky.sarjAciklama", "บันทึกเมื่อชาร์จเสร็จ พลังงานที่เพิ่มคำนวณจากพลังงานที่เหลือในแบตเตอรี่ เก็บไว้สูงสุด {n} ครั้ง"),
                            new A3.h_2("ky.sarjYok", "ยังไม่มีบันทึกการชาร์จ จะแสดงที่นี่เมื่อชาร์จเสร็จ"),
                            new A3.h_2("ky.sure", "ระยะเวลา"), new A3.h_2("ky.eklenen", "เพิ่มขึ้น"), new A3.h_2("ky.tur", "ประเภท"),
                            new A3.h_2("ky.aracUyurken", "ขณะรถพักเครื่อง"), new A3.h_2("ky.kilitlendi", "ล็อกรถแล้ว"), new A3.h_2("ky.kilidiAcildi", "ปลดล็อกแล้ว"),
                            new A3.h_2("ky.acildi", "{ne} เปิดแล้ว"), new A3.h_2("ky.kapandi", "{ne} ปิดแล้ว"), new A3.h_2("ky.parkEdildi", "จอดแล้ว"),
                            new A3.h_2("ky.yolaCikildi", "ออกเดินทางแล้ว"), new A3.h_2("ky.kabloCikarildi", "ถอดสายชาร์จแล้ว"),
                            new A3.h_2("ky.kabloAc", "เสียบสายชาร์จ AC แล้ว"), new A3.h_2("ky.kabloDc", "เสียบสายชาร์จ DC แล้ว"),
                            new A3.h_2("ky.disariEnerji", "รถกำลังจ่ายไฟออกภายนอก (V2L)"), new A3.h_2("ky.sarjBasladi", "เริ่มชาร์จแล้ว"),
                            new A3.h_2("ky.sarjTamamlandi", "ชาร์จเสร็จแล้ว"), new A3.h_2("ky.sarjDurdu", "หยุดชาร์จแล้ว"), new A3.h_2("ky.sarjPlanlandi", "ตั้งเวลาชาร์จแล้ว")
                    )),
            new A3.h_2("zh", B3.D_2.N(
                            new A3.h_2("ky.yolculuklar", "行程"), new A3.h_2("ky.sarjlar", "充电"),
                            new A3.h_2("ky.olaylar", "动态"), new A3.h_2("ky.olayAciklama", "上锁、车门、后备箱、驻车和充电的变化。车辆上电时记录；最多保留 {n} 条。"),
                            new A3.h_2("ky.olayYok", "暂无动态。上锁、车门、后备箱、驻车和充电的变化会显示在这里。"),
                            new A3.h_2("ky.sarjAciklama", "充电结束时记录。充入电量根据电池剩余电量计算。最多保留 {n} 次。"),
                            new A3.h_2("ky.sarjYok", "暂无充电记录。充电结束后会显示在这里。"),
                            new A3.h_2("ky.sure", "时长"), new A3.h_2("ky.eklenen", "充入"), new A3.h_2("ky.tur", "类型"),
                            new A3.h_2("ky.aracUyurken", "车辆休眠时"), new A3.h_2("ky.kilitlendi", "车辆已上锁"), new A3.h_2("ky.kilidiAcildi", "已解锁"),
                            new A3.h_2("ky.acildi", "{ne}已打开"), new A3.h_2("ky.kapandi", "{ne}已关闭"), new A3.h_2("ky.parkEdildi", "已驻车"),
                            new A3.h_2("ky.yolaCikildi", "已出发"), new A3.h_2("ky.kabloCikarildi", "充电枪已拔出"),
                            new A3.h_2("ky.kabloAc", "交流充电枪已插入"), new A3.h_2("ky.kabloDc", "直流充电枪已插入"),
                            new A3.h_2("ky.disariEnerji", "车辆正在对外放电（V2L）"), new A3.h_2("ky.sarjBasladi", "充电已开始"),
                            new A3.h_2("ky.sarjTamamlandi", "充电已完成"), new A3.h_2("ky.sarjDurdu", "充电已停止"), new A3.h_2("ky.sarjPlanlandi", "已预约充电")
                    ))
    );
}
