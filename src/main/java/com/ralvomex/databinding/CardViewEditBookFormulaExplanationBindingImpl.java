/*
 * Keeps a formula explanation card's views in step with three bound values: an editing flag, an
 * error flag and a formula entry. Setters store a value, set a bit in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the object lock and updates only
 * the views that depend on the changed values. The editing flag swaps which of two layouts is
 * visible. The entry's info explanation fills a text field and a read-only text view, and a third
 * view is shown in their place when the explanation is empty.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

/**
 * Supplies the setter and binding logic for the views and variables held by
 * CardViewEditBookFormulaExplanationBinding.
 */
public class CardViewEditBookFormulaExplanationBindingImpl extends CardViewEditBookFormulaExplanationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views are found by id rather than by binding tag, and each is paired with its slot
        // in the bindings array, so slots 6 to 8 are filled this way.
        sViewsWithIds.put(R.id.explanation_layout, 6);
        sViewsWithIds.put(R.id.button_cancel, 7);
        sViewsWithIds.put(R.id.button_done, 8);
    }
    /**
     * These bound views have no id and are not exposed by the base type; they fill slots 2 to 4 of
     * the bindings array.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;

    public CardViewEditBookFormulaExplanationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 9-slot array (indices 0 to 8) from the root, using the id map above together
        // with the tagged views, and hands it to the array constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CardViewEditBookFormulaExplanationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local observable fields leaves onFieldChange with nothing to watch. Each slot
        // is cast to the type the base constructor expects, so a layout whose view at that slot
        // differs fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the binding tags on the tag-bound views; setRootTag then tags the root, and
        // invalidateAll schedules the first full bind.
        this.cardView.setTag(null);
        this.explanation.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.nonEditingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing. 0x8 alone is enough because both masks used in
                // executeBindings, 0x9 and 0xc, contain it, so every view is refreshed on the next
                // pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. executeBindings resets the field to 0, so
            // this returns false until a setter or invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id routes to one setter and true is returned; unknown ids return false and
        // change nothing. For 26 and 36 the cast unboxes, so a null variable throws
        // NullPointerException and a non-Boolean throws ClassCastException.
        if (26 == variableId) {
            setEditing((boolean) variable);
        }
        else if (36 == variableId) {
            setHasError((boolean) variable);
        }
        else if (27 == variableId) {
            setEntry((com.ralvomex.models.book.BookMathFormulaEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditing(boolean Editing) {
        this.mEditing = Editing;
        synchronized(this) {
            // Bit 0x1 is tested through mask 0x9, so only the two layout visibilities are
            // recomputed for this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setHasError(boolean HasError) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mHasError.
        this.mHasError = HasError;
    }
    public void setEntry(@Nullable com.ralvomex.models.book.BookMathFormulaEntry Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            // Bit 0x4 matches mask 0xc but not 0x9. For example, calling setEntry alone gives 0x4
            // & 0x9 = 0, so the explanation views update and the editing visibilities are left
            // alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the same lock the setters use. A setter that runs during
        // this pass therefore sets fresh bits for another pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so the whole pass works on one consistent set of
        // values.
        boolean editing = mEditing;
        java.lang.String entryInfoExplanation = null;
        com.ralvomex.models.book.BookMathFormulaEntry entry = mEntry;
        int entryInfoExplanationEmptyViewVisibleViewGone = 0;
        int booleanViewVisibleViewGone = 0;
        boolean entryInfoExplanationEmpty = false;
        com.ralvomex.models.book.BookMathFormulaEntry.Info entryInfo = null;

        if ((dirtyFlags & 0x9L) != 0) {



                if (editing) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {

            // Editing shows mboundView4 and hides nonEditingLayout, and not editing does the
            // reverse, so exactly one of the two is visible.
            this.mboundView4.setVisibility(editing ? android.view.View.VISIBLE : android.view.View.GONE);
            this.nonEditingLayout.setVisibility(editing ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null entry or a null info leaves entryInfoExplanation null.
                if (entry != null) {
                    // read entry.info
                    entryInfo = entry.getInfo();
                }


                // A null explanation counts as not empty below. A missing entry therefore shows
                // mboundView2 with null text and hides mboundView3.
                if (entryInfo != null) {
                    // read entry.info.explanation
                    entryInfoExplanation = entryInfo.getExplanation();
                }


                // read entry.info.explanation.empty
                entryInfoExplanationEmpty = ((entryInfoExplanation) != null) ? entryInfoExplanation.isEmpty() : false;
            if ((dirtyFlags & 0xcL) != 0) {
                if(entryInfoExplanationEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read !entry.info.explanation.empty ? View.VISIBLE : View.GONE
                booleanViewVisibleViewGone = ((!entryInfoExplanationEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read entry.info.explanation.empty ? View.VISIBLE : View.GONE
                entryInfoExplanationEmptyViewVisibleViewGone = ((entryInfoExplanationEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Exactly one of mboundView2 and mboundView3 is visible. For an explanation of ""
        // mboundView2 is GONE and mboundView3 VISIBLE; for "x" it is the reverse.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setVisibility(booleanViewVisibleViewGone);
            this.mboundView3.setVisibility(entryInfoExplanationEmptyViewVisibleViewGone);
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // The same explanation string fills both the edit field and the read-only view, and
            // null is passed through when there is no entry or info.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explanation, entryInfoExplanation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entryInfoExplanation);
        }
    }
    // dirty flag bits: 0x1 editing, 0x4 entry, 0x8 rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
