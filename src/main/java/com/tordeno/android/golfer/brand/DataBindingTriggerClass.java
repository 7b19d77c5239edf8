/*
 * Declares an empty public class with no fields or methods.
 */
package com.tordeno.android.golfer.brand;

public class DataBindingTriggerClass {
}
