/*
 * Returns the first supplier whose priority is exactly 0. Null priorities never match, and an
 * empty list gives null.
 */
package com.zalvario.wama.utility;

import com.zalvario.wama.model.Supplier;

import java.util.List;

/**
 * Class for supplier utility methods
 */
public class SupplierUtil {

    public static Supplier getDefaultSupplier(List<Supplier> suppliers) {
        for (Supplier supplier : suppliers) {
            if (Integer.valueOf(0).equals(supplier.getPriority()))
                return supplier;
        }
        return null;
    }

}
