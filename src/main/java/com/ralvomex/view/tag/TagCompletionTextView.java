/*
 * Autocomplete field that, with multi-tag suggestion on, replaces only the hash-tag span around
 * the cursor with the chosen suggestion instead of the whole text. The span comes from the
 * attached TagSearchAdapter's findHashTagPos, so setTagSearchAdapter must be called before a
 * suggestion is picked while the mode is enabled.
 */
package com.ralvomex.view.tag;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class TagCompletionTextView extends AppCompatAutoCompleteTextView {

    public TagSearchAdapter mAdapter;
    public boolean multiTagSuggeltionEnabled;

    public TagCompletionTextView(Context context) {
        super(context);
    }

    public TagCompletionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagCompletionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void replaceText(CharSequence text) {
        if (!multiTagSuggeltionEnabled) {
            super.replaceText(text);
            return;
        }
        int selStart = getSelectionStart();
        int selEnd = getSelectionEnd();
        // Both the start and end of the selection are passed, so the span is found the same way
        // the adapter's filter finds it.
        Pair<Integer, Integer> pos = mAdapter.findHashTagPos(getText(), selStart,
                selEnd);
        // The span must start at a '#', cover at least one character and end inside the text;
        // anything else falls back to replacing the whole text.
        if (pos.first >= 0 && (pos.second - pos.first) >= 1 &&
                pos.second <= length()) {
            clearComposingText();
            // The range begins at the '#' itself, so the '#' is overwritten too, and a space is
            // appended after the inserted text.
            Editable edited =
                    getText().replace(pos.first, pos.second,
                            text + " ");
            // The cursor lands just after the appended space: a span starting at 4 with a
            // 3-character text puts it at 8.
            Selection.setSelection(edited, pos.first + text.length() + 1);
        } else
            super.replaceText(text);
    }

    public void setMultiTagSuggestionEnabled(boolean enabled) {
        this.multiTagSuggeltionEnabled = enabled;
    }

    public void setTagSearchAdapter(TagSearchAdapter adapter) {
        super.setAdapter(adapter);
        mAdapter = adapter;
    }
}
