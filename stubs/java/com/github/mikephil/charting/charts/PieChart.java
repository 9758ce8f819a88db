// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart, not served from Maven
// Central): a plain view that layouts can hold under this class name; it draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
