/*
 * The three sources of candidates that the invite screen can show.
 */
package com.ralvomex.view.school

enum class MODE {
    FOLLOWING, FOLLOWERS, SEARCH
}
