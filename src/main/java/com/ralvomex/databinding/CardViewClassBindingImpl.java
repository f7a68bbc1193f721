/*
 * Implements the class card binding with dirty bits 0x1 for the role, 0x2 for the class and 0x4
 * for a full refresh; executeBindings also sets higher bits to record which branch of each
 * conditional it took. Each setter stores its value, marks its bit under the lock, notifies its
 * property id and requests a rebind. From the class it sets the title, the description text and
 * its visibility, and an icon shown only for premium classes. From the role it sets a label shown
 * only when a role exists, and a container is shown when the class is premium or a role is set.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.school.MxClass;
import com.ralvomex.models.school.UserType;

public class CardViewClassBindingImpl extends CardViewClassBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // class_icon and word_container have ids but no bound values, so they land in slots 6 and
        // 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.class_icon, 6);
        sViewsWithIds.put(R.id.word_container, 7);
    }
    /**
     * Bound views without ids, reachable only through these fields: a container, an icon and the
     * role label.
     */
    public final android.widget.LinearLayout mboundView2;
    public final androidx.appcompat.widget.AppCompatImageView mboundView3;
    public final android.widget.TextView mboundView4;

    public long mDirtyFlags = -1L;
    public CardViewClassBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 to 5 are tagged views, and 6 and 7 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CardViewClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
        );
        this.cardView.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textDescription.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside every mask used below (0x5, 0x6 and 0x7), so a full refresh
                // recomputes every view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id leaves state untouched and returns false.
        if (101 == variableId) {
            setRole((com.ralvomex.models.school.UserType) variable);
        }
        else if (70 == variableId) {
            setMxClass((com.ralvomex.models.school.MxClass) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRole(com.ralvomex.models.school.UserType Role) {
        this.mRole = Role;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    public void setMxClass(com.ralvomex.models.school.MxClass MxClass) {
        this.mMxClass = MxClass;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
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
            // Clearing under the lock means a setter that runs during this pass marks a new bit
            // instead of being dropped.
            mDirtyFlags = 0;
        }
        UserType role = mRole;
        java.lang.String stringValueOfRole = null;
        MxClass mxClass = mMxClass;
        java.lang.String mxClassName = null;
        java.lang.String mxClassDescriptionToShow = null;
        java.lang.String mxClassDescription = null;
        boolean mxClassDescriptionEmpty = false;
        boolean mxClassIsPremium = false;
        boolean roleIsNull = false;
        boolean mxClassIsPremiumOrRoleNotNull = false;

        int roleIsNullViewGONEViewVISIBLE = 0;
        int mxClassDescriptionEmptyViewGONEViewVISIBLE = 0;
        int mxClassIsPremiumViewVISIBLEViewGONE = 0;
        int mxClassIsPremiumOrRoleNotNullViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            if (role != null) {
                stringValueOfRole = role.toString();
            }
            // A null role hides the role label and leaves its text null; a role that is set shows
            // its toString.
            roleIsNull = role == null;
            if (roleIsNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            roleIsNullViewGONEViewVISIBLE = roleIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (mxClass != null) {
                    // read mxClass.getName()
                    mxClassName = mxClass.getName();
                    // read mxClass.getDescriptionToShow()
                    mxClassDescriptionToShow = mxClass.getDescriptionToShow();
                    // read mxClass.getDescription()
                    mxClassDescription = mxClass.getDescription();
                }


                // A null description counts as not empty, so the description view stays visible;
                // only an empty string hides it.
                if (mxClassDescription != null) {
                    // read mxClass.getDescription().isEmpty()
                    mxClassDescriptionEmpty = mxClassDescription.isEmpty();
                }
                if (mxClassDescriptionEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }


                // read mxClass.getDescription().isEmpty() ? View.GONE : View.VISIBLE
                mxClassDescriptionEmptyViewGONEViewVISIBLE = ((mxClassDescriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                // isPremium is read on any change, even a role-only change, because the
                // container's visibility depends on both variables.
                if (mxClass != null) {
                    // read mxClass.isPremium()
                    mxClassIsPremium = mxClass.isPremium();
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if (mxClassIsPremium) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Bit 0x800 records the not-premium branch, and it alone lets the role test below run.
            if ((dirtyFlags & 0x7L) != 0) {
                if (mxClassIsPremium) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // read mxClass.isPremium() ? View.VISIBLE : View.GONE
                mxClassIsPremiumViewVISIBLEViewGONE = ((mxClassIsPremium) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // the role only counts when the class is not premium
        if ((dirtyFlags & 0x800L) != 0) {
            // Example: a non-premium class with a null role leaves this false, so the container is
            // hidden.
            mxClassIsPremiumOrRoleNotNull = role != null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Premium overrides the role test: a premium class makes the container visible even
            // when the role is null.
            if (mxClassIsPremium) {
                    mxClassIsPremiumOrRoleNotNull = true;
            }
            if (mxClassIsPremiumOrRoleNotNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            mxClassIsPremiumOrRoleNotNullViewVISIBLEViewGONE = ((mxClassIsPremiumOrRoleNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any dirty bit, because the container's visibility mixes class and role.
            this.mboundView2.setVisibility(mxClassIsPremiumOrRoleNotNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView3.setVisibility(mxClassIsPremiumViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textDescription, mxClassDescriptionToShow);
            this.textDescription.setVisibility(mxClassDescriptionEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.title, mxClassName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility and text both come from the role, so they update together on a role
            // change or a full refresh.
            this.mboundView4.setVisibility(roleIsNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView4, stringValueOfRole);
        }
    }
}
