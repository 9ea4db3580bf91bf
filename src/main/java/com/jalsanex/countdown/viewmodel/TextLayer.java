package com.jalsanex.countdown.viewmodel;

/**
 * Layer of a text entity. A new layer shows the placeholder that Preview clears when the entity
 * is selected. Text set through setBoldtext is read as HTML.
 */
public class TextLayer extends Layer {
    private String text = "Double click to write";
    private Font font;
    private boolean bold;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setBoldtext(String text) {
        this.text = text;
        bold = true;
    }

    public boolean isBold() {
        return bold;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }
}
