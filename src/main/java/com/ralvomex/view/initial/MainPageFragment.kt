/*
 * Callbacks a pager page implements; every hook but onTabClick has a default.
 */
package com.ralvomex.view.initial

interface MainPageFragment {
    fun onTabClick()
    fun onFabClick() {
        // FABをクリックした時の処理
    }
    fun showFab(): Boolean = false
    fun fabResource(): Int = 0
    fun back(): Boolean = false
}
