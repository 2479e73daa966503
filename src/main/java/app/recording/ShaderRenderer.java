/*
 * GL drawer, built on YoldasShaderCizici, that samples a texture through a radial lens-style
 * remap, optional horizontal and vertical flips and an elliptical or rounded-rectangle mask. The
 * constructor passes the vertex and fragment sources with a ShaderUniformSetter, then gives that
 * setter a starting Transform and space for the uniform locations.
 */
package app.recording;

import livekit.org.webrtc.YoldasShaderCizici;

public final class ShaderRenderer extends YoldasShaderCizici {

    public final ShaderUniformSetter uniformSetter;

    public ShaderRenderer() {
        this(new ShaderUniformSetter());
    }

    private ShaderRenderer(ShaderUniformSetter shaderUniformSetter) {
        // The vertex shader turns tex_mat into an origin yd_o and axes yd_x and yd_y, so samples
        // land at yd_o + k.x*yd_x + (1-k.y)*yd_y. yerel maps tc into the yd_bolge region, with xy
        // as offset and zw as size, and y flipped. When yd_guc exceeds 0.0001, the point is pushed
        // radially by atan(u, yd_odak)*yd_ters and scaled by yd_zoom. That result is blended with
        // the plain point by yd_guc clamped to 0..1. A yd_yatay or yd_dikey above 0.5 mirrors x or
        // y, and points outside 0..1 draw black. yd_kapsam gives per-pixel coverage over yd_alan:
        // an ellipse with about one pixel of soft edge when yd_kose is negative, otherwise a
        // rounded rectangle of radius yd_kose. The colour is premultiplied by that coverage.
        super("\nvarying vec2 tc;\nvarying vec2 yd_o;\nvarying vec2 yd_x;\nvarying vec2 yd_y;\nattribute vec4 in_pos;\nattribute vec4 in_tc;\nuniform mat4 tex_mat;\nvoid main() {\n  gl_Position = in_pos;\n  tc = in_tc.xy;\n  yd_o = (tex_mat * vec4(0.0, 0.0, 0.0, 1.0)).xy;\n  yd_x = (tex_mat * vec4(1.0, 0.0, 0.0, 0.0)).xy;\n  yd_y = (tex_mat * vec4(0.0, 1.0, 0.0, 0.0)).xy;\n}\n",
                "\n#ifdef GL_FRAGMENT_PRECISION_HIGH\nprecision highp float;\n#endif\nvarying vec2 yd_o;\nvarying vec2 yd_x;\nvarying vec2 yd_y;\nuniform vec4 yd_bolge;\nuniform float yd_guc;\nuniform float yd_odak;\nuniform float yd_ters;\nuniform float yd_zoom;\nuniform float yd_yatay;\nuniform float yd_dikey;\nuniform vec2 yd_alan;\nuniform float yd_kose;\nfloat yd_kapsam() {\n  vec2 yari = yd_alan * 0.5;\n  vec2 p = gl_FragCoord.xy - yari;\n  if (yd_kose < 0.0) {\n    float d = length(p / yari);\n    float kenar = 1.0 / max(min(yari.x, yari.y), 1.0);\n    return 1.0 - smoothstep(1.0 - kenar, 1.0, d);\n  }\n  vec2 q = abs(p) - (yari - vec2(yd_kose));\n  float d = length(max(q, 0.0)) + min(max(q.x, q.y), 0.0) - yd_kose;\n  return clamp(0.5 - d, 0.0, 1.0);\n}\nvoid main() {\n  float yd_k = yd_kapsam();\n  vec2 yerel = yd_bolge.xy + vec2(tc.x, 1.0 - tc.y) * yd_bolge.zw;\n  vec2 k = yerel;\n  if (yd_guc > 0.0001) {\n    vec2 p = (yerel - vec2(0.5, 0.5)) * 2.0;\n    float u = length(p);\n    vec2 yon = u > 0.0001 ? p / u : vec2(0.0, 0.0);\n    float r = atan(u, yd_odak) * yd_ters;\n    k = mix(yerel, vec2(0.5, 0.5) + yon * r * 0.5 * yd_zoom, clamp(yd_guc, 0.0, 1.0));\n  }\n  if (yd_yatay > 0.5) k.x = 1.0 - k.x;\n  if (yd_dikey > 0.5) k.y = 1.0 - k.y;\n  if (k.x < 0.0 || k.x > 1.0 || k.y < 0.0 || k.y > 1.0) {\n    gl_FragColor = vec4(0.0, 0.0, 0.0, yd_k);\n    return;\n  }\n  vec4 renk = sample(yd_o + k.x * yd_x + (1.0 - k.y) * yd_y);\n  gl_FragColor = vec4(renk.rgb * yd_k, yd_k);\n}\n",
                shaderUniformSetter);
        // The starting region 0,0,1,1 spans the whole texture, and both flip flags are off.
        shaderUniformSetter.uniformState = new Transform(new Region(0.0f, 0.0f, 1.0f, 1.0f), new CorrectionSettings(0.0f, 1.0f, 1.0f), false, false);
        // There are nine slots, one for each uniform the fragment shader declares, from yd_bolge
        // through yd_kose.
        shaderUniformSetter.uniformLocations = new int[9];
        this.uniformSetter = shaderUniformSetter;
    }
}
