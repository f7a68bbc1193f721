/*
 * Concrete binding for the mini test card: it locates the five views, tracks the MiniTest with
 * dirty bits, and writes its name and description into the text views when executeBindings runs.
 * setMiniTest and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings
 * reads and clears those bits under the lock, then updates the views only if a relevant bit was
 * set. The description view is hidden when the description is empty.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class CardViewMiniTestBindingImpl extends CardViewMiniTestBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mini_test_icon, 3);
        // Views without bound expressions are found by id: the icon goes to slot 3 and the word
        // container to slot 4, while slots 0 to 2 hold the card, the title and the description.
        sViewsWithIds.put(R.id.word_container, 4);
    }

    public CardViewMiniTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CardViewMiniTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.cardView.setTag(null);
        this.textDescription.setTag(null);
        this.wordBooksBookTitle.setTag(null);
        // Stores this binding on the root view so a later bind on that view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate everything and bit 0x1 is set by setMiniTest;
                // executeBindings tests both with the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Only the id that setMiniTest also notifies is accepted, and the value must be a MiniTest
        // or null, or the cast throws ClassCastException; any other id returns false.
        if (69 == variableId) {
            setMiniTest((com.ralvomex.models.miniTest.MiniTest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMiniTest(@Nullable com.ralvomex.models.miniTest.MiniTest MiniTest) {
        this.mMiniTest = MiniTest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked block means a setMiniTest that runs at the same
            // time keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String miniTestDescription = null;
        com.ralvomex.models.miniTest.MiniTest miniTest = mMiniTest;
        boolean textDescriptionEmpty = false;
        int textDescriptionEmptyViewVisible = 0;
        java.lang.String miniTestName = null;

        // Example: after setMiniTest alone, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the
        // views refresh; with a null MiniTest both strings stay null and the description stays
        // visible.
        if ((dirtyFlags & 0x3L) != 0) {



                if (miniTest != null) {
                    // read miniTest.description
                    miniTestDescription = miniTest.getDescription();
                    // read miniTest.name
                    miniTestName = miniTest.getName();
                }


                // read miniTest.description.isEmpty()
                if (miniTestDescription != null) {
                    textDescriptionEmpty = miniTestDescription.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(textDescriptionEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read miniTest.description.isEmpty() ? View.GONE : View.VISIBLE
                textDescriptionEmptyViewVisible = ((textDescriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, miniTestDescription);
            this.textDescription.setVisibility(textDescriptionEmptyViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordBooksBookTitle, miniTestName);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
