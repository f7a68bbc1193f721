/*
 * Binds a school configuration form to two model objects. A SchoolConfig sets the checked state of
 * eleven switches, the passcode text and whether the join-request switch is enabled. A SchoolInfo
 * sets the visibility of the premium-only and organisation-dependent rows and the school id label.
 * Setters store the model, set a dirty bit under the instance lock and request a rebind;
 * executeBindings later takes and clears the bits, recomputes only the values those bits cover and
 * pushes them to the views. The floating action button and the passcode row depend on both models,
 * so a change to either one refreshes them. The constructor ends with invalidateAll, so the first
 * pass binds everything.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSchoolConfigBindingImpl extends FragmentSchoolConfigBinding  {

    /**
     * There are no included layouts and no id lookup table, so mapBindings finds every view this
     * class touches through its layout tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * These rows take their visibility from school.school.premium, except mboundView16 and
     * mboundView18, which follow whether school.school.orgId is null.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView10;
    @NonNull
    public final android.widget.LinearLayout mboundView12;
    @NonNull
    public final android.widget.LinearLayout mboundView14;
    @NonNull
    public final android.widget.LinearLayout mboundView16;
    @NonNull
    public final android.widget.LinearLayout mboundView18;
    @NonNull
    public final android.widget.LinearLayout mboundView20;
    @NonNull
    public final android.widget.LinearLayout mboundView22;
    /**
     * Label that shows the school id as text.
     */
    @NonNull
    public final android.widget.TextView mboundView23;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView9;

    public FragmentSchoolConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 26-slot array with one entry per tagged view in the layout and passes it to the
        // main constructor; slot 0 is the root CoordinatorLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public FragmentSchoolConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the floating action button, the passcode EditText and
        // eleven switches from their array slots. The zero is the count of observed local fields,
        // which fits onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[25]
            , (android.widget.EditText) bindings[24]
            , (android.widget.Switch) bindings[15]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[17]
            , (android.widget.Switch) bindings[21]
            , (android.widget.Switch) bindings[19]
            , (android.widget.Switch) bindings[13]
            , (android.widget.Switch) bindings[11]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[1]
            );
        // Each tag is cleared once its view has been captured, removing the marker mapBindings
        // used to find that view.
        this.fab.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.passcode.setTag(null);
        this.switchAllowAllowLeaveClas.setTag(null);
        this.switchAllowEnableClassAdminThreads.setTag(null);
        this.switchAllowEnableClassThreads.setTag(null);
        this.switchAllowJoinAll.setTag(null);
        this.switchAllowJoinPasscode.setTag(null);
        this.switchAllowJoinRequest.setTag(null);
        this.switchAllowLeaveClass.setTag(null);
        this.switchAllowLeaveSchool.setTag(null);
        this.switchEnableClassAdminThreads.setTag(null);
        this.switchEnableClassThreads.setTag(null);
        this.switchEnableSchoolThreads.setTag(null);
        // setRootTag links the root view back to this binding before the first rebind is
        // scheduled.
        setRootTag(root);
        // invalidateAll replaces the all-ones initial value of mDirtyFlags with just the
        // full-rebind bit, so the first executeBindings recomputes every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full rebind, and every mask tested in executeBindings includes
                // it: 0x9 (config), 0xc (school) and 0xd (either).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including after a setter call that has not been bound
        // yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the matching setter through an unchecked cast, so a value
        // of the wrong type throws ClassCastException. An unknown id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (104 == variableId) {
            setSchoolConfig((com.ralvomex.models.school.SchoolConfig) variable);
        }
        else if (101 == variableId) {
            setRole((com.ralvomex.models.school.UserType) variable);
        }
        else if (103 == variableId) {
            setSchool((com.ralvomex.models.school.SchoolInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchoolConfig(@Nullable com.ralvomex.models.school.SchoolConfig SchoolConfig) {
        // The field is written before the dirty bit is set, so any executeBindings pass that sees
        // bit 0x1 reads the new value.
        this.mSchoolConfig = SchoolConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setRole(@Nullable com.ralvomex.models.school.UserType Role) {
        this.mRole = Role;
    }
    @Override
    public void setSchool(@Nullable com.ralvomex.models.school.SchoolInfo School) {
        // Follows the same order as setSchoolConfig but uses bit 0x4, which drives the
        // school-based views and, through the 0xd mask, the button and the passcode row.
        this.mSchool = School;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to turn into a
        // dirty bit.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read once into locals, so the whole pass works from the same pair of
        // objects.
        com.ralvomex.models.school.SchoolConfig schoolConfig = mSchoolConfig;
        com.ralvomex.models.school.SchoolInfo school = mSchool;
        // Each derived value starts at a default (false, 0 or null). That default stays in effect
        // when its model is null or its group is not dirty, and the view writes at the end are
        // gated by the same masks as the reads that feed them.
        int schoolSchoolIsPremiumViewVISIBLEViewGONE = 0;
        boolean schoolConfigEnableClassThreads = false;
        boolean schoolConfigAllowJoinAll = false;
        int schoolSchoolOrgIdNullViewVISIBLEViewGONE = 0;
        int schoolConfigEqualsSchoolConfigViewGONEViewVISIBLE = 0;
        boolean schoolConfigAllowJoinPasscodeChecked = false;
        java.lang.String schoolConfigPasscode = null;
        boolean schoolConfigAllowAllowLeaveClass = false;
        boolean schoolConfigAllowLeaveClass = false;
        boolean schoolConfigEnableSchoolThreads = false;
        boolean schoolConfigAllowJoinAllNot = false;
        com.ralvomex.models.school.SchoolConfig schoolConfigOfSchool = null;
        boolean schoolConfigAllowJoinRequest = false;
        com.ralvomex.models.school.School schoolSchool = null;
        java.lang.Object schoolSchoolOrgId = null;
        long schoolSchoolId = 0;
        java.lang.String schoolIdString = null;
        boolean schoolSchoolIsPremium = false;
        boolean schoolConfigAllowJoinPasscode = false;
        boolean schoolConfigAllowLeaveSchool = false;
        boolean schoolConfigAllowEnableClassAdminThreads = false;
        boolean schoolSchoolOrgIdNull = false;
        boolean schoolConfigEnableClassAdminThreads = false;
        boolean schoolConfigEqualsSchoolConfig = false;
        boolean schoolConfigAllowEnableClassThreads = false;
        boolean schoolConfigAllowJoinPasscodeSchoolSchoolIsPremium = false;
        int schoolConfigAllowJoinPasscodeSchoolSchoolIsPremiumViewVISIBLEViewGONE = 0;

        // The 0xd mask matches any of the three bits; when no bit is set, nothing is recomputed or
        // written.
        if ((dirtyFlags & 0xdL) != 0) {


            // 0x9 means schoolConfig changed or a full rebind. With a null schoolConfig every
            // switch value stays false and the passcode text stays null.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (schoolConfig != null) {
                        // read schoolConfig.enableClassThreads
                        schoolConfigEnableClassThreads = schoolConfig.getEnableClassThreads();
                        // read schoolConfig.allowJoinAll
                        schoolConfigAllowJoinAll = schoolConfig.getAllowJoinAll();
                        // read schoolConfig.allowLeaveClass
                        schoolConfigAllowLeaveClass = schoolConfig.getAllowLeaveClass();
                        // read schoolConfig.passcode
                        schoolConfigPasscode = schoolConfig.getPasscode();
                        // read schoolConfig.allowAllowLeaveClass
                        schoolConfigAllowAllowLeaveClass = schoolConfig.getAllowAllowLeaveClass();
                        // read schoolConfig.allowJoinRequest
                        schoolConfigAllowJoinRequest = schoolConfig.getAllowJoinRequest();
                        // read schoolConfig.enableSchoolThreads
                        schoolConfigEnableSchoolThreads = schoolConfig.getEnableSchoolThreads();
                        // read schoolConfig.allowLeaveSchool
                        schoolConfigAllowLeaveSchool = schoolConfig.getAllowLeaveSchool();
                        // read schoolConfig.allowEnableClassAdminThreads
                        schoolConfigAllowEnableClassAdminThreads = schoolConfig.getAllowEnableClassAdminThreads();
                        // read schoolConfig.allowEnableClassThreads
                        schoolConfigAllowEnableClassThreads = schoolConfig.getAllowEnableClassThreads();
                        // read schoolConfig.enableClassAdminThreads
                        schoolConfigEnableClassAdminThreads = schoolConfig.getEnableClassAdminThreads();
                    }
                    // Each boolean read above records its outcome as one of a pair of branch bits
                    // in the local dirtyFlags copy, here 0x200000 when true and 0x100000 when
                    // false. These bits exist only for this pass because mDirtyFlags was already
                    // cleared.
                    if((dirtyFlags & 0x9L) != 0) {
                        if(schoolConfigEnableClassThreads) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(schoolConfigAllowJoinAll) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(schoolConfigAllowLeaveClass) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(schoolConfigAllowAllowLeaveClass) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(schoolConfigAllowJoinRequest) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(schoolConfigEnableSchoolThreads) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(schoolConfigAllowLeaveSchool) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(schoolConfigAllowEnableClassAdminThreads) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(schoolConfigAllowEnableClassThreads) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(schoolConfigEnableClassAdminThreads) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }


                    // read !(schoolConfig.allowJoinAll)
                    schoolConfigAllowJoinAllNot = !schoolConfigAllowJoinAll;
            }

                // allowJoinPasscode is read under the wider 0xd mask because the passcode row
                // combines it with the school's premium state, so a pass triggered by a school
                // change alone still needs the current value.
                if (schoolConfig != null) {
                    // read schoolConfig.allowJoinPasscode
                    schoolConfigAllowJoinPasscode = schoolConfig.getAllowJoinPasscode();
                }
                // Bit 0x200000000 is set only when allowJoinPasscode is true. The block further
                // down tests it to fetch premium when the school group was not recomputed.
                if((dirtyFlags & 0xdL) != 0) {
                    if(schoolConfigAllowJoinPasscode) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(schoolConfigAllowJoinPasscode) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // school.config is read so that it can be compared with the form's config; with a
                // null school it stays null.
                if (school != null) {
                    // read school.config
                    schoolConfigOfSchool = school.getConfig();
                }
                // The switch value is copied only under 0x9, so a pass triggered by the school
                // alone leaves the passcode switch untouched.
                if ((dirtyFlags & 0x9L) != 0) {
                    schoolConfigAllowJoinPasscodeChecked = schoolConfigAllowJoinPasscode;
                }


                // SchoolConfig.equals decides the button: equal configs give GONE, and anything
                // else, including a null schoolConfig, gives VISIBLE.
                if (schoolConfig != null) {
                    // read schoolConfig.equals(school.config)
                    schoolConfigEqualsSchoolConfig = schoolConfig.equals(schoolConfigOfSchool);
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(schoolConfigEqualsSchoolConfig) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read schoolConfig.equals(school.config) ? View.GONE : View.VISIBLE
                schoolConfigEqualsSchoolConfigViewGONEViewVISIBLE = ((schoolConfigEqualsSchoolConfig) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // 0xc means school changed or a full rebind. With a null school or a null
            // school.school, the defaults give orgId null, id 0 and premium false. The two
            // organisation rows then become VISIBLE, the id label reads "0" and every premium row
            // becomes GONE.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (school != null) {
                        // read school.school
                        schoolSchool = school.getSchool();
                    }


                    if (schoolSchool != null) {
                        // read school.school.orgId
                        schoolSchoolOrgId = schoolSchool.getOrgId();
                        // read school.school.id
                        schoolSchoolId = schoolSchool.getId();
                        // read school.school.premium
                        schoolSchoolIsPremium = schoolSchool.isPremium();
                    }
                    // Records the premium outcome as a branch bit, 0x20000000 when true and
                    // 0x10000000 when false.
                    if((dirtyFlags & 0xcL) != 0) {
                        if(schoolSchoolIsPremium) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                    // read school.school.orgId == null
                    schoolSchoolOrgIdNull = (schoolSchoolOrgId) == (null);
                    // read Long.toString(school.school.id)
                    schoolIdString = java.lang.Long.toString(schoolSchoolId);
                    // read school.school.premium ? View.VISIBLE : View.GONE
                    schoolSchoolIsPremiumViewVISIBLEViewGONE = ((schoolSchoolIsPremium) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Records the orgId null check as a branch bit, 0x8000000 when null and
                    // 0x4000000 otherwise.
                    if((dirtyFlags & 0xcL) != 0) {
                        if(schoolSchoolOrgIdNull) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }


                    // read school.school.orgId == null ? View.VISIBLE : View.GONE
                    schoolSchoolOrgIdNullViewVISIBLEViewGONE = ((schoolSchoolOrgIdNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // premium is needed for the passcode row whenever allowJoinPasscode is set
        if ((dirtyFlags & 0x200000000L) != 0) {

                // Example: after only setSchoolConfig, with allowJoinPasscode true, the flags are
                // 0x1. The 0xc block above is skipped and premium would stay false, so this block
                // re-reads school.school.premium to show the passcode row for a premium school.
                if (school != null) {
                    // read school.school
                    schoolSchool = school.getSchool();
                }


                if (schoolSchool != null) {
                    // read school.school.premium
                    schoolSchoolIsPremium = schoolSchool.isPremium();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(schoolSchoolIsPremium) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
        }
        // The passcode row needs both conditions. allowJoinPasscode true with a premium school
        // gives VISIBLE; allowJoinPasscode true with a non-premium or null school, or
        // allowJoinPasscode false, gives GONE.
        if ((dirtyFlags & 0xdL) != 0) {

                // read schoolConfig.allowJoinPasscode ? school.school.premium : false
                schoolConfigAllowJoinPasscodeSchoolSchoolIsPremium = ((schoolConfigAllowJoinPasscode) ? (schoolSchoolIsPremium) : (false));
                if((dirtyFlags & 0xdL) != 0) {
                    if(schoolConfigAllowJoinPasscodeSchoolSchoolIsPremium) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                // read (schoolConfig.allowJoinPasscode ? school.school.premium : false) ? View.VISIBLE : View.GONE
                schoolConfigAllowJoinPasscodeSchoolSchoolIsPremiumViewVISIBLEViewGONE = ((schoolConfigAllowJoinPasscodeSchoolSchoolIsPremium) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views that depend on both models are written whenever any bit is set.
        if ((dirtyFlags & 0xdL) != 0) {

            this.fab.setVisibility(schoolConfigEqualsSchoolConfigViewGONEViewVISIBLE);
            this.mboundView22.setVisibility(schoolConfigAllowJoinPasscodeSchoolSchoolIsPremiumViewVISIBLEViewGONE);
        }
        // Premium rows all share one visibility value, while mboundView16 and mboundView18 follow
        // the orgId null check instead.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView10.setVisibility(schoolSchoolIsPremiumViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(schoolSchoolIsPremiumViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(schoolSchoolIsPremiumViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(schoolSchoolOrgIdNullViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(schoolSchoolOrgIdNullViewVISIBLEViewGONE);
            this.mboundView20.setVisibility(schoolSchoolIsPremiumViewVISIBLEViewGONE);
            // The id goes through Long.toString, so a school id of 42 displays as "42".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, schoolIdString);
            this.mboundView4.setVisibility(schoolSchoolIsPremiumViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(schoolSchoolIsPremiumViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(schoolSchoolIsPremiumViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(schoolSchoolIsPremiumViewVISIBLEViewGONE);
        }
        // Config-driven views are written only for a schoolConfig change or a full rebind, so a
        // school-only change leaves the switch positions as they are.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passcode, schoolConfigPasscode);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAllowAllowLeaveClas, schoolConfigAllowAllowLeaveClass);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAllowEnableClassAdminThreads, schoolConfigAllowEnableClassAdminThreads);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAllowEnableClassThreads, schoolConfigAllowEnableClassThreads);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAllowJoinAll, schoolConfigAllowJoinAll);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAllowJoinPasscode, schoolConfigAllowJoinPasscodeChecked);
            // The join-request switch is disabled whenever allowJoinAll is true. Its checked state
            // is still set from allowJoinRequest, so allowJoinAll true with allowJoinRequest false
            // leaves it disabled and unchecked.
            this.switchAllowJoinRequest.setEnabled(schoolConfigAllowJoinAllNot);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAllowJoinRequest, schoolConfigAllowJoinRequest);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAllowLeaveClass, schoolConfigAllowLeaveClass);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAllowLeaveSchool, schoolConfigAllowLeaveSchool);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchEnableClassAdminThreads, schoolConfigEnableClassAdminThreads);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchEnableClassThreads, schoolConfigEnableClassThreads);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchEnableSchoolThreads, schoolConfigEnableSchoolThreads);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): schoolConfig
        flag 2 (0x4L): school
        flag 3 (0x8L): null
    flag mapping end*/
}
