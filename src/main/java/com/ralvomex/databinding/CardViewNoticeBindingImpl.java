/*
 * Concrete binding for the notice card: setNotice and setIsUnread store their values, each sets
 * its own dirty bit and requests a rebind. executeBindings later copies the notice title and
 * formatted date into the text views and sets the title's bold style from the unread flag.
 * Separate bits let one setter refresh only the views that depend on it.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.joda.time.base.AbstractDateTime;

public class CardViewNoticeBindingImpl extends CardViewNoticeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; the card, title and date are all found through the tags
        // the layout gives bound views.
        sViewsWithIds = null;
    }

    public CardViewNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CardViewNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.date.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is isUnread, 0x2 is notice and 0x4 forces everything; the masks 0x6 and
                // 0x5 combine them.
                mDirtyFlags = 0x4L;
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
        if (56 == variableId) {
            // Unboxes the value, so it must be a non-null Boolean; null throws
            // NullPointerException.
            setIsUnread((boolean) variable);
        }
        else if (74 == variableId) {
            setNotice((com.ralvomex.models.notice.Notice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsUnread(boolean IsUnread) {
        this.mIsUnread = IsUnread;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setNotice(@Nullable com.ralvomex.models.notice.Notice Notice) {
        this.mNotice = Notice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
            // Read and cleared together under the lock so a setter running at the same time keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isUnread = mIsUnread;
        java.lang.String jodaDateTimeToString = null;
        com.ralvomex.models.notice.Notice notice = mNotice;
        java.lang.String noticeTitle = null;
        AbstractDateTime noticeDate = null;

        // Example: setNotice alone leaves dirtyFlags at 0x2; 0x2 & 0x6 is 0x2, so title and date
        // are rewritten, while 0x2 & 0x5 is 0, so bold is not reapplied.
        if ((dirtyFlags & 0x6L) != 0) {



                if (notice != null) {
                    // read notice.title
                    noticeTitle = notice.getTitle();
                    // read notice.date
                    noticeDate = notice.getDate();
                }


                // format notice.date as yyyy/MM/dd
                if (noticeDate != null) {
                    // Formats as year, month and day separated by slashes; a null notice or date
                    // leaves the date text null.
                    jodaDateTimeToString = noticeDate.toString("yyyy/MM/dd");
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, jodaDateTimeToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, noticeTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs after setIsUnread or a full invalidate, whether or not the notice changed.
            com.ralvomex.view.notice.TextViewBindingAdapter.setBold(this.title, isUnread);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
