/*
 * Signals MathML that parses as XML but lacks a required child element.
 */
package com.ralvomex.math

class MathMlFormatException(message: String) : Exception(message)
