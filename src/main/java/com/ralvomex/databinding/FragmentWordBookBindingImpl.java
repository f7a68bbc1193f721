/*
 * Maps the twenty id-bearing views of the word-book layout to array slots 1 to 20, with the
 * FlexboxLayout root in slot 0, and passes them to the superclass constructor. It keeps only an
 * invalidate-all dirty bit. No variables are bound, so a rebind just clears that bit.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class FragmentWordBookBindingImpl extends FragmentWordBookBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the array index mapBindings fills for that id; the constructor below
        // reads those same indices, so renumbering one entry means changing its cast too.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.hidden, 2);
        sViewsWithIds.put(R.id.hiddenButton, 3);
        sViewsWithIds.put(R.id.hiddenCount, 4);
        sViewsWithIds.put(R.id.image_size, 5);
        sViewsWithIds.put(R.id.imageSizeImg, 6);
        sViewsWithIds.put(R.id.imageSizeText, 7);
        sViewsWithIds.put(R.id.filter, 8);
        sViewsWithIds.put(R.id.filterImg, 9);
        sViewsWithIds.put(R.id.filterText, 10);
        sViewsWithIds.put(R.id.sort, 11);
        sViewsWithIds.put(R.id.sortImg, 12);
        sViewsWithIds.put(R.id.sortText, 13);
        sViewsWithIds.put(R.id.flip, 14);
        sViewsWithIds.put(R.id.flipImg, 15);
        sViewsWithIds.put(R.id.flipText, 16);
        sViewsWithIds.put(R.id.more, 17);
        sViewsWithIds.put(R.id.moreImg, 18);
        sViewsWithIds.put(R.id.word_book_word_list_recycler_view, 19);
        sViewsWithIds.put(R.id.scroller, 20);
    }

    public FragmentWordBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 21 slots: the twenty ids in the table plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public FragmentWordBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order; for example
        // filter is slot 8 yet comes first, and toolbar, slot 1, is next to last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.flexbox.FlexboxLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.ralvomex.view.util.RecyclerViewFastScroller) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            );
        // Clears the tag left on the root FlexboxLayout; setRootTag then records this binding
        // against root.
        this.flexbox.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so this overwrites the all-ones starting flags with
        // 0x1 and requests a rebind.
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
            // Any set bit, including the all-ones value before the constructor finishes, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id while storing nothing, since this class keeps no variable
        // fields.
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
            // Clearing under the lock is all a rebind does here, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
