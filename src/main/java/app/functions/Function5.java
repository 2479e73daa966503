/*
 * Five-argument callback with typed Integer, String, Modifier, Composer and Integer parameters,
 * extending kotlin.Function through the import.
 */
package app.functions;

import kotlin.Function;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public interface Function5 extends Function
{
    Object invoke(Integer p1, String p2, androidx.compose.ui.Modifier p3, Composer p4, Integer p5);
}
