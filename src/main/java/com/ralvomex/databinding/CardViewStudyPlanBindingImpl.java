/*
 * Fills the study-plan card from six inputs. The book name and today's study count go into two
 * text views. Four booleans become VISIBLE or GONE on the test button, clear icon, delay text and
 * error icon. Each setter owns one dirty bit, from 0x1 for todayLog to 0x20 for showDelay, and
 * requests a rebind. executeBindings copies and clears all bits under the lock, then computes and
 * writes only the values whose own bit or the full-refresh bit 0x40 is set. The remaining text is
 * written only when 0x40 is set, which invalidateAll does, including from the constructor.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class CardViewStudyPlanBindingImpl extends CardViewStudyPlanBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relative_layout, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.book_icon, 10);
        sViewsWithIds.put(R.id.info, 11);
        sViewsWithIds.put(R.id.yesterday_label, 12);
        sViewsWithIds.put(R.id.yesterday, 13);
        sViewsWithIds.put(R.id.two_days_ago_label, 14);
        sViewsWithIds.put(R.id.two_days_ago, 15);
        sViewsWithIds.put(R.id.three_days_ago_label, 16);
        sViewsWithIds.put(R.id.three_days_ago, 17);
    }
    /**
     * These two text views are not in sViewsWithIds. They are kept because executeBindings writes
     * the book name into mboundView1 and the study count into mboundView5.
     */
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView5;

    public CardViewStudyPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root, seven written views and ten id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public CardViewStudyPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order, so each slot number must
        // be the one that view was given in sViewsWithIds or the bound-view numbering.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.github.lzyzsd.circleprogress.ArcProgress) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.buttonTest.setTag(null);
        this.cardView.setTag(null);
        this.clearIcon.setTag(null);
        this.delay.setTag(null);
        this.errorIcon.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.remaining.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; every mask in executeBindings includes 0x40, so a full
                // pass still follows, and 0x40 is the only bit that rewrites the remaining text.
                mDirtyFlags = 0x40L;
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
        // Each id here matches the notifyPropertyChanged id in its setter; for the four boolean
        // ids, a null variable throws NullPointerException when the cast unboxes it.
        if (181 == variableId) {
            setTodayLog((com.ralvomex.models.plan.StudyPlanDayLog) variable);
        }
        else if (124 == variableId) {
            setShowClear((boolean) variable);
        }
        else if (8 == variableId) {
            setBook((com.ralvomex.models.book.Book) variable);
        }
        else if (120 == variableId) {
            setShowButton((boolean) variable);
        }
        else if (126 == variableId) {
            setShowError((boolean) variable);
        }
        else if (125 == variableId) {
            setShowDelay((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTodayLog(com.ralvomex.models.plan.StudyPlanDayLog TodayLog) {
        this.mTodayLog = TodayLog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property change fires at once; the views change only when the requested rebind runs
        // executeBindings.
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    @Override
    public void setShowClear(boolean ShowClear) {
        this.mShowClear = ShowClear;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setBook(com.ralvomex.models.book.Book Book) {
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setShowButton(boolean ShowButton) {
        this.mShowButton = ShowButton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setShowError(boolean ShowError) {
        this.mShowError = ShowError;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setShowDelay(boolean ShowDelay) {
        this.mShowDelay = ShowDelay;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(125);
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
            // Reading and clearing under one lock means a setter that runs mid-pass leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.ralvomex.models.plan.StudyPlanDayLog todayLog = mTodayLog;
        boolean showClear = mShowClear;
        com.ralvomex.models.book.Book book = mBook;
        boolean showButton = mShowButton;
        boolean showError = mShowError;
        boolean showDelay = mShowDelay;
        java.lang.String todayLogStudyCount = null;
        int showClearViewVISIBLEViewGONE = 0;
        java.lang.String bookName = null;
        int showButtonViewVISIBLEViewGONE = 0;
        int showErrorViewVISIBLEViewGONE = 0;
        int showDelayViewVISIBLEViewGONE = 0;

        // Each mask pairs one input bit with 0x40. For example, after only setBook, dirtyFlags is
        // 0x4, so only the 0x44 blocks run and only the book-name view is rewritten.
        if ((dirtyFlags & 0x41L) != 0) {



                // read todayLog.studyCount, 0 without a log
                todayLogStudyCount = java.lang.Integer.toString(todayLog != null ? todayLog.getStudyCount() : 0);
        }
        if ((dirtyFlags & 0x42L) != 0) {



                // read showClear ? View.VISIBLE : View.GONE
                showClearViewVISIBLEViewGONE = ((showClear) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x44L) != 0) {



                // A null book leaves bookName null, which clears the name text.
                if (book != null) {
                    // read book.name
                    bookName = book.name;
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {



                // read showButton ? View.VISIBLE : View.GONE
                showButtonViewVISIBLEViewGONE = ((showButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x50L) != 0) {



                // read showError ? View.VISIBLE : View.GONE
                showErrorViewVISIBLEViewGONE = ((showError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x60L) != 0) {



                // read showDelay ? View.VISIBLE : View.GONE
                showDelayViewVISIBLEViewGONE = ((showDelay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Values are written under the same masks that computed them, so the default 0, which
        // equals View.VISIBLE, never reaches a view whose bit is clear.
        if ((dirtyFlags & 0x48L) != 0) {

            this.buttonTest.setVisibility(showButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.clearIcon.setVisibility(showClearViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.delay.setVisibility(showDelayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.errorIcon.setVisibility(showErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bookName);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, todayLogStudyCount);
        }
        // No setter sets 0x40, so only invalidateAll refreshes this text; the plural form is
        // chosen for quantity 100, with format arguments 100 and 0.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remaining,
                    this.remaining.getResources().getQuantityString(R.plurals.day_in_days, 100, 100, 0));
        }
    }
    /**
     * The all-ones start value is replaced by invalidateAll in the constructor before any pass
     * runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): todayLog
        flag 1 (0x2L): showClear
        flag 2 (0x4L): book
        flag 3 (0x8L): showButton
        flag 4 (0x10L): showError
        flag 5 (0x20L): showDelay
        flag 6 (0x40L): null
        flag mapping end*/
}
