/*
 * Binds a UserAndMember to the memory-stat card, and the only view it writes is userName, with the
 * member's name. setMember stores the value, raises bit 0 and requests a rebind. executeBindings
 * takes and clears the flags under the lock and rewrites the name when bit 0 or the full-rebind
 * bit 1 is set. The icon, open button, word container, memory bar and percent views are mapped and
 * exposed, but this class never writes them.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.organization.UserAndMember;
import com.ralvomex.view.memory.MemoryBarView;

public class CardViewUserMemoryStatBindingImpl extends CardViewUserMemoryStatBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings fills an eight-slot array; views found by these ids go to slots 2 to 7, and the
     * constructor reads slots 0 and 1 for the card and userName.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_layout, 2);
        sViewsWithIds.put(R.id.user_icon, 3);
        sViewsWithIds.put(R.id.openState, 4);
        sViewsWithIds.put(R.id.word_container, 5);
        sViewsWithIds.put(R.id.memory_bar, 6);
        sViewsWithIds.put(R.id.memory_percent, 7);
    }

    public CardViewUserMemoryStatBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CardViewUserMemoryStatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (MemoryBarView) bindings[6]
            , (TextView) bindings[7]
            , (AppCompatImageButton) bindings[4]
            , (RelativeLayout) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[5]
            );
        // Only the card and userName have their tags cleared; they are the two views not located
        // through sViewsWithIds.
        this.cardView.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the full-rebind bit alone, which the update mask 0x3
                // includes, so the next pass rewrites the name.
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
        // 64 is the id setMember passes to notifyPropertyChanged; any other id changes nothing and
        // returns false.
        if (64 == variableId) {
            setMember((UserAndMember) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMember(UserAndMember member) {
        this.mMember = member;
        synchronized(this) {
            // ORed under the lock executeBindings uses, so a change made during a running pass
            // stays pending for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this never requests
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen together, so each raised bit is consumed by exactly one pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        UserAndMember member = mMember;
        String memberGetName = null;

        // Mask 0x3 covers member and full rebind. A null member leaves memberGetName null, and
        // that null is written to userName as its text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (member != null) {
                    // read member.getName()
                    memberGetName = member.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.userName, memberGetName);
        }
    }
    // bit 0: member, bit 1: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
