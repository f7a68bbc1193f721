/*
 * Lists the class tiers, each paired with a distinct integer raw value.
 */
package com.ralvomex.models.school

enum class ClassKind(val rawValue: Int) {

    NORMAL(0) ,
    PREMIUM(1)
}
