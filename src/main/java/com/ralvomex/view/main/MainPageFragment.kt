/*
 * Hooks that main pages implement for the floating button, back handling and tab clicks.
 */
package com.ralvomex.view.main

interface MainPageFragment {

    fun showFab() = false

    fun fabResource() = 0

    fun back() = false

    fun onFabClick() {}

    fun onTabClick()
}
