/*
 * Named permission value that can be cloned and serialized; equality and hash depend only on the
 * name.
 */
package com.zalvario.wama.model;

import java.io.Serializable;

public class Authority implements Cloneable, Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Authority authority = (Authority) o;

        // Null-safe comparison: a null name equals only another null name.
        return name != null ? name.equals(authority.name) : authority.name == null;

    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Authority{" +
                "name='" + name + '\'' +
                '}';
    }
}
