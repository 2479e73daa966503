/*
 * Holds thirteen static ComposableLambda constants, each built once in the static initializer by
 * wrapping a shared lambda singleton from ButtonLabelLambdas or ComposableScreen in a
 * ComposableLambdaImpl. The field names describe button styles, but what each one renders comes
 * only from the singleton it wraps. For example, dangerButton wraps ComposableScreen.fallback and
 * disabledButton wraps ButtonLabelLambdas.closeButton. The JVM runs the static block before the
 * first access to any field.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Declared abstract and has only static members, so it cannot be instantiated and is used only
 * through its fields.
 */
public abstract class ButtonPalettes {

    public static final ComposableLambda primaryButton;

    public static final ComposableLambda secondaryButton;

    public static final ComposableLambda dangerButton;

    public static final ComposableLambda successButton;

    public static final ComposableLambda warningButton;

    public static final ComposableLambda infoButton;

    public static final ComposableLambda neutralButton;

    public static final ComposableLambda outlineButton;

    public static final ComposableLambda ghostButton;

    public static final ComposableLambda linkButton;

    public static final ComposableLambda disabledButton;

    public static final ComposableLambda selectedButton;

    public static final ComposableLambda focusedButton;

    static {
        // Each pair of lines reads one singleton and wraps it. The int argument is the lambda's
        // group key, each field has its own, and the false argument leaves the wrapper untracked.
        // Changing a key changes the identity Compose gives that lambda.
        ButtonLabelLambdas confirmButton = ButtonLabelLambdas.confirmButton;
        primaryButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(-968497094, false, confirmButton);
        ComposableScreen heading = ComposableScreen.heading;
        secondaryButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(263800147, false, heading);
        ComposableScreen fallback = ComposableScreen.fallback;
        dangerButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(-722782542, false, fallback);
        ButtonLabelLambdas debugPrepareButton = ButtonLabelLambdas.debugPrepareButton;
        successButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1154630575, false, debugPrepareButton);
        ButtonLabelLambdas sl7SettingsButton = ButtonLabelLambdas.sl7SettingsButton;
        warningButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(180342201, false, sl7SettingsButton);
        ButtonLabelLambdas cutButton = ButtonLabelLambdas.cutButton;
        infoButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(1024396938, false, cutButton);
        ButtonLabelLambdas sl7RefreshButton = ButtonLabelLambdas.sl7RefreshButton;
        neutralButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(1126119874, false, sl7RefreshButton);
        ButtonLabelLambdas passwordRegenButton = ButtonLabelLambdas.passwordRegenButton;
        outlineButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(-983702285, false, passwordRegenButton);
        ButtonLabelLambdas settingsPageButton = ButtonLabelLambdas.settingsPageButton;
        ghostButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1438092257, false, settingsPageButton);
        ButtonLabelLambdas guideRouteButton = ButtonLabelLambdas.guideRouteButton;
        linkButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(303391542, false, guideRouteButton);
        ButtonLabelLambdas closeButton = ButtonLabelLambdas.closeButton;
        disabledButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1538884835, false, closeButton);
        ComposableScreen sl7Guide = ComposableScreen.sl7Guide;
        selectedButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(-873931612, false, sl7Guide);
        ComposableScreen sl7GuideSteps = ComposableScreen.sl7GuideSteps;
        focusedButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(-814710875, false, sl7GuideSteps);
    }
}
