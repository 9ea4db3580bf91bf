// Stand-in for Google's native ad templates' NativeTemplateStyle, written for this project's
// callers: the main background a TemplateView takes.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {
    ColorDrawable mainBackgroundColor;

    private NativeTemplateStyle() {
    }

    public static class Builder {
        private final NativeTemplateStyle style = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable background) {
            style.mainBackgroundColor = background;
            return this;
        }

        public NativeTemplateStyle build() {
            return style;
        }
    }
}
