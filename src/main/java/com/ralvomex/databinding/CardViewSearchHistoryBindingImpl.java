/*
 * Binds the search-history card: a SearchHistory set through setHist or setVariable is stored, a
 * dirty bit is raised and a rebind is requested, and executeBindings later copies its query into
 * the text view. mDirtyFlags is the state every method shares. Writers set bits under the object's
 * lock, and executeBindings takes and clears them in one locked step. The constructor ends with
 * invalidateAll, so the first pass writes the text even if no history was set.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class CardViewSearchHistoryBindingImpl extends CardViewSearchHistoryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the dateTime id to slot 2 of the array that mapBindings fills; the constructor hands
     * slot 2 to the parent as a TextView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dateTime, 2);
    }

    public CardViewSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array: slot 0 is the root card and slots 1 and 2 are the
        // two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CardViewSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Marks bit 0x2 so the first executeBindings pass writes the text even if setHist is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: any pending 0x1 is replaced by 0x2, and the 0x3 mask
                // in executeBindings still matches it, so a full pass follows.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 41 is the only id this binding accepts; any other id leaves state untouched and returns
        // false.
        if (41 == variableId) {
            setHist((com.ralvomex.models.search.SearchHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHist(com.ralvomex.models.search.SearchHistory Hist) {
        this.mHist = Hist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property change fires at once, but the text view changes only when the requested
        // rebind runs executeBindings.
        notifyPropertyChanged(41);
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
            // Reading and clearing in one locked step means a setter that runs during this pass
            // sets a fresh bit and forces another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.search.SearchHistory hist = mHist;
        java.lang.String histQuery = null;

        // Mask 0x3 covers a new hist (0x1) and a full refresh (0x2); a null hist leaves histQuery
        // null, so the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (hist != null) {
                    // read hist.query
                    histQuery = hist.query;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, histQuery);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hist
        flag 1 (0x2L): null
        flag mapping end*/
}
