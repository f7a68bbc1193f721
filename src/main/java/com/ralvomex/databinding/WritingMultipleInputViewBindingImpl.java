/*
 * Binds writing_multiple_input_view, whose root is a LinearLayout, to the fourteen view fields of
 * its superclass, with no variables and no observed fields. The first constructor walks the tree
 * once with mapBindings into a fifteen-slot array. The second casts each slot to its declared
 * type, clears the root's tag, records this binding on the root and requests a rebind. Rebinding
 * only resets mDirtyFlags, since no view takes a bound value.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralvomex.R;

public class WritingMultipleInputViewBindingImpl extends WritingMultipleInputViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run from 1 to 14, with 0 left for the root, which is why mapBindings below
        // is asked for 15 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.undo_button, 1);
        sViewsWithIds.put(R.id.clear_button, 2);
        sViewsWithIds.put(R.id.done_button, 3);
        sViewsWithIds.put(R.id.main_layout, 4);
        sViewsWithIds.put(R.id.add_prev_button_wrapper, 5);
        sViewsWithIds.put(R.id.add_prev_button, 6);
        sViewsWithIds.put(R.id.move_prev_button_wrapper, 7);
        sViewsWithIds.put(R.id.move_prev_button, 8);
        sViewsWithIds.put(R.id.writingLetterView, 9);
        sViewsWithIds.put(R.id.add_next_button_wrapper, 10);
        sViewsWithIds.put(R.id.add_next_button, 11);
        sViewsWithIds.put(R.id.move_next_button_wrapper, 12);
        sViewsWithIds.put(R.id.move_next_button, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
    }

    /**
     * -1 marks everything dirty from creation; invalidateAll then narrows it to 1 and
     * executeBindings to 0.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public WritingMultipleInputViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public WritingMultipleInputViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is matched through the id mapping above, not by position: addNextButton is
        // the first parameter, but add_next_button was registered as 11, so it takes bindings[11],
        // and its wrapper takes bindings[10].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.Button) bindings[1]
            , (com.ralvomex.view.writing.WritingLetterWriteView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, so the first rebind sees a complete binding.
        invalidateAll();
    }

}
