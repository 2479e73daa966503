package app.commands;

import composable.ComposableLambda;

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
      menuA = new ComposableLambda(1953020498, factory, false);
      factory = PanelFactory.dialogFalse;
      menuB = new ComposableLambda(-656046863, factory, false);
      factory = PanelFactory.sheetQ;
      menuC = new ComposableLambda(1700381136, factory, false);
      factory = PanelFactory.sheetA;
      menuD = new ComposableLambda(-238158161, factory, false);
      factory = PanelFactory.sheetE;
      menuE = new ComposableLambda(-1819250491, factory, false);
      factory = PanelFactory.sheetF;
      menuF = new ComposableLambda(537177508, factory, false);
      factory = PanelFactory.sheetK;
      menuG = new ComposableLambda(-1401361789, factory, false);
      factory = PanelFactory.sheetI;
      menuH = new ComposableLambda(955066210, factory, false);
      factory = PanelFactory.sheetM;
      menuI = new ComposableLambda(-983473087, factory, false);
   }
}
