/*
 * Binds a School and a UserType role onto a school card. Each setter stores its value, sets a
 * dirty bit and requests a rebind, and executeBindings later reads the bits so it updates only the
 * views whose inputs changed. Bit 0x1 marks the role, 0x2 the school and 0x4 a full refresh from
 * invalidateAll. The masks 0x5, 0x6 and 0x7 mean "role or full", "school or full" and "anything".
 * The title, description and premium icon follow the school, mboundView4 follows the role, and
 * mboundView2 is shown when the school is premium or a role is set.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class CardViewSchoolBindingImpl extends CardViewSchoolBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.school_icon, 6);
        sViewsWithIds.put(R.id.word_container, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public CardViewSchoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into an eight-slot array (indices 0 to 7) and passes it to
        // the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CardViewSchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable fields, which is why onFieldChange
        // always returns false. Slot 0 is the card, 6 the icon, 5 the description, 1 the title and
        // 7 the word container.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[6]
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
        this.wordBooksBookTitle.setTag(null);
        setRootTag(root);
        // Queues the first full bind. The field initializer has already set mDirtyFlags to all
        // ones before this body runs, and this call replaces that value with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because the full-refresh bit already covers every
                // role and school bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; there are no included
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 101 selects the role and 103 the school. A value of the wrong type fails the cast
        // with ClassCastException, and an unknown id returns false so the caller knows nothing was
        // set.
        if (101 == variableId) {
            setRole((com.ralvomex.models.school.UserType) variable);
        }
        else if (103 == variableId) {
            setSchool((com.ralvomex.models.school.School) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRole(@Nullable com.ralvomex.models.school.UserType Role) {
        this.mRole = Role;
        // The bit is set under the same lock that executeBindings uses to take and clear the
        // flags, so a change made during a bind is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setSchool(@Nullable com.ralvomex.models.school.School School) {
        this.mSchool = School;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so bits that setters add afterwards
        // start a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.school.UserType role = mRole;
        com.ralvomex.models.school.School school = mSchool;
        java.lang.String roleToString = null;
        java.lang.String schoolDescriptionToShow = null;
        java.lang.String schoolName = null;
        java.lang.String schoolDescription = null;
        boolean roleNull = false;
        boolean roleNotNull = false;
        boolean schoolDescriptionEmpty = false;
        boolean schoolPremium = false;
        boolean schoolPremiumOrRoleNotNull = false;
        int roleNullViewGONEViewVISIBLE = 0;
        int schoolDescriptionEmptyViewGONEViewVISIBLE = 0;
        int schoolPremiumBooleanTrueViewVISIBLEViewGONE = 0;
        int schoolPremiumOrRoleNotNullViewVISIBLEViewGONE = 0;

        // Runs on a role change or a full refresh. A null role gives null text, and mboundView4
        // becomes GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            if (role != null) {
                // read role.toString()
                roleToString = role.toString();
            }
            // read (role) == (null)
            roleNull = (role) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(roleNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read ((role) == (null)) ? (View.GONE) : (View.VISIBLE)
            roleNullViewGONEViewVISIBLE = ((roleNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Entered on any change, because the container's visibility depends on both the school and
        // the role. The description, title and icon values are recomputed only when the school bit
        // or a full refresh is set.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (school != null) {
                    // read school.getDescriptionToShow()
                    schoolDescriptionToShow = school.getDescriptionToShow();
                    // read school.getName()
                    schoolName = school.getName();
                    // read school.getDescription()
                    schoolDescription = school.getDescription();
                }
                // With a null school or a null description, schoolDescriptionEmpty stays false, so
                // the description view is made VISIBLE with null text.
                if(schoolDescription != null) {
                    // read school.getDescription().isEmpty()
                    schoolDescriptionEmpty = schoolDescription.isEmpty();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(schoolDescriptionEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read school.getDescription().isEmpty() ? View.GONE : View.VISIBLE
                schoolDescriptionEmptyViewGONEViewVISIBLE = ((schoolDescriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // isPremium is read even when only the role changed, because the premium-or-role test
            // below needs it. A null school counts as not premium.
            if (school != null) {
                // read school.isPremium()
                schoolPremium = school.isPremium();
            }
            if((dirtyFlags & 0x7L) != 0) {
                // In the local copy, bit 0x80 marks a non-premium school; it gates the role null
                // check that follows.
                if(schoolPremium) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(schoolPremium) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // read school.isPremium() ? View.VISIBLE : View.GONE
                schoolPremiumBooleanTrueViewVISIBLEViewGONE = ((schoolPremium) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // the role is only needed when the school is not premium
        if ((dirtyFlags & 0x80L) != 0) {
            // read (role) != (null)
            roleNotNull = (role) != (null);
        }
        // Example: a non-premium school with a null role gives false, so mboundView2 is GONE. The
        // same school with any role, or any premium school, gives VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            // read school.isPremium() ? true : ((role) != (null))
            schoolPremiumOrRoleNotNull = ((schoolPremium) ? (true) : (roleNotNull));
            if((dirtyFlags & 0x7L) != 0) {
                if(schoolPremiumOrRoleNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read (school.isPremium() || (role) != (null)) ? View.VISIBLE : View.GONE
            schoolPremiumOrRoleNotNullViewVISIBLEViewGONE = ((schoolPremiumOrRoleNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Each view is written only under the same mask that was used to compute its value, so
        // unchanged inputs leave their views alone.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setVisibility(schoolPremiumOrRoleNotNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView3.setVisibility(schoolPremiumBooleanTrueViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, schoolDescriptionToShow);
            this.textDescription.setVisibility(schoolDescriptionEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordBooksBookTitle, schoolName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView4.setVisibility(roleNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, roleToString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
