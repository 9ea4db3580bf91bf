// Stand-in for discrete-scrollview's DiscreteScrollItemTransformer, written for this project's
// callers: changes an item by its offset from the centre (-1 one item left, 0 centred, 1 right).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
