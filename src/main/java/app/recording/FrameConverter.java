/*
 * Holds the GL resources for converting and drawing WebRTC video frames. These are three texture
 * frame buffers with three matching texture ids, a frame drawer and a YUV converter, plus the
 * layout config and Handler passed in.
 */
package app.recording;

import android.opengl.Matrix;
import android.os.Handler;

import livekit.org.webrtc.GlRectDrawer;
import livekit.org.webrtc.GlTextureFrameBuffer;
import livekit.org.webrtc.VideoFrameDrawer;
import livekit.org.webrtc.YuvConverter;

public final class FrameConverter {

    public final LayoutConfig layoutConfig;

    public final Handler handler;

    public final GlTextureFrameBuffer[] frameBuffers;

    public final int[] textures;
    public final VideoFrameDrawer frameDrawer;
    public final YuvConverter yuvConverter;
    /**
     * The constructor leaves this null, so code must assign it before drawing.
     */
    public GlRectDrawer drawer;

    /**
     * volatile so that a release flagged on one thread is seen by threads that check it later.
     */
    public volatile boolean released;
    public final float[] identityMatrix;

    public FrameConverter(LayoutConfig layoutConfig, Handler handler) {
        this.layoutConfig = layoutConfig;
        this.handler = handler;
        this.frameBuffers = new GlTextureFrameBuffer[3];
        this.textures = new int[3];
        this.frameDrawer = new VideoFrameDrawer();
        this.yuvConverter = new YuvConverter();
        float[] fArr = new float[16];
        // setIdentityM fills the 16-element, column-major array with a 4x4 identity matrix.
        Matrix.setIdentityM(fArr, 0);
        this.identityMatrix = fArr;
    }
}
