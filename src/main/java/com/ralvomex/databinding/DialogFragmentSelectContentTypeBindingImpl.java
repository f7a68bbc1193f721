/*
 * Concrete binding for the content-type dialog: it finds the six cards and the root LinearLayout
 * but binds no expression to any of them. The title is kept only in the inherited field.
 * executeBindings has no view to update, so it only clears the dirty flags. A rebind is requested
 * once, by invalidateAll at the end of the constructor, and after that pass hasPendingBindings
 * stays false because setTitle sets no bit.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

@SuppressWarnings("ALL")
public class DialogFragmentSelectContentTypeBindingImpl extends DialogFragmentSelectContentTypeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are read back by the array constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.pair, 1);
        sViewsWithIds.put(R.id.sentence, 2);
        sViewsWithIds.put(R.id.question, 3);
        sViewsWithIds.put(R.id.dictation, 4);
        sViewsWithIds.put(R.id.speaking, 5);
        sViewsWithIds.put(R.id.math, 6);
    }

    /**
     * Only invalidateAll writes a nonzero value into it (0x2, after the constructor's -1);
     * setTitle leaves it alone.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    public DialogFragmentSelectContentTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * The cards are passed to the parent in its parameter order, not slot order: slot 4 first,
     * then 6, 1, 3, 2 and 5.
     */
    public DialogFragmentSelectContentTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[4]
                , (CardView) bindings[6]
                , (CardView) bindings[1]
                , (CardView) bindings[3]
                , (CardView) bindings[2]
                , (CardView) bindings[5]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between construction and the first executeBindings, or after a later
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (178 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // The title is not bound to any view, so no rebind is requested.
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
