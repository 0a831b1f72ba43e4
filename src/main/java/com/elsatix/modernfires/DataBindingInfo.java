/*
 * Declares an empty public class with no fields or methods.
 */
package com.elsatix.modernfires;

public class DataBindingInfo {
}
