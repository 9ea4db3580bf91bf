/*
 * Maps each font name to a Typeface loaded from the app's assets and keeps it in a map, so only
 * the first request for a name reads the file. It also hands out the selectable font names read
 * from Utility.getFonts, and the name the editor falls back to.
 */
package com.jalsanex.countdown.viewmodel;

import android.content.res.Resources;
import android.graphics.Typeface;

import com.jalsanex.countdown.utils.Utility;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fonts of the card editor by name; a name stands for the asset fonts/<name>.ttf. Typefaces are
 * loaded once and cached.
 */
public class FontProvider {
    private static final String DEFAULT_FONT_NAME = "ZenOldMinch";

    private final Resources resources;
    private final Map<String, Typeface> typefaces = new HashMap<>();
    /**
     * Read once when the provider is built; getFontNames returns this same list object, not a
     * copy.
     */
    private final List<String> fontNames = Utility.getFonts();

    public FontProvider(Resources resources) {
        this.resources = resources;
    }

    public Typeface getTypeface(String typefaceName) {
        Typeface typeface = typefaces.get(typefaceName);
        if (typeface == null) {
            // A name with no matching asset makes createFromAsset throw, so nothing is stored for
            // it.
            typeface = Typeface.createFromAsset(resources.getAssets(), "fonts/" + typefaceName + ".ttf");
            typefaces.put(typefaceName, typeface);
        }
        return typeface;
    }

    public List<String> getFontNames() {
        return fontNames;
    }

    public String getDefaultFontName() {
        return DEFAULT_FONT_NAME;
    }
}
