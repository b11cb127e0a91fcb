// Stand-in for the MPAndroidChart library, which no registry here serves: the names of the animation
// curves a chart can be asked to use.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad,
        EaseInOutQuart
    }
}
