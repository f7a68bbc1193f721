/*
 * Shows a Notice's title, description and date in the notice detail views, formatting the date as
 * year, month and day separated by slashes. setNotice and invalidateAll mark bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits, then writes all three texts
 * whenever either bit is set. The constructor maps the four tagged views and calls invalidateAll,
 * so the first pass always runs.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.joda.time.base.AbstractDateTime;

public class FragmentNoticeDetailBindingImpl extends FragmentNoticeDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a new notice and 0x2 a full refresh. The 0x3 mask in executeBindings covers
     * both.
     */
    public long mDirtyFlags = -1;
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public FragmentNoticeDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root scroll view at 0, date at 1, title at 2 and description at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentNoticeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes date, description and title in that order, hence slots 1, 3
        // and 2.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.date.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 74 is handled. Other ids return false and leave the binding unchanged.
        if (74 == variableId) {
            setNotice((com.ralvomex.models.notice.Notice) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotice(@Nullable com.ralvomex.models.notice.Notice Notice) {
        this.mNotice = Notice;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setNotice racing with this pass sets 0x1 again and
            // causes another pass.
            mDirtyFlags = 0;
        }
        com.ralvomex.models.notice.Notice notice = mNotice;
        java.lang.String noticeGetDescription = null;
        java.lang.String date = null;
        AbstractDateTime noticeGetDate = null;
        java.lang.String noticeGetTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null notice all three strings stay null, so each text view gets null text. A
            // non-null date is formatted with the Joda pattern as a four-digit year, two-digit
            // month and two-digit day. A null date leaves the string null rather than throwing.
            if (notice != null) {
                // read notice.description
                noticeGetDescription = notice.getDescription();
                // read notice.date
                noticeGetDate = notice.getDate();
                // read notice.title
                noticeGetTitle = notice.getTitle();
            }


            // read notice.date.toString("yyyy/MM/dd")
            date = (noticeGetDate != null) ? (noticeGetDate.toString("yyyy/MM/dd")) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are rewritten together, because one dirty bit covers the whole
            // notice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, date);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, noticeGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, noticeGetTitle);
        }
    }
}
