/*
 * Implements the sentence-node binding. It takes a ScrollView root and two TextViews from a
 * three-slot array filled by mapBindings, then pushes the sentence's char sequence into editText
 * and the selected string into selectedText. Each setter stores its value, ORs in its own dirty
 * bit, announces the property and requests a rebind. executeBindings snapshots and clears the bits
 * under the lock and updates only the TextViews whose bits were set. Bit 0x4 marks a full refresh
 * and is what invalidateAll sets, so the first pass after construction writes both views.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralvomex.models.book.BookSentence;

public class FragmentEditBookSentenceNodeBindingImpl extends FragmentEditBookSentenceNodeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set, which matches both masks in executeBindings, so a pass run before
     * invalidateAll would also write both views.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.ScrollView mboundView0;
    public FragmentEditBookSentenceNodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                                   @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentEditBookSentenceNodeBindingImpl(DataBindingComponent bindingComponent, View root,
                                                    Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2]);

        this.editText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 113 and 112 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // leaves state untouched and returns false.
        if (113 == variableId) {
            setSentence((com.ralvomex.models.book.BookSentence) variable);
        }
        else if (112 == variableId) {
            setSelected((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable String Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setSentence(@Nullable BookSentence Sentence) {
        this.mSentence = Sentence;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.book.BookSentence sentence = mSentence;
        java.lang.CharSequence sentenceCharSequence = null;
        java.lang.String selected = mSelected;

        // Mask 0x5 is the sentence bit plus the full-refresh bit. Example: after only setSentence
        // the flags are 0x1, so 0x1 & 0x5 updates editText, while 0x1 & 0x6 is 0 and selectedText
        // is skipped. A null sentence still reaches setText, with a null char sequence.
        if ((dirtyFlags & 0x5L) != 0) {
            if (sentence != null) {
                // read sentence.charSequence
                sentenceCharSequence = sentence.getCharSequence();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, sentenceCharSequence);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedText, selected);
        }
    }
    /* flag mapping
        flag 0 (0x1L): sentence
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}
