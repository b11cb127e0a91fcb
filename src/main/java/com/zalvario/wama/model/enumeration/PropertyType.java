/*
 * Names five property value kinds, each storing a private name string that matches its constant.
 */
package com.zalvario.wama.model.enumeration;

public enum PropertyType {
    BOOLEAN("BOOLEAN"),
    STRING("STRING"),
    INTEGER("INTEGER"),
    BIGDECIMAL("BIGDECIMAL"),
    DATETIME("DATETIME");

    private String name;

    PropertyType(String name) {
        this.name = name;
    }

}
