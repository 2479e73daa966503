package livekit.org.webrtc;

/**
 * A GL drawer with the app's own vertex and fragment shaders. It sits in the webrtc package because
 * GlGenericDrawer is package-private there; the uniform values come from the Geri callbacks.
 */
public class YoldasShaderCizici extends GlGenericDrawer {

    public interface Geri {
        void yeniShader(GlShader s);

        void hazirla(GlShader s, float[] dokuMatrisi, int frameWidth, int frameHeight, int viewportWidth, int viewportHeight);
    }

    public YoldasShaderCizici(String vertexShader, String fragmentShader, final Geri geri) {
        super(vertexShader, fragmentShader, new GlGenericDrawer.ShaderCallbacks() {
            @Override
            public void onNewShader(GlShader shader) {
                geri.yeniShader(shader);
            }

            @Override
            public void onPrepareShader(GlShader shader, float[] texMatrix, int frameWidth, int frameHeight, int viewportWidth, int viewportHeight) {
                geri.hazirla(shader, texMatrix, frameWidth, frameHeight, viewportWidth, viewportHeight);
            }
        });
    }
}
