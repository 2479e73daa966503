/*
 * Holds KeyedLambda instances built once during class initialization, each from a fixed key and a
 * content object from AppDispatchers or CameraSettings.
 */
package app.climate.theme;

import lambdas.KeyedLambda;

public abstract class IconPresets {
    public static final KeyedLambda primaryStyle;
    public static final KeyedLambda secondaryStyle;
    public static final KeyedLambda accentStyle;

    static {
        // The steps run in order inside one static block, so every field is set before any field
        // can be read.
        AppDispatchers appDispatchers = AppDispatchers.primaryContent;
        primaryStyle = new KeyedLambda(-1682318619, appDispatchers, false);
        CameraSettings cameraSettings = CameraSettings.spareContent;
        new KeyedLambda(1047594248, cameraSettings, false);
        CameraSettings cameraSettings2 = CameraSettings.secondaryContent;
        secondaryStyle = new KeyedLambda(668206784, cameraSettings2, false);
        CameraSettings cameraSettings3 = CameraSettings.accentContent;
        accentStyle = new KeyedLambda(2018722243, cameraSettings3, false);
    }
}
