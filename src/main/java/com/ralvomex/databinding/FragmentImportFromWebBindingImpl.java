/*
 * Concrete binding for the web-import layout. mapBindings fills six slots, the root plus five
 * views found by id. The constructor casts those views into the parent's fields, tags the root and
 * requests a rebind. invalidateAll, hasPendingBindings and executeBindings share one dirty flag,
 * and executeBindings only clears it.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class FragmentImportFromWebBindingImpl extends FragmentImportFromWebBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // url takes slot 1 and the four TextViews take slots 2 to 5. Slot 0 is the root, which
        // gives the count of 6.
        sViewsWithIds.put(R.id.url, 1);
        sViewsWithIds.put(R.id.google, 2);
        sViewsWithIds.put(R.id.bing, 3);
        sViewsWithIds.put(R.id.baidu, 4);
        sViewsWithIds.put(R.id.yandex, 5);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentImportFromWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentImportFromWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order (baidu, bing, google, url, yandex), so
        // the slots run 4, 3, 2, 1, 5 rather than in sequence.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root NestedScrollView's plain tag is cleared before setRootTag stores this binding
        // on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set. The flag starts at all ones, and only
            // executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId without storing the value.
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
            // The rebind only resets the flag, and no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
