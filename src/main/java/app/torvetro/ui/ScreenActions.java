/*
 * Drawer callbacks bound to a DrawerMenu, one per index. They show the current tab, call the
 * navigator or dispatcher with localized titles and singleton content, open an entry by id, set
 * screen content on navState, or close the drawer and raise a dashboard flag.
 */
package app.torvetro.ui;

import app.input.MediaUtilsKt;
import app.sync.CloudSync;
import app.torvetro.ui2.CarControlScreensKt;
import app.torvetro.ui2.DashboardComponents;

public final class ScreenActions implements kotlin.jvm.functions.Function0<Object> {
    public final int index;
    public final DrawerMenu state;

    public ScreenActions(DrawerMenu drawerMenu, int i) {
        this.index = i;
        this.state = drawerMenu;
    }

    @Override
    public final Object invoke() {
        int i = index;
        DrawerMenu drawerMenu = this.state;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                // Only this branch returns something other than Unit: the current tab value
                // itself.
                return drawerMenu.navState.currentTab();
            case 1:
                drawerMenu.navigator.invoke(MediaUtilsKt.localize("kr.toplu"), ComposableSingletons.ButtonLambda);
                return unit;
            case 2:
                drawerMenu.openById("bydKayitlar");
                return unit;
            case 3:
                drawerMenu.dispatcher.invoke(MediaUtilsKt.localize("ay.s.algila"), ComposableSingletons.lambdaJ);
                return unit;
            case 4:
                CarControlScreensKt.setScreenContent(drawerMenu.navState);
                return unit;
            case 5:
                drawerMenu.navigator.invoke(MediaUtilsKt.localize("ay.s.guvenliyer"), ComposableSingletons.lambdaM);
                return unit;
            case 6:
                DashboardComponents.setComposeContent(drawerMenu.navState);
                return unit;
            // Reached by index 7 and any unlisted value; the drawer is closed before the flag is
            // set.
            default:
                drawerMenu.onClose.invoke();
                kotlinx.coroutines.flow.MutableStateFlow stateHolder = CloudSync.dashboardSettings;
                Boolean bool = Boolean.TRUE;
                // getClass() throws NullPointerException if the flow field is null, so a missing
                // flow fails before setValue runs.
                stateHolder.getClass();
                stateHolder.setValue(bool);
                return unit;
        }
    }
}
