/*
 * Describes one section's slice of the adapter's flat position list: an optional header at start,
 * then rowCount rows, then an optional footer, ending just before end. Example: 2 rows from start
 * 5 with header and footer give total 4, end 9, header 5, rows 6 and 7, footer 8; getRow(7) is 1
 * and getPosition(1) is 7.
 */
package com.ralvomex.view.util

data class SectionInfo(val rowCount: Int, val start: Int, val hasHeader: Boolean, val hasFooter: Boolean) {
    val totalCount = rowCount + (if (hasHeader) 1 else 0) + (if (hasFooter) 1 else 0)

    val end: Int
        get() = start + totalCount

    val headerPosition: Int
        get() = if (hasHeader) {
            start
        }
        else {
            -1
        }

    val footerPosition: Int
        get() = if (hasFooter) {
            start + rowCount + (if (hasHeader) 1 else 0)
        }
        else {
            -1
        }

    fun inInRange(position: Int): Boolean {
        return start <= position && position < start + totalCount
    }

    fun getRow(position: Int): Int {
        return if (inInRange(position).not()) {
            -1
        }
        else {
            // A header position yields -1 and a footer position yields rowCount, so callers check
            // isHeader and isFooter first.
            position - start - (if (hasHeader) 1 else 0)
        }
    }

    fun getPosition(row: Int): Int {
        return row + start + (if (hasHeader) 1 else 0)
    }

    fun isHeader(position: Int): Boolean {
        return inInRange(position) && hasHeader && start == position
    }

    fun isFooter(position: Int): Boolean {
        return inInRange(position) && hasFooter && position == footerPosition
    }
}
