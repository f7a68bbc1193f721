/*
 * Fills a class and user info card from four variables. The thread gives the comment count, which
 * drives the visibility of a container and a count text, and the update time. The class gives the
 * class name, the role gives roleText, and the user gives textName. Each setter raises its own
 * dirty bit and requests a rebind. executeBindings takes the bits under the lock, computes values
 * only for the groups whose bit or the refresh-everything bit 0x10 is set, and then writes just
 * those views.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class RelativeLayoutClassUserInfoBindingImpl extends RelativeLayoutClassUserInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These six views have ids but no binding expressions. They take slots 7 to 12, after the
        // bound views in slots 0 to 6.
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.buttons, 8);
        sViewsWithIds.put(R.id.class_icon, 9);
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.forum_icon, 11);
        sViewsWithIds.put(R.id.name_id, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView5;

    public RelativeLayoutClassUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 to 6 for views with binding expressions, plus the six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public RelativeLayoutClassUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 4 and 6 are the class name, role, update-time and user-name texts. Slots 3
        // and 5, the comment container and comment count text, are kept only in this class as
        // mboundView3 and mboundView5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.className.setTag(null);
        this.content.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.roleText.setTag(null);
        this.textName.setTag(null);
        this.updatedTime.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass writes every bound view even if no variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every binding mask below, so setting it alone rewrites all bound
                // views.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id equals the one its setter passes to notifyPropertyChanged. An unknown id changes
        // nothing and returns false.
        if (175 == variableId) {
            setThread((com.ralvomex.models.school.Thread) variable);
        }
        else if (14 == variableId) {
            setClazz((com.ralvomex.models.school.MxClass) variable);
        }
        else if (101 == variableId) {
            setRole((com.ralvomex.models.school.UserType) variable);
        }
        else if (184 == variableId) {
            setUser((com.ralvomex.models.organization.UserAndMember) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter raises its own bit (thread 0x1, clazz 0x2, role 0x4, user 0x8), so the next pass
     * rewrites only the views that read that variable.
     */
    public void setThread(@Nullable com.ralvomex.models.school.Thread Thread) {
        this.mThread = Thread;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    public void setClazz(@Nullable com.ralvomex.models.school.MxClass Clazz) {
        this.mClazz = Clazz;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setRole(@Nullable com.ralvomex.models.school.UserType Role) {
        this.mRole = Role;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    public void setUser(@Nullable com.ralvomex.models.organization.UserAndMember User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags inside one lock lets a setter that runs mid-pass leave
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        com.ralvomex.models.school.Thread thread = mThread;
        com.ralvomex.models.school.MxClass clazz = mClazz;
        com.ralvomex.models.school.UserType role = mRole;
        com.ralvomex.models.organization.UserAndMember user = mUser;
        int threadCommentCount = 0;
        boolean threadCommentCountInt0 = false;
        java.lang.String threadUpdatedTime = null;
        java.lang.String threadCommentCountLong = null;
        int threadCommentCountInt0Int8 = 0;
        java.lang.String clazzName = null;
        java.lang.String roleString = null;
        java.lang.String userName = null;

        // Thread group, mask 0x11. A null thread leaves the count at 0 and the time null. A count
        // of 3 yields the text "3" and a VISIBLE container; a count of 0 yields "0" and GONE.
        if ((dirtyFlags & 0x11L) != 0) {


                if (thread != null) {
                    // read thread.commentCount
                    threadCommentCount = thread.getCommentCount();
                    // read thread.updatedTime
                    threadUpdatedTime = thread.getUpdatedTime();
                }


                // read Long.toString(thread.commentCount)
                threadCommentCountLong = java.lang.Long.toString(threadCommentCount);
                // read thread.commentCount > 0
                threadCommentCountInt0 = (threadCommentCount) > (0);
            if((dirtyFlags & 0x11L) != 0) {
                if(threadCommentCountInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read thread.commentCount > 0 ? View.VISIBLE : View.GONE
                threadCommentCountInt0Int8 = ((threadCommentCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With a null clazz, clazzName stays null and className is cleared.
        if ((dirtyFlags & 0x12L) != 0) {



                if (clazz != null) {
                    // read clazz.getName()
                    clazzName = clazz.getName();
                }
        }
        // With a null role, roleString is null rather than a call on null.
        if ((dirtyFlags & 0x14L) != 0) {



                // read role.toString()
                roleString = (role != null) ? role.toString() : null;
        }
        // With a null user, userName stays null and textName is cleared.
        if ((dirtyFlags & 0x18L) != 0) {



                if (user != null) {
                    // read user.getName()
                    userName = user.getName();
                }
        }
        // Views are written only after all values are read, using the same masks, so a change to
        // role alone (0x4) touches only roleText.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.className, clazzName);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView3.setVisibility(threadCommentCountInt0Int8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, threadCommentCountLong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updatedTime, threadUpdatedTime);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleText, roleString);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, userName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): thread
        flag 1 (0x2L): clazz
        flag 2 (0x4L): role
        flag 3 (0x8L): user
        flag 4 (0x10L): null
        flag 5 (0x20L): thread.commentCount > 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): thread.commentCount > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
