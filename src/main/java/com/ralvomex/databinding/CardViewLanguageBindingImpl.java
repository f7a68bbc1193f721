/*
 * Fills a language card with a locale's display name and its priority number, taken from one
 * LanguageListAdapter.Data value. setData marks bit 0x1 and requests a rebind. invalidateAll,
 * called once by the constructor, marks the full-refresh bit 0x2. executeBindings takes and clears
 * both bits under the lock, and it rewrites both texts whenever either bit is set.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class CardViewLanguageBindingImpl extends CardViewLanguageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the content layout is found by id. The card and the two text views fill slots 0 to
        // 2 through their binding tags.
        sViewsWithIds.put(R.id.content, 3);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CardViewLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardViewLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.textLangName.setTag(null);
        this.textPriority.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks only the full-refresh bit, which the single mask 0x3 in executeBindings
                // already covers.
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
        // Id 22 is data, and any other id returns false. A value of another type fails the cast
        // with ClassCastException.
        if (22 == variableId) {
            setData((com.ralvomex.view.settings.LanguageListAdapter.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ralvomex.view.settings.LanguageListAdapter.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.view.settings.LanguageListAdapter.Data data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts become null when data is null, and the name is also null when mLocale is
            // null. Example: a French locale with mPriority 2 shows the locale's name in the
            // device's default display language and the text "2".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLangName, data != null && data.mLocale != null ? data.mLocale.getDisplayName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPriority, data != null ? java.lang.String.valueOf(data.mPriority) : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
