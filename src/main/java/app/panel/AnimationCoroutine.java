package app.panel;

import java.util.Collections;
import java.util.List;

/**
 * The shared empty item list that ScanFilesCoroutine reads before it fills its states (the scan
 * starts from no items).
 */
public final class AnimationCoroutine {
    public static final List items = Collections.emptyList();

    private AnimationCoroutine() {
    }
}
