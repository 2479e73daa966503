package app.enginesound;

import java.util.Set;

/** Bilinen harita ve navigasyon uygulamalarinin paketleri ile paylasilan durum akisi. */
public abstract class MapAppConstants
{

    public static final kotlinx.coroutines.flow.MutableStateFlow scope = app.state.A_2.b(null);

    public static final kotlinx.coroutines.flow.StateFlow scopeHolder = kotlinx.coroutines.flow.FlowKt.asStateFlow(MapAppConstants.scope);
    /** The state pusher's name for [scopeHolder]: the map app's last route notification (RoutingMessage or null). */
    public static final kotlinx.coroutines.flow.StateFlow capsulState = scopeHolder;

    /**
     * Exact package names only; any other map app is not recognized unless added here.
     */
    public static final Set MAP_PACKAGES = B3.m_2.x0(new String[] { "com.google.android.apps.maps", "app.revanced.android.apps.maps", "com.waze", "ru.yandex.yandexnavi", "ru.yandex.yandexmaps"});

}
