/*
 * Holds twelve untracked ComposableLambdaImpl instances created once at class load. Eight wrap
 * button bodies from ComposableLambdas. Four wrap the HTTP_ADDRESS, HTTP_BODY, HTTP_HEADER_NAME
 * and HTTP_HEADER_VALUE labels of TextLabelComposable.
 */
package app.automation2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * The field names do not match what each field wraps; sliderLambda, for example, holds
 * ComposableLambdas.artiButonu. Pick a field by its third constructor argument.
 */
public abstract class ComposableLambdaCacheD {
    public static final ComposableLambda menuItemLambda = new ComposableLambdaImpl(-697203875, false, ComposableLambdas.eksiButonu);
    public static final ComposableLambda sliderLambda = new ComposableLambdaImpl(-790327020, false, ComposableLambdas.artiButonu);
    public static final ComposableLambda switchLambda = new ComposableLambdaImpl(2098796870, false, TextLabelComposable.HTTP_ADDRESS);
    public static final ComposableLambda checkboxLambda = new ComposableLambdaImpl(2101206817, false, TextLabelComposable.HTTP_BODY);
    public static final ComposableLambda radioLambda = new ComposableLambdaImpl(531224935, false, TextLabelComposable.HTTP_HEADER_NAME);
    public static final ComposableLambda buttonLambda = new ComposableLambdaImpl(-1936932898, false, TextLabelComposable.HTTP_HEADER_VALUE);
    public static final ComposableLambda textFieldLambda = new ComposableLambdaImpl(-1780857014, false, ComposableLambdas.silButonuAlt);
    public static final ComposableLambda progressLambda = new ComposableLambdaImpl(61108894, false, ComposableLambdas.httpBaslikEkleButonu);
    public static final ComposableLambda dropdownLambda = new ComposableLambdaImpl(229098852, false, ComposableLambdas.sureEkleButonu);
    public static final ComposableLambda avatarLambda = new ComposableLambdaImpl(1269278032, false, ComposableLambdas.silButonuKart);
    public static final ComposableLambda tooltipLambda = new ComposableLambdaImpl(125813325, false, ComposableLambdas.birakEkleButonu);
    public static final ComposableLambda snackbarLambda = new ComposableLambdaImpl(-989374663, false, ComposableLambdas.silButonuOnay);
}
