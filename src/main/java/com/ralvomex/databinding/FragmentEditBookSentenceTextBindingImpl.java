/*
 * Wires the sentence-text layout into its abstract holder. A static id map places the spinner at
 * slot 1 and the edit text at slot 2, which leaves slot 0 for the ScrollView root, and mapBindings
 * fills a three-slot array from it. The constructor hands slots 2 and 1 to the superclass, clears
 * the root view's tag, tags the root and marks itself dirty. With no variables, executeBindings
 * only clears the single 0x1 bit, so after one pass hasPendingBindings returns false.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralvomex.R;

public class FragmentEditBookSentenceTextBindingImpl extends FragmentEditBookSentenceTextBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found through this map keep their tags; only the ScrollView's tag is cleared in
        // the constructor.
        sViewsWithIds.put(R.id.spinner, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    /**
     * All bits are set until invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentEditBookSentenceTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                                   @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentEditBookSentenceTextBindingImpl(DataBindingComponent bindingComponent, View root,
                                                    Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[2],
                (androidx.appcompat.widget.AppCompatSpinner) bindings[1]);

        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
