package app.byd.ui;

/**
 * Each entry pairs a fixed int with one shared preset lambda from ButtonContent or ActionLambda,
 * plus the flag false. Entries are built at class load and hold the same preset instances
 * referenced elsewhere.
 */
public abstract class ButtonStyleTable {
    public static final S.a_2 styleA = new S.a_2(-146188624, ButtonContent.returnToCar, false);
    /**
     * The ActionLambda presets used here are the device report, user name, password and fuel
     * report labels.
     */
    public static final S.a_2 styleB = new S.a_2(-2093309307, ActionLambda.deviceReportAction, false);
    public static final S.a_2 styleC = new S.a_2(-88122789, ButtonContent.saveModel, false);
    public static final S.a_2 styleD = new S.a_2(746694621, ButtonContent.deleteLocal, false);
    public static final S.a_2 styleE = new S.a_2(857403725, ButtonContent.emailLogin, false);
    public static final S.a_2 styleF = new S.a_2(-1090687437, ActionLambda.userNameAction, false);
    public static final S.a_2 styleG = new S.a_2(1817507370, ActionLambda.passwordAction, false);
    public static final S.a_2 styleH = new S.a_2(-36987155, ButtonContent.loginButton, false);
    public static final S.a_2 styleI = new S.a_2(1865454410, ButtonContent.createAccount, false);
    public static final S.a_2 styleJ = new S.a_2(-1176015978, ButtonContent.qrBack, false);
    public static final S.a_2 styleK = new S.a_2(-2139353820, ButtonContent.confirmOpen, false);
    public static final S.a_2 styleL = new S.a_2(-2011800273, ButtonContent.confirmUndo, false);
    public static final S.a_2 styleM = new S.a_2(1571115915, ButtonContent.restoreBackup, false);
    public static final S.a_2 styleN = new S.a_2(-1907530366, ButtonContent.deleteServer, false);
    public static final S.a_2 styleO = new S.a_2(-2009150853, ButtonContent.logout, false);
    public static final S.a_2 styleP = new S.a_2(-1802316117, ButtonContent.deleteButton, false);
    public static final S.a_2 styleQ = new S.a_2(94663341, ButtonContent.cancel, false);
    public static final S.a_2 styleR = new S.a_2(-889789134, ActionLambda.fuelReportAction, false);
}
