/*
 * Mutable text style made of a float size, a typeface string and an int color; decreaseSize
 * refuses any step that would take the size below 0.01, while setSize and increaseSize apply no
 * limit.
 */
package com.jalsanex.countdown.viewmodel;

public class Font {
    private float size;
    private String typeface;
    private int color;

    private interface Limits{
        float MIN_FONT_SIZE = 0.01f;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void increaseSize(float value){
        this.size += value;
    }

    public void decreaseSize(float value) {
        // With size 1.0, decreasing by 1.0 would give 0.0, which is under the limit, so nothing
        // changes; the size is never clamped.
        if (size - value >= Limits.MIN_FONT_SIZE)
            this.size -= value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTypeface() {
        return typeface;
    }

    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }
}
