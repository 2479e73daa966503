package app.ui2;

import composelambda.ComposableLambdaImpl;

/**
 * Holds one lambda that wraps ButtonLabelLambdas.puanHowButton under a fixed integer.
 */
public abstract class DefaultPalette {

    public static final ComposableLambdaImpl defaultButton;

    static {
        ButtonLabelLambdas puanHowButtonLambda = ButtonLabelLambdas.puanHowButton;
        defaultButton = new ComposableLambdaImpl(-627778692, puanHowButtonLambda, false);
    }
}
