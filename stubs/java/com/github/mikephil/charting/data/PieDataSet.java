// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served from Maven Central):
// a pie's slices and their spacing.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    private float mSliceSpace = 0f;
    private float mShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setSliceSpace(float spaceDp) {
        mSliceSpace = Math.max(0f, Math.min(20f, spaceDp));
    }

    public float getSelectionShift() {
        return mShift;
    }

    public void setSelectionShift(float shift) {
        mShift = shift;
    }
}
