/*
 * Holds seventeen Compose lambdas, each created once at class load as an untracked
 * ComposableLambdaImpl. Each one wraps either a ComposableLambdas button body or a
 * TextLabelComposable label under a fixed integer key. Keeping them in static fields lets every
 * caller share the same instance instead of allocating a new one on each composition.
 */
package app.automation2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Only the third argument decides what a field renders; dialogLambda, for one, wraps the
 * BAGGAGE_CONFIRM label rather than a dialog.
 */
public abstract class ComposableLambdaCacheA {
    /**
     * The first argument is the key Compose uses for this lambda's group, and false marks the
     * lambda as not tracked.
     */
    public static final ComposableLambda actionLambda = new ComposableLambdaImpl(2072294127, false, ComposableLambdas.onayButonu);
    public static final ComposableLambda stateLambda = new ComposableLambdaImpl(569195821, false, ComposableLambdas.vazgecBolumButonu);
    public static final ComposableLambda dialogLambda = new ComposableLambdaImpl(754679655, false, TextLabelComposable.BAGGAGE_CONFIRM);
    public static final ComposableLambda listLambda = new ComposableLambdaImpl(-1628736038, false, ComposableLambdas.denemeButonu);
    public static final ComposableLambda headerLambda = new ComposableLambdaImpl(1835577624, false, ComposableLambdas.vazgecTaslakButonu);
    public static final ComposableLambda footerLambda = new ComposableLambdaImpl(-424196526, false, TextLabelComposable.REAL_LABEL);
    public static final ComposableLambda rowLambda = new ComposableLambdaImpl(-1113215589, false, ComposableLambdas.kartSilButonu);
    public static final ComposableLambda cardLambda = new ComposableLambdaImpl(-1943869223, false, ComposableLambdas.vazgecAltButonu);
    public static final ComposableLambda chipLambda = new ComposableLambdaImpl(506650740, false, TextLabelComposable.DELETE_LABEL);
    public static final ComposableLambda toggleLambda = new ComposableLambdaImpl(-434166189, false, ComposableLambdas.yeniTaslakButonu);
    public static final ComposableLambda sheetLambda = new ComposableLambdaImpl(1323460949, false, ComposableLambdas.vazgecButonu);
    public static final ComposableLambda tabLambda = new ComposableLambdaImpl(1167375706, false, TextLabelComposable.DRAFT_TITLE);
    public static final ComposableLambda badgeLambda = new ComposableLambdaImpl(-101294373, false, TextLabelComposable.DRAFT_CHANGES);
    public static final ComposableLambda iconLambda = new ComposableLambdaImpl(-844318313, false, ComposableLambdas.taslakSilButonu);
    public static final ComposableLambda menuLambda = new ComposableLambdaImpl(-1429089963, false, ComposableLambdas.vazgecMetinButonu);
    public static final ComposableLambda titleLambda = new ComposableLambdaImpl(-1413509072, false, TextLabelComposable.CANCEL_LABEL);
    public static final ComposableLambda subtitleLambda = new ComposableLambdaImpl(-1705894897, false, TextLabelComposable.DELETE_CONFIRM);
}
