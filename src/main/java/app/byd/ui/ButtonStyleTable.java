/*
 * Static table of composable lambdas. Each one wraps a shared ButtonContent or ActionLambda
 * instance under its own group key, with tracking off. All eighteen are built when the class
 * initializes, so touching any one field creates them all.
 */
package app.byd.ui;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonStyleTable {
    public static final ComposableLambda styleA = new ComposableLambdaImpl(-146188624, false, ButtonContent.returnToCar);
    /**
     * styleB, styleF, styleG and styleR wrap ActionLambda variants 2, 3, 4 and 1. They compose the
     * labels for the keys "bl.donanim", "bl.kullaniciAdi", "bl.parola" and "bl.silSoru".
     */
    public static final ComposableLambda styleB = new ComposableLambdaImpl(-2093309307, false, ActionLambda.deviceReportAction);
    public static final ComposableLambda styleC = new ComposableLambdaImpl(-88122789, false, ButtonContent.saveModel);
    public static final ComposableLambda styleD = new ComposableLambdaImpl(746694621, false, ButtonContent.deleteLocal);
    public static final ComposableLambda styleE = new ComposableLambdaImpl(857403725, false, ButtonContent.emailLogin);
    public static final ComposableLambda styleF = new ComposableLambdaImpl(-1090687437, false, ActionLambda.userNameAction);
    public static final ComposableLambda styleG = new ComposableLambdaImpl(1817507370, false, ActionLambda.passwordAction);
    public static final ComposableLambda styleH = new ComposableLambdaImpl(-36987155, false, ButtonContent.loginButton);
    public static final ComposableLambda styleI = new ComposableLambdaImpl(1865454410, false, ButtonContent.createAccount);
    public static final ComposableLambda styleJ = new ComposableLambdaImpl(-1176015978, false, ButtonContent.qrBack);
    public static final ComposableLambda styleK = new ComposableLambdaImpl(-2139353820, false, ButtonContent.confirmOpen);
    public static final ComposableLambda styleL = new ComposableLambdaImpl(-2011800273, false, ButtonContent.confirmUndo);
    public static final ComposableLambda styleM = new ComposableLambdaImpl(1571115915, false, ButtonContent.restoreBackup);
    public static final ComposableLambda styleN = new ComposableLambdaImpl(-1907530366, false, ButtonContent.deleteServer);
    public static final ComposableLambda styleO = new ComposableLambdaImpl(-2009150853, false, ButtonContent.logout);
    public static final ComposableLambda styleP = new ComposableLambdaImpl(-1802316117, false, ButtonContent.deleteButton);
    /**
     * buttonContent below copies this reference. Static fields initialize in textual order, so
     * buttonContent must stay declared after styleQ, or it would read null.
     */
    public static final ComposableLambda styleQ = new ComposableLambdaImpl(94663341, false, ButtonContent.cancel);
    public static final ComposableLambda styleR = new ComposableLambdaImpl(-889789134, false, ActionLambda.fuelReportAction);
    /** The plain text button's label (DashboardSectionContent kind 5): the cancel preset, "genel.vazgec". */
    public static final ComposableLambda buttonContent = styleQ;
}
