/*
 * Prefixes a BigDecimal with "+" when it is zero or positive; negatives keep their own "-". For
 * example, 0 gives "+0" and -1.5 gives "-1.5".
 */
package com.zalvario.wama.utility;

import java.math.BigDecimal;

public class NumericUtils {

    public static StringBuilder getNumValueString(BigDecimal change) {
        StringBuilder sign = new StringBuilder();
        if (change.compareTo(BigDecimal.ZERO) >= 0) {
            sign.append("+");
        }

        sign.append(String.valueOf(change));

        return sign;
    }

}
