/*
 * Binds a school-editing screen: two inputs, school and chooseType, drive the text of two
 * EditTexts and the visibility of a container and a radio group. Each setter stores its value,
 * sets a dirty bit under the object lock and requests a rebind. executeBindings later copies and
 * clears the bits, then updates only the views whose inputs changed. The constructor ends with
 * invalidateAll, whose bit 0x4 makes the first pass write every bound view.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class FragmentEditSchoolBindingImpl extends FragmentEditSchoolBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 9 of the bindings array. Slots 0 to 4 hold the root, the
     * container and the three views that executeBindings writes to, and mapBindings fills them
     * without an entry here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.school_type_help, 5);
        sViewsWithIds.put(R.id.toggle_free, 6);
        sViewsWithIds.put(R.id.toggle_premium, 7);
        sViewsWithIds.put(R.id.titleLayout, 8);
        sViewsWithIds.put(R.id.button_done, 9);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public FragmentEditSchoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers indices 0 to 9 used by the other constructor, so adding a
        // slot means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentEditSchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable object is watched. The casts pick slots by
        // position and must follow the base constructor's parameter order: slot 9 is the done
        // card, 4 the description, 3 the title, 2 the radio group and 6 and 7 the two radio
        // buttons.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            );
        // The bound views have their tags reset to null once mapped, and setRootTag then marks the
        // root with this binding.
        this.description.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        // Called last so that the first pass finds every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits instead of OR-ing them: 0x4 alone is enough, because both update masks
        // (0x5 and 0x6) contain it.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including between construction and the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setChooseType((boolean) variable);
        }
        else if (103 == variableId) {
            setSchool((com.ralvomex.models.school.School) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before setting bit 0x1, so the pass that sees the bit also reads the new
     * value.
     */
    public void setChooseType(boolean ChooseType) {
        this.mChooseType = ChooseType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Accepts null; the next pass then sets both the description and the title text to null.
     */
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
        // Copies and clears the bits under the lock, so a setter that runs during the rest of this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each input once, so both views in a group get the same value.
        boolean chooseType = mChooseType;
        com.ralvomex.models.school.School school = mSchool;
        java.lang.String descriptionSchool = null;
        int chooseTypeSchool5Int8Int0 = 0;
        java.lang.String nameSchool = null;

        // Mask 0x5 means chooseType changed or a full invalidation is pending.
        if ((dirtyFlags & 0x5L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                    if(chooseType) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read chooseType ? 0 : 8
                chooseTypeSchool5Int8Int0 = ((chooseType) ? (0) : (8));
        }
        // Mask 0x6 means school changed or a full invalidation is pending. Example:
        // setSchool(null) leaves only 0x2, so both strings become null, and the visibility step is
        // skipped because 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x6L) != 0) {

                // read school != null
                boolean schoolJavaLangObjectNull = (school) != (null);
                // read school != null ? school.description : null
                descriptionSchool = ((schoolJavaLangObjectNull) ? (school.getDescription()) : (null));
                // read school != null ? school.name : null
                nameSchool = ((schoolJavaLangObjectNull) ? (school.getName()) : (null));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionSchool);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, nameSchool);
        }
        // Visibility 0 is View.VISIBLE and 8 is View.GONE. With chooseType false, both the
        // LinearLayout and the radio group are removed from the layout; with true, both are shown.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(chooseTypeSchool5Int8Int0);
            this.toggle.setVisibility(chooseTypeSchool5Int8Int0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chooseType
        flag 1 (0x2L): school
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): chooseType is false
        flag 4 (0x10L): chooseType is true
    flag mapping end*/
}
