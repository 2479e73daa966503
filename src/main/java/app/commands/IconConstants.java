package app.commands;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Created once when the class loads and shared by every reader.
 */
public abstract class IconConstants {
   public static final ComposableLambda icon;

   static {
      PanelFactory factory = PanelFactory.isiklarPanel;
      icon = new ComposableLambdaImpl(-1094477539, false, factory);
   }
}
