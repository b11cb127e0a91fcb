package com.zalvario.wama.model;

/**
 * One limit of the active subscription, e.g. name "products", value 100 (the most allowed) and
 * currentNumberOfItems 42 (how many the company has now).
 */
public class LimitSubscription {

    private String name;

    private Integer value;

    private Integer currentNumberOfItems;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public Integer getCurrentNumberOfItems() {
        return currentNumberOfItems;
    }

    public void setCurrentNumberOfItems(Integer currentNumberOfItems) {
        this.currentNumberOfItems = currentNumberOfItems;
    }
}
