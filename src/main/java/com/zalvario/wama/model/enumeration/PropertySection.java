/*
 * Lists six property sections, each holding a name string spelled exactly like its constant and
 * returned by getName.
 */
package com.zalvario.wama.model.enumeration;

public enum PropertySection {
    ACCOUNT("ACCOUNT"),
    INVOICE_SALE_ORDER("INVOICE_SALE_ORDER"),
    MODULES("MODULES"),
    MODULE_PUBLIC_SHOP("MODULE_PUBLIC_SHOP"),
    MODULE_EXPIRY_DATES("MODULE_EXPIRY_DATES"),
    WAREHOUSE("WAREHOUSE");

    private String name;

    PropertySection(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
