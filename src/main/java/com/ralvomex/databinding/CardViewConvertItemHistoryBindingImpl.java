/*
 * Fills the history card from a ConvertItemHistory. The constructor maps six views from the
 * inflated layout, and setHist stores the record, raises flag 0x1 and requests a rebind.
 * executeBindings later snapshots and clears mDirtyFlags, then walks from the record to its info
 * and item, with each read guarded against null. It pushes the date, amount, title, message and
 * progress text into the views and hides the message view when the message is empty. mDirtyFlags
 * is the state shared by the setter, invalidateAll, hasPendingBindings and executeBindings, and
 * each of them touches it inside synchronized(this).
 */
package com.ralvomex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardViewConvertItemHistoryBindingImpl extends CardViewConvertItemHistoryBinding {

    /**
     * This layout has no included layouts and no id-mapped views, so both tables stay null and
     * mapBindings finds all six views by their binding tags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final TextView mboundView5;

    public CardViewConvertItemHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a six-slot array, one slot per bound view, and passes it to the
        // array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CardViewConvertItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 0 card, 1 title, 2 amount, 3 date and 4 progress. Slot 5 is the message
        // view, which has no base-class field and is kept here as mboundView5. The local field
        // count is 0 because no observable fields are tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The tags of the mapped views are reset to null once mapping is done. setRootTag then
        // attaches this binding to the root view.
        this.cardView.setTag(null);
        this.dateTime.setTag(null);
        this.itemAmount.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if setHist is never
        // called. This replaces the all-ones starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests the mask 0x3, so either
                // this bit or the hist bit 0x1 triggers a full refresh.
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
        // 41 is the same id that setHist passes to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false.
        if (41 == variableId) {
            setHist((com.ralvomex.models.points.ConvertItemHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHist(@Nullable com.ralvomex.models.points.ConvertItemHistory Hist) {
        this.mHist = Hist;
        synchronized(this) {
            // Sets the hist bit before the rebind is requested, so the pending executeBindings
            // sees it. For example, flags of 0x0 become 0x1, and 0x1 & 0x3 is non-zero.
            mDirtyFlags |= 0x1L;
        }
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
        // Snapshotting and clearing under the lock means a setHist that arrives while the views
        // are being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String historyCreatedAtString = null;
        com.ralvomex.models.points.ConvertItem historyItem = null;
        java.lang.String historyItemTitle = null;
        java.lang.String historyInfoMessage = null;
        java.lang.String increaseAmount = null;
        com.ralvomex.models.points.ConvertItemHistory Hist = mHist;
        int historyInfoMessageEmpty2View8 = 0;
        boolean historyInfoMessageEmpty = false;
        java.lang.String progressToString = null;
        com.ralvomex.models.points.ConvertItemInfo historyInfo = null;
        com.ralvomex.models.points.ConvertItemProgress historyInfoProgress = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each level is read only when its parent is non-null. A null hist leaves every
                // string null and the empty flag false, so the texts are cleared while the message
                // view stays VISIBLE.
                if (Hist != null) {
                    // read Hist.info
                    historyInfo = Hist.getInfo();
                    // read Hist.item
                    historyItem = Hist.getItem();
                }


                if (historyInfo != null) {
                    // read Hist.info.createdAtString
                    historyCreatedAtString = historyInfo.getCreatedAtString();
                    // read Hist.info.message
                    historyInfoMessage = historyInfo.getMessage();
                    // read Hist.info.progress
                    historyInfoProgress = historyInfo.getProgress();
                }


                if (historyItem != null) {
                    // read Hist.item.title
                    historyItemTitle = historyItem.getTitle();
                    // read Hist.item.amount
                    increaseAmount = historyItem.getAmount();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // A null message leaves historyInfoMessageEmpty false, so the view stays VISIBLE.
                // Only a non-null zero-length message hides it with GONE.
                if(historyInfoMessage != null) {
                    // read Hist.info.message.empty
                    historyInfoMessageEmpty = historyInfoMessage.isEmpty();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(historyInfoMessageEmpty) {
                            // Bits 0x8 and 0x4 record which branch of the visibility choice was
                            // taken. They are set only on the local copy, not on mDirtyFlags.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read Hist.info.message.empty ? View.GONE : View.VISIBLE
                    historyInfoMessageEmpty2View8 = ((historyInfoMessageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


                if (historyInfoProgress != null) {
                    // read (Hist.info.progress).toString()
                    progressToString = historyInfoProgress.toString();
                }
        }
        // All six view updates run together whenever either bit in 0x3 is set. There is no path
        // that updates a single view.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTime, historyCreatedAtString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAmount, increaseAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, historyItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, historyInfoMessage);
            // Visibility is applied after the text, so a hidden message view still holds the
            // current message.
            this.mboundView5.setVisibility(historyInfoMessageEmpty2View8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progress, progressToString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hist
        flag 1 (0x2L): null
        flag 2 (0x4L): hist.info.message.empty ? View.GONE : View.VISIBLE
        flag 3 (0x8L): hist.info.message.empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
