/*
 * Keeps keys in four fixed rows, and most queries join them into one list and scan it. getRows and
 * rowCount skip empty rows, so a layout using only rows one and three reports two rows. The String
 * lookup matches labels of NormalKey only, while the KeyView lookup matches type and label of any
 * key. Disabling only ever sets isEnabled to false.
 */
package com.ralvomex.view.study.kbd

class KeyboardLayout {
    val first: ArrayList<Key> = arrayListOf()
    val second: ArrayList<Key> = arrayListOf()
    val third: ArrayList<Key> = arrayListOf()
    val fourth: ArrayList<Key> = arrayListOf()

    /**
     * Other key kinds with the same label give false.
     */
    fun contains(char: String): Boolean {
        val all = first + second + third + fourth
        if (all.isEmpty()) {
            return false
        }

        all.forEach { key ->
            if (key is NormalKey && key.label == char) {
                return true
            }
        }
        return false
    }

    fun disableKeys(keys: Set<String>) {
        (first + second + third + fourth).forEach { key ->
            if (key.label in keys) key.isEnabled = false
        }
    }

    fun disableOtherKeys(keys: Set<String>) {
        (first + second + third + fourth).forEach { key ->
            if (key.label !in keys
                && !(key.label == "\'" && "\u2019" in keys)
                && !(key.label == "\"" && ("\u201C" in keys || "\u201D" in keys))
            ) {
                key.isEnabled = false
            }
        }
    }

    /**
     * Adds the row lists themselves, so editing a returned row changes this layout.
     */
    fun getRows(): List<ArrayList<Key>> {
        val rows = arrayListOf<ArrayList<Key>>()

        if (first.isNotEmpty()) {
            rows.add(first)
        }
        if (second.isNotEmpty()) {
            rows.add(second)
        }
        if (third.isNotEmpty()) {
            rows.add(third)
        }
        if (fourth.isNotEmpty()) {
            rows.add(fourth)
        }

        return rows
    }

    /**
     * Only enabled NormalKey or FormulaKey entries count; other key kinds are ignored.
     */
    fun hasEnabledKey(): Boolean {
        return listOf(first, second, third, fourth).any { row ->
            row.any { key ->
                key is NormalKey && key.isEnabled
            } || row.any { key ->
                key is FormulaKey && key.isEnabled
            }
        }
    }

    /**
     * Gives the same number as getRows().size without building the list.
     */
    fun rowCount(): Int {
        var count = 0
        if (first.isNotEmpty()) count++
        if (second.isNotEmpty()) count++
        if (third.isNotEmpty()) count++
        if (fourth.isNotEmpty()) count++
        return count
    }

    /**
     * Lets "keyView in layout" compare both keyType and label across all rows.
     */
    operator fun contains(key: KeyView): Boolean {
        val all = first + second + third + fourth
        if (all.isEmpty()) {
            return false
        }

        all.forEach { k ->
            if (k.keyType == key.keyType && k.label == key.label) {
                return true
            }
        }
        return false
    }
}
