// Stand-in for the MPAndroidChart library, which no registry here serves: the common base of the chart
// parts (legend, axes), which can be switched on and off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
