# Per-call slot choices where the default name table or the written order is not enough.
# key "file:line of the call" -> {argname: slot}; '__pos__': {arg index: slot}; '__insert__': {slot: text};
# '__bypass__': the call asks for an immediate disk write (recordEvent's bypassDiskOverride).
OVR = {
 'app/automation/HttpLogFacade.kt:43': {'kod': 4, 'neden': 5, 'komutTuru': 7, 'mesaj': 8},
 'app/trip/TripMergeCache.kt:45': {'neden': 4, 'olayKimlik': 7, 'ozet': 8},
 'app/torvetro/arac/byd/CamKontrolu.kt:202': {'kategori': 2, 'olay': 1, 'sonuc': 3, 'veri': 7, 'ozet': 8},
 'app/dashboard/FrameMetricsListener.kt:155': {'kind': 1, 'surface': 2, 'severity': 3, 'appPackage': 7, 'message': 8},
 'app/sync/DevirManager.kt:99': {'status': 4, 'code': 5},
 'app/screens/InstallFlow.kt:71': {'mesaj': 6},
 'app/screens/InstallFlow.kt:107': {'mesaj': 6},
 'app/screens/InstallFlow.kt:90': {'mesaj': 6},
 'app/dial/CrashReportHandler.kt:45': {'key': 5, 'modul': 7, 'mesaj': 8},
 'app/dial/CrashReportHandler.kt:50': {'key': 5, 'modul': 7, 'mesaj': 8, 'hemen': 12, '__bypass__': True},
 'app/dial/CommunityGuard.kt:40': {'__pos__': {0: 1, 1: 3, 2: 7, 3: 8}, '__insert__': {2: '"uygulama"'}},
 'app/dial/CommunityGuard.kt:105': {'__pos__': {0: 1, 1: 3, 2: 7, 3: 8}, '__insert__': {2: '"uygulama"'}},
 'app/telemetry/Sl7Telemetry.kt:108': {'reason': 7, 'stage': 5, 'note': 8},
 'app/actions/SimDataUsage.kt:163': {'deger': 7},
 'app/support/AdbReadinessCheck.kt:119': {'parcaId': 2, 'seviye': 3, 'sonuc': 7, 'veri': 8, 'foreground': 9, 'cooldownMs': 10},
}
