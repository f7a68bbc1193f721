/*
 * Contract for turning a loading indicator on or off.
 */
package com.ralvomex.view.util

interface Load {

    fun setLoading(loading: Boolean)
}
