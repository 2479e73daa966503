/*
 * Holds the camera position names as a single shared constant list.
 */
package app.transfer;

import java.util.List;

public abstract class CameraPositions {

    public static final List CAMERA_POSITIONS = B3.q.U(new String[]{"arka", "sol", "sag", "on"});
}
