/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.ralvomex;

public class DataBindingInfo {
}
