// Stand-in for the MPAndroidChart library, which no registry here serves: ready-made chart colours.
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    /** A palette of four material-style colours (ARGB). */
    public static final int[] MATERIAL_COLORS = {
            0xFF26A69A, 0xFFFFCA28, 0xFFEF5350, 0xFF42A5F5
    };

    /** The light "holo" blue (ARGB). */
    public static int getHoloBlue() {
        return 0xFF33B5E5;
    }
}
