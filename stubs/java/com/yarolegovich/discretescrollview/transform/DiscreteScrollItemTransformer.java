// Stand-in for discrete-scrollview's item transformer (com.yarolegovich:discrete-scrollview, not
// served): position is the item's distance from the centre in item widths, -1..1.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
