/*
 * Enumerates five plan types, each carrying a code string identical to its constant name, returned
 * by getCode.
 */
package com.zalvario.wama.model.enumeration;

public enum PlanType {

    FREE("FREE"),
    BASIC("BASIC"),
    STANDARD("STANDARD"),
    MEDIUM("MEDIUM"),
    ADVANCED("ADVANCED");

    private String code;

    PlanType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
