/*
 * Contract for a search page to react to a click on its tab.
 */
package com.ralvomex.view.search

interface SearchPageFragment {
    fun onTabClick()
}
