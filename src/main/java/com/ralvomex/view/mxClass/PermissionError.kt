/*
 * Exception subclass that carries no message or data of its own.
 */
package com.ralvomex.view.mxClass

class PermissionError: Exception()
