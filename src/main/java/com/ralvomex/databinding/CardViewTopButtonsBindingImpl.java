package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

/**
 * Dirty bits: 0x2 threadUpdates and 0x4 invalidate-all. No setter sets 0x1. Bits 0x8 and 0x10
 * record which visibility branch was taken.
 */
public class CardViewTopButtonsBindingImpl extends CardViewTopButtonsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the bound indicator. Slots 2 to 9 are views with ids and
        // no expression, so 10 slots are needed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_school, 2);
        sViewsWithIds.put(R.id.schools_icon, 3);
        sViewsWithIds.put(R.id.my_classes, 4);
        sViewsWithIds.put(R.id.classes_icon, 5);
        sViewsWithIds.put(R.id.threads, 6);
        sViewsWithIds.put(R.id.threads_icon, 7);
        sViewsWithIds.put(R.id.my_tasks, 8);
        sViewsWithIds.put(R.id.tasks_icon, 9);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;

    public CardViewTopButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CardViewTopButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask below, so a full invalidate refreshes the
                // indicator.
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
        // A null passed for id 177 throws NullPointerException when it is unboxed to boolean.
        if (70 == variableId) {
            setMxClass((com.ralvomex.models.school.MxClass) variable);
        }
        else if (177 == variableId) {
            setThreadUpdates((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMxClass(@Nullable com.ralvomex.models.school.MxClass mxClass) {
        // No dirty bit, property notification or rebind happens here. The value is only stored,
        // and executeBindings never reads it.
        this.mMxClass = mxClass;
    }
    @Override
    public void setThreadUpdates(boolean ThreadUpdates) {
        this.mThreadUpdates = ThreadUpdates;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together so a change made during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int threadUpdatesMboundView1AndroidViewVISIBLEMboundView1AndroidViewGONE = 0;
        boolean threadUpdates = mThreadUpdates;

        // The indicator mboundView1 is visible only while threadUpdates is true.
        if ((dirtyFlags & 0x6L) != 0) {

                if((dirtyFlags & 0x6L) != 0) {
                    if(threadUpdates) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read threadUpdates ? View.VISIBLE : View.GONE
                threadUpdatesMboundView1AndroidViewVISIBLEMboundView1AndroidViewGONE = ((threadUpdates) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(threadUpdatesMboundView1AndroidViewVISIBLEMboundView1AndroidViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
