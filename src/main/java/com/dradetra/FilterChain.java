/*
 * Compiles and caches shader programs by name, and drives a list of render filters: it switches
 * which filter is bound and adds up their call counts. Shader sources are kept in a map keyed by
 * file name. getShader turns a logical name into a vertex and fragment file pair, takes each
 * source from that map or from the internal res/shaders folder, compiles the program and caches
 * the wrapper. Filters are registered with addFilter. Each frame then runs begin2, any number of
 * setFilter calls, and end2, which ends the active filter and collects render and draw counts.
 * dispose2 releases the cached shaders and the filters.
 */
package com.dradetra;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

public class FilterChain {
    /**
     * Shader source text keyed by file name, such as "texture.vsh"; filled by loadShaderSources
     * and read by getShader.
     */
    private ObjectMap<String, String> shaderSources;
    /**
     * Holds the last matrix passed to setProjection, which stores the caller's object itself, so
     * later edits to that object show here.
     */
    public Matrix4 projectionMatrix = new Matrix4();
    /**
     * The wrapper for "grayed", compiled up front in the constructor; it is the same object cached
     * in shaders under that name.
     */
    public ShaderWrapper grayedShader;
    /**
     * Registered filters in addFilter order; begin2, end2, setProjection and dispose2 walk items
     * up to size.
     */
    Array<Filter> filters = new Array<>(Filter.class);
    /**
     * Compiled shaders keyed by the logical name passed to getShader, not by file name.
     */
    public ObjectMap<String, ShaderWrapper> shaders = new ObjectMap<>();
    /**
     * The filter currently bound; at most one is active at a time, and only setFilter, endFilter
     * and end2 change it.
     */
    private Filter activeFilter;
    /**
     * renderCalls and drawCalls are zeroed in begin2 and summed from every filter in end2, so
     * between end2 and the next begin2 they hold that frame's totals.
     */
    public int renderCalls;
    public int drawCalls;

    public Filter pendingFilter;
    public FilterState filterState;

    public FilterChain() {
        // Sources must be loaded first because getShader reads shaderSources; the three calls
        // below then compile shaders eagerly, so a compile failure surfaces here as an
        // IllegalArgumentException.
        loadShaderSources();
        getShader("texture");
        getShader("alpha_test");
        grayedShader = getShader("grayed");
    }

    /**
     * Releases the active filter through unbind only, whereas end2 calls end; with no active
     * filter it does nothing.
     */
    public void endFilter() {
        if (activeFilter != null) {
            activeFilter.unbind();
            activeFilter = null;
        }
    }

    /**
     * Rebuilds the source map from scratch on each call. texture.vsh and text_shadow.vsh use
     * a_position without any matrix, while texture_mvp.vsh multiplies it by u_projTrans.
     */
    public void loadShaderSources() {
        shaderSources = new ObjectMap<>();
        String src = "attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nvarying vec4 v_color;\nvarying vec2 v_texCoords;\nvoid main(){\n    v_color = a_color;\n    v_color.a = a_color.a * (255.0/254.0);\n    v_texCoords = a_texCoord0;\n    gl_Position = a_position;\n}\n";
        shaderSources.put("texture.vsh", src);
        src = "#ifdef GL_ES\n#define LOWP lowp\nprecision mediump float;\n#else\n#define LOWP\n#endif\nvarying LOWP vec4 v_color;\nvarying vec2 v_texCoords;\nuniform sampler2D u_texture;\nvoid main(){\n    gl_FragColor = v_color * texture2D(u_texture, v_texCoords);\n}";
        shaderSources.put("texture.fsh", src);
        // Grayscale: RGB is replaced by one luma value weighted 0.2126, 0.7152 and 0.0722, and
        // alpha is kept; for example, pure red (1,0,0) becomes 0.2126 in all three channels.
        src = "#ifdef GL_ES\n#define LOWP lowp\nprecision mediump float;\n#else\n#define LOWP\n#endif\nvarying LOWP vec4 v_color;\nvarying vec2 v_texCoords;\nuniform sampler2D u_texture;\nvoid main(){\n    vec4 color = v_color*texture2D(u_texture, v_texCoords);\n    color.xyz = vec3(0.2126*color.r + 0.7152*color.g + 0.0722*color.b);\n    gl_FragColor = color;\n}";
        shaderSources.put("grayed.fsh", src);
        // Discards any texel whose texture alpha is at most 0.2 before tinting, so nearly
        // transparent pixels write nothing.
        src = "#ifdef GL_ES\n#define LOWP lowp\nprecision mediump float;\n#else\n#define LOWP\n#endif\nvarying LOWP vec4 v_color;\nvarying vec2 v_texCoords;\nuniform sampler2D u_texture;\nvoid main(){\n    vec4 texColor = texture2D(u_texture, v_texCoords);\n    if (texColor.a <= 0.2){\n        discard;\n    }\n    gl_FragColor = texColor*v_color;\n}";
        shaderSources.put("alpha_test.fsh", src);
        // Scales RGB to 90 percent; this file is also the fragment file getShader falls back on
        // for "dark" and "dark_mvp".
        src = "#ifdef GL_ES\n#define LOWP lowp\nprecision mediump float;\n#else\n#define LOWP\n#endif\nvarying LOWP vec4 v_color;\nvarying vec2 v_texCoords;\nuniform sampler2D u_texture;\nvoid main(){\n    vec4 color = v_color*texture2D(u_texture, v_texCoords);\n    color.r=0.9*color.r;color.g=0.9*color.g;color.b=0.9*color.b;\n    gl_FragColor = color;\n}";
        shaderSources.put("dark.fsh", src);
        src = "attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nuniform mat4 u_projTrans;\nvarying vec4 v_color;\nvarying vec2 v_texCoords;\n\nvoid main()\n{\n   v_color = a_color;\n   v_color.a = v_color.a * (255.0/254.0);\n   v_texCoords = a_texCoord0;\n   gl_Position =  u_projTrans * a_position;\n}\n";
        shaderSources.put("texture_mvp.vsh", src);
        // Replaces RGB with a constant dark gray while keeping the tinted alpha, so only the
        // sprite's shape shows; black_2.fsh holds the same code.
        src = "#ifdef GL_ES\n#define LOWP lowp\nprecision mediump float;\n#else\n#define LOWP\n#endif\nvarying LOWP vec4 v_color;\nvarying vec2 v_texCoords;\nuniform sampler2D u_texture;\nvoid main(){\n    vec4 color = v_color*texture2D(u_texture, v_texCoords);\n    color.xyz = vec3(0.1, 0.1, 0.1);\n    gl_FragColor = color;\n}";
        shaderSources.put("sketch.fsh", src);
        src = "#ifdef GL_ES\n#define LOWP lowp\nprecision mediump float;\n#else\n#define LOWP\n#endif\nvarying LOWP vec4 v_color;\nvarying vec2 v_texCoords;\nuniform sampler2D u_texture;\nvoid main(){\n    vec4 color = v_color*texture2D(u_texture, v_texCoords);\n    color.r=0.0*color.r;color.g=0.0*color.g;color.b=0.0*color.b;\n    gl_FragColor = color;\n}";
        shaderSources.put("black.fsh", src);
        src = "#ifdef GL_ES\n#define LOWP lowp\nprecision mediump float;\n#else\n#define LOWP\n#endif\nvarying LOWP vec4 v_color;\nvarying vec2 v_texCoords;\nuniform sampler2D u_texture;\nvoid main(){\n    vec4 color = v_color*texture2D(u_texture, v_texCoords);\n    color.r=255.0*color.r;color.g=0.0*color.g;color.b=0.0*color.b;\n    gl_FragColor = color;\n}";
        shaderSources.put("red.fsh", src);
        src = "#ifdef GL_ES\n#define LOWP lowp\nprecision mediump float;\n#else\n#define LOWP\n#endif\nvarying LOWP vec4 v_color;\nvarying vec2 v_texCoords;\nuniform sampler2D u_texture;\nvoid main(){\n    vec4 color = v_color*texture2D(u_texture, v_texCoords);\n    color.xyz = vec3(0.1, 0.1, 0.1);\n    gl_FragColor = color;\n}";
        shaderSources.put("black_2.fsh", src);
        src = "#ifdef GL_ES\n#define LOWP lowp\nprecision mediump float;\n#else\n#define LOWP\n#endif\nvarying LOWP vec4 v_color;\nvarying vec2 v_texCoords;\nuniform sampler2D u_texture;\nvoid main(){\n    vec4 color = v_color*texture2D(u_texture, v_texCoords);\n    color.xyz = vec3(255, 255, 255);\n    gl_FragColor = color;\n}";
        shaderSources.put("white_2.fsh", src);
        // factor is the sum of the sample's RGB. Above 1.0 the output is the text color plus the
        // effect color weighted by the inverse sample. Between 0 and 1 it is the effect color plus
        // the text color scaled by the inverse sample and by factor. At 0 it is the plain effect
        // color. Alpha is vertex alpha times texture alpha, and v_color's RGB is not used.
        src = "#ifdef GL_ES\n#define LOWP lowp\nprecision mediump float;\n#else\n#define LOWP\n#endif\nvarying LOWP vec4 v_color;\nvarying vec2 v_texCoords;\nuniform sampler2D u_texture;\nuniform vec4 u_effectColor;\nuniform vec4 u_textColor;\nvoid main(){\n    vec4 sample = texture2D(u_texture, v_texCoords);\n    float fontAlpha = sample.a;\n    float factor = sample.r +  sample.g + sample.b;\n    float outlineAlpha = sample.r;\n    if(factor > 1.0) {\n        gl_FragColor.rgb = u_textColor.rgb + u_effectColor.rgb * (1.0-sample.rgb);\n    } else {\n        if(factor > 0.0) {\n            gl_FragColor.rgb = u_effectColor.rgb + u_textColor.rgb * (1.0-sample.rgb) * factor;\n        } else {\n            gl_FragColor.rgb = u_effectColor.rgb;\n        }\n    }\n    gl_FragColor.a = v_color.a * fontAlpha;\n}";
        shaderSources.put("text_outline.fsh", src);
        // Adds u_offsetXY straight to gl_Position, so the shadow offset is in the same units as
        // a_position.
        src = "attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nvarying vec4 v_color;\nvarying vec2 v_texCoords;\nuniform vec2 u_offsetXY;\nvoid main(){\n    v_color = a_color;\n    v_color.a = a_color.a * (255.0/254.0);\n    v_texCoords = a_texCoord0;\n    gl_Position = a_position + vec4(u_offsetXY.x, u_offsetXY.y, 0.0, 0.0);\n}";
        shaderSources.put("text_shadow.vsh", src);
        // Shadow pass: RGB becomes u_effectColor's RGB, and alpha is the tinted texture alpha
        // times u_effectColor's alpha.
        src = "#ifdef GL_ES\n#define LOWP lowp\nprecision mediump float;\n#else\n#define LOWP\n#endif\nvarying LOWP vec4 v_color;\nvarying vec2 v_texCoords;\nuniform sampler2D u_texture;\nuniform vec4 u_effectColor;\nvoid main(){\n    vec4 color = v_color*texture2D(u_texture, v_texCoords);\n    color.rgb = u_effectColor.rgb;\n    color.a *= u_effectColor.a;\n    gl_FragColor = color;\n}";
        shaderSources.put("text_shadow.fsh", src);
    }

    /**
     * Starts a frame by zeroing the chain's totals and every filter's counters. If setFilter was
     * called after the last end2, that filter is begun again here.
     */
    public void begin2() {
        renderCalls = 0;
        drawCalls = 0;
        for (int i = 0; i < filters.size; ++i) {
            filters.items[i].reset();
        }
        if (activeFilter != null) {
            activeFilter.begin();
        }
    }


    /**
     * Ends and clears the active filter first, then adds each filter's render and draw counts to
     * the totals. Each filter is reset only after its counts are read, otherwise those counts
     * would be lost.
     */
    public void end2() {
        if (activeFilter != null) {
            activeFilter.end();
            activeFilter = null;
        }
        for (int i = 0; i < filters.size; ++i) {
            Filter filter = filters.items[i];
            renderCalls += filter.getRenderCalls();
            drawCalls += filter.getDrawCalls();
            filter.reset();
        }
    }


    /**
     * Switching unbinds the previous filter and begins the new one, while passing the already
     * active filter does nothing. The argument must not be null, since begin is called on it.
     */
    public void setFilter(Filter filter) {
        if (activeFilter != filter) {
            if (activeFilter != null) {
                activeFilter.unbind();
            }
            activeFilter = filter;
            filter.begin();
        }
    }

    /**
     * Returns the cached wrapper when one exists. Otherwise the name picks an index and the index
     * picks a vertex and fragment file; for example, "grayed_mvp" gives index 7, which means
     * texture_mvp.vsh with grayed.fsh. An unknown name reaches the default branch, frag becomes
     * null, and nothing is compiled or cached, so null is returned.
     */
    public ShaderWrapper getShader(String name) {
        ShaderWrapper wrapper = shaders.get(name);
        if (wrapper != null) {
            return wrapper;
        }
        int shaderIndex = -1;
        switch (name) {
            case "texture":
                shaderIndex = 1;
                break;
            case "grayed":
                shaderIndex = 0;
                break;
            case "alpha_test":
                shaderIndex = 2;
                break;
            case "sketch":
                shaderIndex = 5;
                break;
            case "text_shadow":
                shaderIndex = 13;
                break;
            case "black_2":
                shaderIndex = 10;
                break;
            case "red":
                shaderIndex = 9;
                break;
            case "dark":
                shaderIndex = 4;
                break;
            case "text_outline":
                shaderIndex = 12;
                break;
            case "hue_mvp":
                shaderIndex = 6;
                break;
            case "white_2":
                shaderIndex = 11;
                break;
            case "black_mvp":
                shaderIndex = 8;
                break;
            case "grayed_mvp":
                shaderIndex = 7;
                break;
            case "dark_mvp":
                shaderIndex = 3;
                break;
            default:
                break;
        }

        // dark.fsh stays the fragment file for indexes 3 and 4, which set only the vertex file;
        // the default case clears frag to mark an unknown name.
        String frag = "dark.fsh";
        String vert = null;
        switch (shaderIndex) {
            case 0:
                vert = "texture.vsh";
                frag = "grayed.fsh";
                break;
            case 1:
                vert = "texture.vsh";
                frag = "texture.fsh";
                break;
            case 2:
                vert = "texture.vsh";
                frag = "alpha_test.fsh";
                break;
            case 3:
                vert = "texture_mvp.vsh";
                break;
            case 4:
                vert = "texture.vsh";
                break;
            case 5:
                vert = "texture.vsh";
                frag = "sketch.fsh";
                break;
            case 6:
                vert = "texture_mvp.vsh";
                // hue.fsh is not among the built-in sources, so this fragment source is read from
                // res/shaders.
                frag = "hue.fsh";
                break;
            case 7:
                vert = "texture_mvp.vsh";
                frag = "grayed.fsh";
                break;
            case 8:
                vert = "texture_mvp.vsh";
                frag = "black.fsh";
                break;
            case 9:
                vert = "texture.vsh";
                frag = "red.fsh";
                break;
            case 10:
                vert = "texture.vsh";
                frag = "black_2.fsh";
                break;
            case 11:
                vert = "texture.vsh";
                frag = "white_2.fsh";
                break;
            case 12:
                vert = "texture.vsh";
                frag = "text_outline.fsh";
                break;
            case 13:
                vert = "text_shadow.vsh";
                frag = "text_shadow.fsh";
                break;
            default:
                frag = null;
                break;
        }

        if (vert != null && frag != null) {
            String vertSrc = shaderSources.get(vert);
            String fragSrc = shaderSources.get(frag);
            // sources not built in are loaded from the internal shader folder
            vertSrc = vertSrc == null ? Gdx.files.internal("res/shaders/" + vert).readString() : vertSrc;
            fragSrc = fragSrc == null ? Gdx.files.internal("res/shaders/" + frag).readString() : fragSrc;
            ShaderProgram shaderProgram = new ShaderProgram(vertSrc, fragSrc);
            wrapper = new ShaderWrapper(shaderProgram, name);
            // The wrapper is put in the cache before the compile check; if compilation failed, the
            // IllegalArgumentException carries the shader name and the program log.
            shaders.put(name, wrapper);
            if (!shaderProgram.isCompiled()) {
                throw new IllegalArgumentException("Error compiling shader: " + name + "->" + shaderProgram.getLog());
            }
        }

        return wrapper;
    }

    /**
     * Stores the given matrix by reference and forwards it to every filter registered so far;
     * addFilter does not pass the projection to filters added later.
     */
    void setProjection(Matrix4 projection) {
        this.projectionMatrix = projection;

        for(int i = 0; i < this.filters.size; ++i) {
            this.filters.items[i].setProjection(projection);
        }

    }

    /**
     * Disposes every cached shader, including the one held in grayedShader, then every filter, and
     * empties both collections. shaderSources is kept, so getShader can still rebuild shaders
     * afterwards.
     */
    public void dispose2() {
        for (ObjectMap.Entry<String, ShaderWrapper> shader : shaders) {
            shader.value.dispose();
        }
        shaders.clear();


        for (int i = 0; i < filters.size; ++i) {
            filters.items[i].dispose();
        }
        filters.clear();

    }


    /**
     * Attaches the filter to this chain before adding it to the list that begin2, end2,
     * setProjection and dispose2 walk.
     */
    public void addFilter(FilterChain.Filter filter) {
        filter.attach(this);
        filters.add(filter);
    }

    /**
     * Supplies new Filter instances through create.
     */
    public static interface FilterFactory {
        FilterChain.Filter create();
    }

    /**
     * The chain calls attach from addFilter and setProjection from its own setProjection. It calls
     * reset in begin2, begin in begin2 and setFilter, unbind when a filter is replaced or in
     * endFilter, and end in end2.
     */
    public interface Filter {
        void attach(FilterChain chain);

        void setProjection(Matrix4 matrix4);

        void begin();

        void end();


        void setContext(RenderContext context);

        void unbind();


        void reset();


        /**
         * end2 adds these two counts to the chain's totals and only then calls reset.
         */
        int getRenderCalls();

        int getDrawCalls();


        void dispose();
    }
}
