/*
 * Binds a layout that declares no data variables. It finds the writing view, an overlay view and
 * three image buttons inside an inflated RelativeLayout and passes them to the base binding as
 * fields. Construction maps the view tree once into a six-slot array, marks the binding dirty and
 * requests a rebind. executeBindings only clears the dirty flag, because no view property depends
 * on a variable. Every read and write of the dirty flag happens under the instance lock.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.view.writing.WritingLetterWriteView;

public class RelativeLayoutWritingLetterPreviewFocusedBindingImpl extends RelativeLayoutWritingLetterPreviewFocusedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view found by id to its slot in the bindings array. Slot 0 is left for the
        // root RelativeLayout, which is cast separately in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.writing, 1);
        sViewsWithIds.put(R.id.overlay, 2);
        sViewsWithIds.put(R.id.add_prev, 3);
        sViewsWithIds.put(R.id.delete, 4);
        sViewsWithIds.put(R.id.add_next, 5);
    }

    public RelativeLayoutWritingLetterPreviewFocusedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids listed above. mapBindings walks the view tree once
        // and fills them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RelativeLayoutWritingLetterPreviewFocusedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are tracked. Each cast relies on its slot holding the view
        // type registered for that id; for example, slot 1 is the writing view.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[5]
            , (AppCompatImageButton) bindings[3]
            , (AppCompatImageButton) bindings[4]
            , (View) bindings[2]
            , (RelativeLayout) bindings[0]
            , (WritingLetterWriteView) bindings[1]
            );
        // Clears the mapping tag on the root. setRootTag then stores this binding on the root, so
        // a later bind call on the same view can find it.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag and means a full rebind; it replaces the all-ones initial
                // value.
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
            // The layout declares no variables, so the value is ignored and every id is reported
            // as set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views, so a rebind just clears the flag.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
