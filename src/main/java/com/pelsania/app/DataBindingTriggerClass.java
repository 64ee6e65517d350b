/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelsania.app;

public class DataBindingTriggerClass {
}
