/*
 * Three priority levels; declaration order sets ordinal() and compareTo from LOW up to HIGH.
 */
package com.zalvario.wama.model;

public enum Priority
{
    LOW, NORMAL, HIGH;
}
