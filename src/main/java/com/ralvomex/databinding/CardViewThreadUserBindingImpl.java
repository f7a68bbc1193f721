package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

/**
 * Dirty bits: 0x1 hasUpdates, 0x2 org, 0x4 thread, 0x8 clazz, 0x10 user, and 0x20 for
 * invalidate-all. Bits 0x40 and above are set only inside executeBindings to record which side of
 * a visibility choice was taken.
 */
public class CardViewThreadUserBindingImpl extends CardViewThreadUserBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no expression to their slot in the bindings array. The
        // highest slot is 10, so the array needs 11 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.class_icon, 10);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView8;

    public CardViewThreadUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 must equal the highest slot index plus one, or bindings[10] is out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CardViewThreadUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow layout order: 0 root card, 3 title, 4 atId, 7 updatedTime, 9 icon, 10
        // classIcon. Slots 1, 2, 5, 6 and 8 are the unnamed bound views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.atId.setTag(null);
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.title.setTag(null);
        this.updatedTime.setTag(null);
        setRootTag(root);
        // This runs last so that every view field is assigned before the first binding pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask in executeBindings (0x21, 0x32, 0x24, 0x28,
                // 0x30), so a full invalidate refreshes every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This reads under the same lock the setters write under, so a bit set on another thread
        // is seen.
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
        if (39 == variableId) {
            setHasUpdates((boolean) variable);
        }
        else if (76 == variableId) {
            setOrg((com.ralvomex.models.organization.Organization) variable);
        }
        else if (175 == variableId) {
            setThread((com.ralvomex.models.school.Thread) variable);
        }
        else if (14 == variableId) {
            setClazz((com.ralvomex.models.school.MxClass) variable);
        }
        else if (184 == variableId) {
            setUser((com.ralvomex.models.organization.UserAndMember) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClazz(@Nullable com.ralvomex.models.school.MxClass Clazz) {
        // The field is written before the bit is set, so a pass triggered by the bit always reads
        // the new value.
        this.mClazz = Clazz;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setHasUpdates(boolean HasUpdates) {
        this.mHasUpdates = HasUpdates;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setOrg(@Nullable com.ralvomex.models.organization.Organization Org) {
        this.mOrg = Org;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setThread(@Nullable com.ralvomex.models.school.Thread Thread) {
        this.mThread = Thread;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.ralvomex.models.organization.UserAndMember User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A setter called during binding therefore
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasUpdates = mHasUpdates;
        com.ralvomex.models.organization.Organization org = mOrg;
        com.ralvomex.models.school.Thread thread = mThread;
        com.ralvomex.models.school.MxClass clazz = mClazz;
        com.ralvomex.models.organization.UserAndMember user = mUser;
        int hasUpdatesViewVISIBLEViewGONE = 0;
        java.lang.String userName = null;
        java.lang.String userDisplayId = null;
        boolean threadIsPersonal = false;
        int threadCommentCount = 0;
        java.lang.String threadUpdatedTime = null;
        int threadIsPersonalViewVISIBLEViewGONE = 0;
        java.lang.String threadCommentCountString = null;
        java.lang.String clazzName = null;
        boolean clazzIsNull = false;
        int clazzIsNullViewVISIBLEViewGONE = 0;
        int clazzIsNullViewGONEViewVISIBLE = 0;

        // 0x200 and 0x100 record the branch taken and are not read again in this method.
        if ((dirtyFlags & 0x21L) != 0) {
            if((dirtyFlags & 0x21L) != 0) {
                if(hasUpdates) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read hasUpdates ? View.VISIBLE : View.GONE
            hasUpdatesViewVISIBLEViewGONE = ((hasUpdates) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x32 covers org, user or all, because the display id depends on both. The name uses 0x30
        // because it depends on user only. With a null user both stay null even when org is set.
        if ((dirtyFlags & 0x32L) != 0) {

                if ((dirtyFlags & 0x30L) != 0) {
                    if (user != null) {
                        // read user.getName()
                        userName = user.getName();
                    }
                }
                if (user != null) {
                    // read user.getDisplayId(org)
                    userDisplayId = user.getDisplayId(org);
                }
        }
        // With a null thread, the count stays 0 and shows as "0", the personal icon is gone, and
        // the updated time is null.
        if ((dirtyFlags & 0x24L) != 0) {

                if (thread != null) {
                    // read thread.isPersonal()
                    threadIsPersonal = thread.isPersonal();
                    // read thread.getCommentCount()
                    threadCommentCount = thread.getCommentCount();
                    // read thread.getUpdatedTime()
                    threadUpdatedTime = thread.getUpdatedTime();
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(threadIsPersonal) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read java.lang.Long.toString(threadCommentCount)
                threadCommentCountString = java.lang.Long.toString(threadCommentCount);
            // read thread.isPersonal() ? View.VISIBLE : View.GONE
            threadIsPersonalViewVISIBLEViewGONE = ((threadIsPersonal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x28L) != 0) {

                if (clazz != null) {
                    // read clazz.getName()
                    clazzName = clazz.getName();
                }

            // read clazz == null
            clazzIsNull = (clazz) == (null);
            if((dirtyFlags & 0x28L) != 0) {
                if(clazzIsNull) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

            // read clazz == null ? View.GONE : View.VISIBLE
            clazzIsNullViewGONEViewVISIBLE = ((clazzIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read clazz == null ? View.VISIBLE : View.GONE
            clazzIsNullViewVISIBLEViewGONE = ((clazzIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Views are written only after all values are computed. Each view is guarded by the same
        // mask as its value, so an unrelated change leaves it untouched.
        if ((dirtyFlags & 0x28L) != 0) {

            this.atId.setVisibility(clazzIsNullViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(clazzIsNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, clazzName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.atId, userDisplayId);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView1.setVisibility(threadIsPersonalViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, threadCommentCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updatedTime, threadUpdatedTime);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView2.setVisibility(hasUpdatesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, userName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
