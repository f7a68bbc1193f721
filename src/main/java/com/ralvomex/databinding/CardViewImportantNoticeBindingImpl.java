/*
 * Concrete binding for the important notice card, which writes a Notice's title into its text
 * view. The constructor maps two views, clears their tags and calls invalidateAll so that a first
 * pass runs. setNotice stores the notice, sets bit 0x1 and requests a rebind. executeBindings
 * takes and clears the flags under the lock, reads the title outside it, and applies it when
 * either bit in 0x3 is set.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardViewImportantNoticeBindingImpl extends CardViewImportantNoticeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * There is no id table: both views are found through the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public CardViewImportantNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the card at 0 and the text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public CardViewImportantNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and it falls inside the 0x3 mask.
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
        // binding variable id of "notice"
        if (74 == variableId) {
            setNotice((com.ralvomex.models.notice.Notice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotice(@Nullable com.ralvomex.models.notice.Notice Notice) {
        this.mNotice = Notice;
        synchronized(this) {
            // The bit is set under the lock so that it survives a concurrent reset in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the notice property before scheduling the rebind.
        notifyPropertyChanged(74);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noticeTitle = null;
        com.ralvomex.models.notice.Notice notice = mNotice;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null notice leaves the title null, which clears the text view.
                if (notice != null) {
                    // read notice.title
                    noticeTitle = notice.getTitle();
                }
        }
        // Example: after setNotice the flags are 0x1, and 0x1 & 0x3 is non-zero, so the title is
        // written. With flags at 0, the view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, noticeTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notice
        flag 1 (0x2L): null
    flag mapping end*/
}
