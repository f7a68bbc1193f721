/*
 * Fills the school request card from a School: the name goes to textName and the description text
 * to intro, which is hidden when the description is empty. setSchool sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings redoes all three view updates when either bit is
 * set, as the mask 0x3 shows.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class CardViewSchoolRequestBindingImpl extends CardViewSchoolRequestBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The content layout, icon and menu button are found by id into slots 3, 4 and 5; none of them
     * appears in a binding expression.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.menu_button, 5);
    }

    public CardViewSchoolRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CardViewSchoolRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card, 3 the content layout, 4 the icon, 2 intro, 5 the menu button and 1
        // the name. No observable local fields are registered.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.intro.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        // Queues the first full bind, replacing the all-ones starting value of mDirtyFlags with
        // 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the school id 103 is accepted. A value of another type fails the cast, and any
        // other id returns false.
        if (103 == variableId) {
            setSchool((com.ralvomex.models.school.School) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchool(@Nullable com.ralvomex.models.school.School School) {
        this.mSchool = School;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Reads and clears the flags together, so a setSchool call made while binding sets the bit
        // again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.school.School school = mSchool;
        java.lang.String schoolDescription = null;
        boolean schoolDescriptionEmpty = false;
        java.lang.String schoolName = null;
        int viewVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String schoolDescriptionToShow = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null school every string stays null and the emptiness flag stays false, so
            // intro is made VISIBLE with null text.
            if (school != null) {
                // read school.description
                schoolDescription = school.getDescription();
                // read school.getDescriptionToShow()
                schoolDescriptionToShow = school.getDescriptionToShow();
                // read school.getName()
                schoolName = school.getName();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(schoolDescription != null) {
                    // read school.description.isEmpty()
                    schoolDescriptionEmpty = schoolDescription.isEmpty();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(schoolDescriptionEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read school.description.isEmpty() ? View.GONE : View.VISIBLE
                viewVisibilityViewVISIBLEViewGONE = ((schoolDescriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Visibility follows getDescription while the text comes from getDescriptionToShow. For
        // example, a school whose description is "" hides intro even if the text to show is not
        // empty.
        if ((dirtyFlags & 0x3L) != 0) {
            this.intro.setVisibility(viewVisibilityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intro, schoolDescriptionToShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, schoolName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
