package com.zalvario.wama;

/**
 * Intentionally empty class.
 */

public class DataBindingTriggerClass {
}
