/*
 * Concrete view binding for the file-import layout. It maps the layout's views into a 17-slot
 * array and casts them into the parent's typed fields. It then tracks one dirty flag that no
 * variable or observed field feeds. The long constructor passes the mapBindings result through the
 * super call, tags the root and calls invalidateAll, so a rebind is requested as soon as the
 * binding exists. invalidateAll, hasPendingBindings and executeBindings share the mDirtyFlags
 * field, and executeBindings only clears it.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class FragmentImportFromFileBindingImpl extends FragmentImportFromFileBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 holds the root NestedScrollView,
        // so slots 1 to 16 plus the root give the count of 17 passed to mapBindings.
        sViewsWithIds.put(R.id.choose, 1);
        sViewsWithIds.put(R.id.format, 2);
        sViewsWithIds.put(R.id.encode, 3);
        sViewsWithIds.put(R.id.has_header_switch, 4);
        sViewsWithIds.put(R.id.toggle, 5);
        sViewsWithIds.put(R.id.toggle_pairs, 6);
        sViewsWithIds.put(R.id.toggle_sentences, 7);
        sViewsWithIds.put(R.id.toggle_questions, 8);
        sViewsWithIds.put(R.id.spinner_original_language, 9);
        sViewsWithIds.put(R.id.original_type, 10);
        sViewsWithIds.put(R.id.spinner_original_type, 11);
        sViewsWithIds.put(R.id.secondary_lang, 12);
        sViewsWithIds.put(R.id.spinner_target_language, 13);
        sViewsWithIds.put(R.id.secondary_type, 14);
        sViewsWithIds.put(R.id.spinner_target_type, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentImportFromFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object array of 17 slots from the root's view tree, using
        // sViewsWithIds to place each view by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentImportFromFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must match the parent constructor's parameter order, not the slot order.
        // For example, the Spinner at slot 3 (encode) is passed before the one at slot 2 (format).
        // Changing a slot in sViewsWithIds means changing the matching cast here. The local field
        // count is 0, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Switch) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            );
        // Slot 0 is the root NestedScrollView, and its plain tag is cleared before setRootTag
        // links root to this binding.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flag to the single bit 0x1. The field starts at all ones, so a new
                // binding already reports pending work before this runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, and executeBindings is the step that sets the
            // flag back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: true is returned for any variableId and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no change is
        // ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, and no view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
