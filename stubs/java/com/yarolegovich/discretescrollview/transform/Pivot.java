// Stand-in for discrete-scrollview's scale pivot (com.yarolegovich:discrete-scrollview, not
// served): the point of the item that scaling keeps in place.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class Pivot {

    public enum X {
        LEFT, CENTER, RIGHT;

        public void setOn(View view) {
            view.setPivotX(this == LEFT ? 0f : this == CENTER ? view.getWidth() / 2f : view.getWidth());
        }
    }

    public enum Y {
        TOP, CENTER, BOTTOM;

        public void setOn(View view) {
            view.setPivotY(this == TOP ? 0f : this == CENTER ? view.getHeight() / 2f : view.getHeight());
        }
    }
}
