/*
 * Binds the edit-thread screen. isPremium controls whether one radio button is shown, and thread
 * supplies the text of the title EditText. Setters store a value, set a dirty bit under the lock
 * and request a rebind. executeBindings copies and clears the bits, then updates only the views
 * whose masks match. The constructor's invalidateAll sets the full-refresh bit, so the first pass
 * writes both views.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class FragmentEditThreadBindingImpl extends FragmentEditThreadBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 3 to 10. Slots 0 to 2 (the root, the title and the private toggle) are
        // the views this class touches, and mapBindings fills them without entries here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.targetType, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.target_title, 6);
        sViewsWithIds.put(R.id.toggle, 7);
        sViewsWithIds.put(R.id.toggle_public, 8);
        sViewsWithIds.put(R.id.visibility_detail, 9);
        sViewsWithIds.put(R.id.button_done, 10);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentEditThreadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 covers indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentEditThreadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts work by position. Slot 1 is the title EditText and slot 2 the private radio
        // button, the two views written in executeBindings; slot 10 is the done card.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags of the root and of the two bound views once they are mapped, before
        // setRootTag marks the root with this binding.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.togglePrivate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x5 and 0x6, so the next pass refreshes both the title
                // and the visibility.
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
        if (49 == variableId) {
            setIsPremium((boolean) variable);
        }
        else if (175 == variableId) {
            setThread((com.ralvomex.models.school.Thread) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setIsPremium(true) sets bit 0x1. The next pass matches only mask 0x5, so it makes
     * togglePrivate visible (0) and leaves the title text untouched.
     */
    public void setIsPremium(boolean IsPremium) {
        this.mIsPremium = IsPremium;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    /**
     * A null thread is allowed and leads to null title text on the next pass.
     */
    public void setThread(@Nullable com.ralvomex.models.school.Thread Thread) {
        this.mThread = Thread;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the constructor registers zero local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter that runs during this pass sets
        // fresh bits and another pass follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isPremium = mIsPremium;
        int isPremiumInt8Int0 = 0;
        com.ralvomex.models.school.Thread thread = mThread;
        java.lang.String threadTitle = null;

        // Runs when isPremium changed or a full invalidation is pending.
        if ((dirtyFlags & 0x5L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                    if(isPremium) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read isPremium ? 0 : 8
                isPremiumInt8Int0 = ((isPremium) ? (0) : (8));
        }
        // Runs when thread changed or a full invalidation is pending. The null check means
        // getTitle is called only on an existing thread.
        if ((dirtyFlags & 0x6L) != 0) {

                // read thread != null ? thread.title : null
                threadTitle = ((thread) != (null)) ? (thread.getTitle()) : (null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, threadTitle);
        }
        // 8 is View.GONE, so when isPremium is false the private radio button is removed from the
        // layout.
        if ((dirtyFlags & 0x5L) != 0) {

            this.togglePrivate.setVisibility(isPremiumInt8Int0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPremium
        flag 1 (0x2L): thread
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): isPremium is false
        flag 4 (0x10L): isPremium is true
    flag mapping end*/
}
