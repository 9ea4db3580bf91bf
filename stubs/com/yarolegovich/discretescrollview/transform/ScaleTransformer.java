// Stand-in for discrete-scrollview's ScaleTransformer, written for this project's callers: shrinks
// items towards the minimum scale as they move away from the centre.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private float minScale = 0.8f;

    @Override
    public void transformItem(View item, float position) {
        float scale = 1f - (1f - minScale) * Math.abs(position);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
