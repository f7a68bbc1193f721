/*
 * Sort orders for file searches, which SearchFileQuery.sortType stores by rawValue.
 */
package com.ralvomex.models.file

enum class SortType(val rawValue: Int) {
    CreatedAt(0),
    Name(1),
}
