package app.commands;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Created once when the class loads and shared by every reader.
 */
public abstract class LabelConstants {
   public static final ComposableLambda label;

   static {
      PanelFactory factory = PanelFactory.sheetB;
      label = new ComposableLambdaImpl(-363445497, false, factory);
   }
}
