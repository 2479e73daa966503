/*
 * GL shader that redraws a 4:3 camera frame either as a straight crop or as a fisheye-style
 * panorama, blended by a uniform. The vertex stage passes texture coordinates plus the texture
 * matrix's origin and axes. The fragment stage computes a lookup point for each pixel and paints
 * black outside the frame. A ShaderUniformWriter holds the projection settings and the six uniform
 * locations.
 */
package app.recording;

import livekit.org.webrtc.YoldasShaderCizici;

public final class PanoramaShader extends YoldasShaderCizici {
    public final ShaderUniformWriter config;

    public PanoramaShader() {
        this(createWriter());
    }

    private PanoramaShader(ShaderUniformWriter writer) {
        // At the screen centre with yd_ufuk at 0, phi and h are 0 and the ray is (0,0,1). Theta
        // and r are then 0, so the flat and panorama points are both (0.5,0.5). A ray 90 degrees
        // off axis gives r = 1. The length guard avoids dividing by zero on the axis. yd_yakin
        // divides several terms, so it must be nonzero.
        super("\nvarying vec2 tc;\nvarying vec2 yd_o;\nvarying vec2 yd_x;\nvarying vec2 yd_y;\nattribute vec4 in_pos;\nattribute vec4 in_tc;\nuniform mat4 tex_mat;\nvoid main() {\n  gl_Position = in_pos;\n  tc = in_tc.xy;\n  yd_o = (tex_mat * vec4(0.0, 0.0, 0.0, 1.0)).xy;\n  yd_x = (tex_mat * vec4(1.0, 0.0, 0.0, 0.0)).xy;\n  yd_y = (tex_mat * vec4(0.0, 1.0, 0.0, 0.0)).xy;\n}\n", "\n#ifdef GL_FRAGMENT_PRECISION_HIGH\nprecision highp float;\n#endif\nvarying vec2 yd_o;\nvarying vec2 yd_x;\nvarying vec2 yd_y;\nuniform float yd_oran;\nuniform float yd_yakin;\nuniform float yd_ufuk;\nuniform float yd_duz;\nuniform float yd_ayna;\nuniform float yd_aci;\nvoid main() {\n  float x = tc.x;\n  float y = 1.0 - tc.y;\n  float kaynak = 4.0 / 3.0;\n  vec2 s = yd_oran >= kaynak ? vec2(1.0 / yd_yakin, kaynak / yd_oran / yd_yakin) : vec2(yd_oran / kaynak / yd_yakin, 1.0 / yd_yakin);\n  vec2 duz = vec2(0.5 + (x - 0.5) * s.x, 0.5 + (y - 0.5) * s.y - yd_ufuk * 0.5);\n  float aci = yd_aci / yd_yakin;\n  float phi = (x - 0.5) * aci;\n  float h = (0.5 - y) * aci / yd_oran + yd_ufuk;\n  vec3 isin = normalize(vec3(sin(phi), h, cos(phi)));\n  float teta = acos(clamp(isin.z, -1.0, 1.0));\n  float r = teta / 1.5707963;\n  // atan(0, 0) GLSL'de tan\u0131ms\u0131z: optik eksende y\u00f6n yoktur, nokta merkezdir.\n  float yanUzun = length(isin.xy);\n  vec2 yonV = yanUzun > 0.000001 ? isin.xy / yanUzun : vec2(0.0, 0.0);\n  vec2 pano = vec2(0.5 + yonV.x * r * 0.5, 0.5 - yonV.y * r * 0.5 * kaynak);\n  vec2 k = mix(duz, pano, clamp(yd_duz, 0.0, 1.0));\n  if (yd_ayna > 0.5) k.x = 1.0 - k.x;\n  if (k.x < 0.0 || k.x > 1.0 || k.y < 0.0 || k.y > 1.0) {\n    gl_FragColor = vec4(0.0, 0.0, 0.0, 1.0);\n    return;\n  }\n  gl_FragColor = sample(yd_o + k.x * yd_x + (1.0 - k.y) * yd_y);\n}\n", writer);
        this.config = writer;
    }

    private static ShaderUniformWriter createWriter() {
        ShaderUniformWriter writer = new ShaderUniformWriter();
        // Defaults are near 1, result 0, correction 1 and no mirror. The six locations match the
        // six yd_ uniforms.
        writer.settings = new ProjectionSettings(1.0f, 0.0f, 1.0f, false);
        writer.uniformLocations = new int[6];
        return writer;
    }
}
