package app.commands;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Nine shared lambdas, created once when the class loads. Each wraps a different PanelFactory.
 * Every assignment reads only its own factory, so no field depends on another.
 */
public abstract class MenuConstants {
   public static final ComposableLambda menuA;
   public static final ComposableLambda menuB;
   public static final ComposableLambda menuC;
   public static final ComposableLambda menuD;
   public static final ComposableLambda menuE;
   public static final ComposableLambda menuF;
   public static final ComposableLambda menuG;
   public static final ComposableLambda menuH;
   public static final ComposableLambda menuI;

   static {
      PanelFactory factory = PanelFactory.dialogTrue;
      menuA = new ComposableLambdaImpl(1953020498, false, factory);
      factory = PanelFactory.dialogFalse;
      menuB = new ComposableLambdaImpl(-656046863, false, factory);
      factory = PanelFactory.sheetQ;
      menuC = new ComposableLambdaImpl(1700381136, false, factory);
      factory = PanelFactory.sheetA;
      menuD = new ComposableLambdaImpl(-238158161, false, factory);
      factory = PanelFactory.sheetE;
      menuE = new ComposableLambdaImpl(-1819250491, false, factory);
      factory = PanelFactory.sheetF;
      menuF = new ComposableLambdaImpl(537177508, false, factory);
      factory = PanelFactory.sheetK;
      menuG = new ComposableLambdaImpl(-1401361789, false, factory);
      factory = PanelFactory.sheetI;
      menuH = new ComposableLambdaImpl(955066210, false, factory);
      factory = PanelFactory.sheetM;
      menuI = new ComposableLambdaImpl(-983473087, false, factory);
   }
}
