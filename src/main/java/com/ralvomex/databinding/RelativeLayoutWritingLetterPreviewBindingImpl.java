/*
 * Fills RelativeLayoutWritingLetterPreviewBinding with the preview's views and keeps one dirty
 * flag, because the layout binds no variables. mapBindings builds a three-slot array from the
 * root, and the second constructor casts each slot to the field it belongs to. The root is slot 0
 * and is stored through the superclass field relativeLayout.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class RelativeLayoutWritingLetterPreviewBindingImpl extends RelativeLayoutWritingLetterPreviewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // writing takes slot 1 and overlay takes slot 2. The constructor passes bindings[2] as
        // overlay and bindings[1] as writing, so both places must agree.
        sViewsWithIds.put(R.id.writing, 1);
        sViewsWithIds.put(R.id.overlay, 2);
    }

    public RelativeLayoutWritingLetterPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RelativeLayoutWritingLetterPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ralvomex.view.writing.WritingLetterWriteView) bindings[1]
            );
        // The root here is the relativeLayout field itself, so its tag is cleared through that
        // field before setRootTag stores this binding.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and setting it leaves hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
