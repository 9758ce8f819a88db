// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served from Maven Central):
// the easing names the app passes to an animation; the chart stand-in records them and draws nothing.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad, EaseInCubic, EaseOutCubic, EaseInOutCubic
    }
}
