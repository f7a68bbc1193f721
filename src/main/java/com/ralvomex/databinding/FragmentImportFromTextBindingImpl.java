/*
 * Concrete binding for the text-import layout. It maps eight view slots by id and hands the seven
 * named views to the parent constructor. It then keeps a dirty flag that executeBindings only
 * clears. Construction ends with invalidateAll, so a rebind is requested at once. With no stored
 * variables and no observed fields, that rebind updates no view.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class FragmentImportFromTextBindingImpl extends FragmentImportFromTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are the named views and slot 0 is the root, so mapBindings is given 8
        // slots.
        sViewsWithIds.put(R.id.toggle, 1);
        sViewsWithIds.put(R.id.toggle_pairs, 2);
        sViewsWithIds.put(R.id.toggle_sentences, 3);
        sViewsWithIds.put(R.id.spinner_original_language, 4);
        sViewsWithIds.put(R.id.target_language_label, 5);
        sViewsWithIds.put(R.id.spinner_target_language, 6);
        sViewsWithIds.put(R.id.edit_text, 7);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentImportFromTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentImportFromTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are arranged in the parent's parameter order, so editText comes first although
        // it sits at slot 7. The local field count is 0, so nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Slot 0 is the root NestedScrollView, and its plain tag is cleared before setRootTag
        // links root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the initial all-ones value to the single bit 0x1 before requesting a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set. Only executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is reported as set, and the value is not stored.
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
            // Resets the flag so hasPendingBindings returns false. No view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
