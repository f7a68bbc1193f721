package com.ralvomex.view.scholarship.edit

import android.text.TextWatcher

/**
 * A TextWatcher for watchers that only react once the text has changed: subclasses implement
 * afterTextChanged alone, and the two earlier callbacks do nothing.
 */
abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
