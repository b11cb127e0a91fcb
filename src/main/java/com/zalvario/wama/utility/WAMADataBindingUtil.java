/*
 * Null-tolerant equality: two nulls or the same reference are equal.
 */
package com.zalvario.wama.utility;

public class WAMADataBindingUtil {
    public static boolean areObjectEquals(Object oldObject, Object newObject) {
        return (oldObject == newObject
                || (oldObject != null && oldObject.equals(newObject)));
    }

}
