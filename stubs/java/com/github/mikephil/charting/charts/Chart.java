// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served from Maven Central):
// the chart view's data, description, legend, touch settings, listener and highlights. It holds
// what the app gives it; the drawing is a renderer's work and is not done (the view draws nothing).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight[] mIndicesToHighlight;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTap = true;
    private boolean mDrawMarkers = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private int mNoDataTextColor = 0xFF000000;
    private int mAnimationMillisX;
    private int mAnimationMillisY;
    private Easing.EasingOption mEasing;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Removes the data (and any highlight); the settings stay. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return mSelectionListener;
    }

    /** Highlights the given points; null clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTap;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setDrawMarkerViews(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void animateX(int durationMillis) {
        mAnimationMillisX = durationMillis;
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        mAnimationMillisY = durationMillis;
        mEasing = easing;
        invalidate();
    }
}
