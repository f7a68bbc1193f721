/*
 * Concrete binding for the school user info layout. It pushes the user's name, the school's name
 * and the role's string form into three text views. Each setter stores its value, sets its own
 * dirty bit under the instance lock, notifies listeners and schedules a rebind. executeBindings
 * then takes and clears the flags and updates only the text views whose bit, or the full-refresh
 * bit 0x10, is set. setThread only stores its value.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.organization.UserAndMember;
import com.ralvomex.models.school.School;
import com.ralvomex.models.school.UserType;

public class RelativeLayoutSchoolUserInfoBindingImpl extends RelativeLayoutSchoolUserInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the views with no expression have ids listed here; slots 1 to 3 go to the school
        // name, role and user name text views, which mapBindings finds without this table.
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.buttons, 5);
        sViewsWithIds.put(R.id.school_icon, 6);
        sViewsWithIds.put(R.id.button_open_profile, 7);
        sViewsWithIds.put(R.id.name_id, 8);
    }

    public RelativeLayoutSchoolUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root content at 0, the three text views at 1 to 3, and the five
        // id-mapped views at 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public RelativeLayoutSchoolUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // The tags that marked these views for mapping are cleared; setRootTag then links this
        // binding to the root.
        this.content.setTag(null);
        this.roleText.setTag(null);
        this.schoolName.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        // Field initialization left all bits set; invalidateAll narrows mDirtyFlags to the
        // full-refresh bit 0x10 so the first pass fills all three text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x10 is in all three masks used by executeBindings, it forces every text
                // view to update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its setter; an unknown id leaves the values untouched and
        // returns false.
        if (184 == variableId) {
            setUser((UserAndMember) variable);
        }
        else if (175 == variableId) {
            setThread((com.ralvomex.models.school.Thread) variable);
        }
        else if (103 == variableId) {
            setSchool((School) variable);
        }
        else if (101 == variableId) {
            setRole((UserType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable UserAndMember User) {
        this.mUser = User;
        synchronized(this) {
            // The user bit 0x1 selects only the user name update in the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified of the property id before the rebind is scheduled.
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    // the thread is stored only; it does not trigger a rebind
    @Override
    public void setThread(@Nullable com.ralvomex.models.school.Thread Thread) {
        this.mThread = Thread;
    }
    @Override
    public void setSchool(@Nullable School School) {
        this.mSchool = School;
        synchronized(this) {
            // Bit 0x4 marks the school name for refresh.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setRole(@Nullable UserType Role) {
        this.mRole = Role;
        synchronized(this) {
            // Bit 0x8 marks the role text for refresh.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together means a setter that runs during this pass sets
        // fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserAndMember user = mUser;
        java.lang.String userName = null;
        java.lang.String schoolName = null;
        School school = mSchool;
        java.lang.String role = null;
        UserType roleRole = mRole;

        // Mask 0x11 is the user bit plus the full-refresh bit. For example, after only setSchool
        // the flags are 0x4, so only the 0x14 branches run and the user name and role text stay as
        // they were.
        if ((dirtyFlags & 0x11L) != 0) {



                // A null user leaves userName null, and null is then passed to the name text view.
                if (user != null) {
                    // read User.name
                    userName = user.getName();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {



                if (school != null) {
                    // read School.name
                    schoolName = school.getName();
                }
        }
        // Mask 0x18 pairs the role bit with the full-refresh bit; a null role leaves role as null.
        if ((dirtyFlags & 0x18L) != 0) {



                if (roleRole != null) {
                    // read Role.toString()
                    role = roleRole.toString();
                }
        }
        // The view writes come after all values are read, each under the same mask as its read.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.roleText, role);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.schoolName, schoolName);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.textName, userName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 2 (0x4L): school
        flag 3 (0x8L): role
        flag 4 (0x10L): null
    flag mapping end*/
}
