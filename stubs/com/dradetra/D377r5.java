// Stand-in for the UI engine: a text field (text, template variables, font); no text is rendered.
package com.dradetra;

import com.badlogic.gdx.utils.ObjectMap;

public class D377r5 extends m538 {
    /** The text as shown: the set text, with the variables applied by oQ1749(). */
    public String text = "";
    private final ObjectMap<String, String> vars = new ObjectMap<>();
    public R5.i3nqm61a font;
    private String template = "";

    public void JwJEXOiu(String text) {
        template = text;
        this.text = text;
    }

    public void tEU36aZ(String text) {
        JwJEXOiu(text);
    }

    public void x9uiNG8(String name, String value) {
        vars.put(name, value);
    }

    /** Applies the variables: each {name} in the text becomes its value. */
    public void oQ1749() {
        String s = template;
        for (ObjectMap.Entry<String, String> e : vars) s = s.replace("{" + e.key + "}", e.value);
        text = s;
    }

    public void X8(R5.i3nqm61a font) {
        this.font = font;
    }
}
