/*
 * Holds one ComposableLambda, defaultButton, built once in the static initializer by wrapping
 * ButtonLabelLambdas.puanHowButton under its own group key.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class DefaultPalette {

    public static final ComposableLambda defaultButton;

    static {
        ButtonLabelLambdas puanHowButtonLambda = ButtonLabelLambdas.puanHowButton;
        defaultButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(-627778692, false, puanHowButtonLambda);
    }
}
