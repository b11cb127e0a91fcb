package com.zalvario.wama.utility;

import com.zalvario.wama.model.Location;

import java.util.List;

/**
 * Class for location utility methods
 */
public class LocationUtil {

    /**
     * Returns the first location with priority 0 (the default location), or null if there is
     * none.
     */
    public static Location getDefaultLocation(List<Location> locations) {
        for (Location location : locations) {
            if (Integer.valueOf(0).equals(location.getPriority()))
                return location;
        }
        return null;
    }
}
