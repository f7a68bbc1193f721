/*
 * Fills the card_view_thread_class card from three variables. hasUpdates shows or hides an image,
 * thread supplies the comment count and updated time, and clazz supplies the title. Setters OR a
 * bit into mDirtyFlags and schedule a rebind; executeBindings takes and clears those bits under
 * the lock and refreshes only the views whose inputs changed. The constructor finds the views,
 * clears their tags and calls invalidateAll, so the first pass writes every view.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class CardViewThreadClassBindingImpl extends CardViewThreadClassBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only icon is found by id, at slot 5; mapBindings is asked for 6 slots so that indices 0
        // to 5 exist.
        sViewsWithIds.put(R.id.icon, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView4;

    public CardViewThreadClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CardViewThreadClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        this.updatedTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for all bindings and is part of every mask in executeBindings
                // (0x9, 0xa, 0xc).
                mDirtyFlags = 0x8L;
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
        // Handles three ids and returns false for any other. An id such as 103, which the other
        // thread card maps to setSchool, is rejected here.
        boolean variableSet = true;
        if (39 == variableId) {
            setHasUpdates((boolean) variable);
        }
        else if (175 == variableId) {
            setThread((com.ralvomex.models.school.Thread) variable);
        }
        else if (14 == variableId) {
            setClazz((com.ralvomex.models.school.MxClass) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Same order as each setter here: store the value, OR bit 0x1 under the lock, notify with id
     * 39, then request a rebind. Consecutive calls merge into one binding pass.
     */
    public void setHasUpdates(boolean HasUpdates) {
        this.mHasUpdates = HasUpdates;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setThread(@Nullable com.ralvomex.models.school.Thread Thread) {
        this.mThread = Thread;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    public void setClazz(@Nullable com.ralvomex.models.school.MxClass Clazz) {
        this.mClazz = Clazz;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is
        // nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running concurrently marks the fresh
            // value and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean hasUpdates = mHasUpdates;
        int hasUpdatesViewVISIBLEViewGONE = 0;
        com.ralvomex.models.school.Thread thread = mThread;
        java.lang.String threadCommentCountJavaLangString1 = null;
        int threadCommentCount = 0;
        java.lang.String threadUpdatedTime = null;
        com.ralvomex.models.school.MxClass clazz = mClazz;
        java.lang.String clazzName = null;

        if ((dirtyFlags & 0x9L) != 0) {

                if (hasUpdates) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read hasUpdates ? View.VISIBLE : View.GONE
                hasUpdatesViewVISIBLEViewGONE = hasUpdates ? View.VISIBLE : View.GONE;
        }

        // With thread null the count stays 0 and shows as "0", and the updated time is set to
        // null.
        if ((dirtyFlags & 0xaL) != 0) {

                if (thread != null) {
                    // read thread.commentCount
                    threadCommentCount = thread.getCommentCount();
                    // read thread.updatedTime
                    threadUpdatedTime = thread.getUpdatedTime();
                }
            // read Long.toString(thread.commentCount)
            threadCommentCountJavaLangString1 = java.lang.Long.toString(threadCommentCount);
        }

        if ((dirtyFlags & 0xcL) != 0) {

                // The title comes from the class name, not from the thread; a null clazz leaves
                // the title text null.
                if (clazz != null) {
                    // read clazz.name
                    clazzName = clazz.getName();
                }
        }
        // Each view is written only when its mask matched. For example, setClazz alone sets 0x4
        // and updates just the title.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setVisibility(hasUpdatesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, threadCommentCountJavaLangString1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updatedTime, threadUpdatedTime);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, clazzName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasUpdates
        flag 1 (0x2L): thread
        flag 2 (0x4L): clazz
        flag 3 (0x8L): all bindings
        flag 4 (0x10L): hasUpdates ? View.VISIBLE : View.GONE
        flag 5 (0x20L): hasUpdates ? View.VISIBLE : View.GONE
    flag mapping end*/
}
