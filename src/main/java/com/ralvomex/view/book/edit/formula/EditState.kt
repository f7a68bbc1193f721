/*
 * Marker type for the adapter's edit modes, checked with is and as?.
 */
package com.ralvomex.view.book.edit.formula

internal interface EditState
