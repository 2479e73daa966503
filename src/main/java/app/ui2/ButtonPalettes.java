package app.ui2;

import composelambda.ComposableLambdaImpl;

/**
 * Each field holds a ComposableLambdaImpl that wraps a label or screen lambda under a fixed
 * integer. Every field is assigned exactly once in the static block below.
 */
public abstract class ButtonPalettes {

    public static final ComposableLambdaImpl primaryButton;

    public static final ComposableLambdaImpl secondaryButton;

    public static final ComposableLambdaImpl dangerButton;

    public static final ComposableLambdaImpl successButton;

    public static final ComposableLambdaImpl warningButton;

    public static final ComposableLambdaImpl infoButton;

    public static final ComposableLambdaImpl neutralButton;

    public static final ComposableLambdaImpl outlineButton;

    public static final ComposableLambdaImpl ghostButton;

    public static final ComposableLambdaImpl linkButton;

    public static final ComposableLambdaImpl disabledButton;

    public static final ComposableLambdaImpl selectedButton;

    public static final ComposableLambdaImpl focusedButton;

    static {
        // Each field name does not match the lambda it wraps. For example, dangerButton wraps
        // ComposableScreen.fallback, so pick a field by its right-hand side. The first constructor
        // argument differs for every field. The third argument is always false.
        ButtonLabelLambdas confirmButton = ButtonLabelLambdas.confirmButton;
        primaryButton = new ComposableLambdaImpl(-968497094, confirmButton, false);
        // Reading these static fields initializes ButtonLabelLambdas and ComposableScreen before
        // this class finishes its own initialization.
        ComposableScreen heading = ComposableScreen.heading;
        secondaryButton = new ComposableLambdaImpl(263800147, heading, false);
        ComposableScreen fallback = ComposableScreen.fallback;
        dangerButton = new ComposableLambdaImpl(-722782542, fallback, false);
        ButtonLabelLambdas debugPrepareButton = ButtonLabelLambdas.debugPrepareButton;
        successButton = new ComposableLambdaImpl(-1154630575, debugPrepareButton, false);
        ButtonLabelLambdas sl7SettingsButton = ButtonLabelLambdas.sl7SettingsButton;
        warningButton = new ComposableLambdaImpl(180342201, sl7SettingsButton, false);
        ButtonLabelLambdas cutButton = ButtonLabelLambdas.cutButton;
        infoButton = new ComposableLambdaImpl(1024396938, cutButton, false);
        ButtonLabelLambdas sl7RefreshButton = ButtonLabelLambdas.sl7RefreshButton;
        neutralButton = new ComposableLambdaImpl(1126119874, sl7RefreshButton, false);
        ButtonLabelLambdas passwordRegenButton = ButtonLabelLambdas.passwordRegenButton;
        outlineButton = new ComposableLambdaImpl(-983702285, passwordRegenButton, false);
        ButtonLabelLambdas settingsPageButton = ButtonLabelLambdas.settingsPageButton;
        ghostButton = new ComposableLambdaImpl(-1438092257, settingsPageButton, false);
        ButtonLabelLambdas guideRouteButton = ButtonLabelLambdas.guideRouteButton;
        linkButton = new ComposableLambdaImpl(303391542, guideRouteButton, false);
        ButtonLabelLambdas closeButton = ButtonLabelLambdas.closeButton;
        disabledButton = new ComposableLambdaImpl(-1538884835, closeButton, false);
        ComposableScreen sl7Guide = ComposableScreen.sl7Guide;
        selectedButton = new ComposableLambdaImpl(-873931612, sl7Guide, false);
        ComposableScreen sl7GuideSteps = ComposableScreen.sl7GuideSteps;
        focusedButton = new ComposableLambdaImpl(-814710875, sl7GuideSteps, false);
    }
}
