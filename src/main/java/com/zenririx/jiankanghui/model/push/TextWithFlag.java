/*
 * Pairs a text string with a boolean flag, both stored as given and exposed only through read-only
 * getters.
 */
package com.zenririx.jiankanghui.model.push;

public class TextWithFlag {
    private String text;
    private boolean flag;

    public TextWithFlag(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }

    public String getText() {
        return text;
    }

    public boolean isFlag() {
        return flag;
    }
}
