/*
 * Implements the login binding: it locates every view of the layout, records which bindable values
 * changed as bits in mDirtyFlags, and applies them in executeBindings. setLoading and setOrg store
 * the value, set bit 0x1 or 0x2 under the instance lock, notify property listeners and request a
 * rebind, while invalidateAll sets 0x4 instead. executeBindings snapshots and clears the flags,
 * computes visibilities and texts from that snapshot, and writes only the views whose bits were
 * present. A change arriving during a pass marks the flags again for the next one.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    /**
     * No included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 9 to 26 are found by id. Slots 0 to
        // 8 are not listed: they hold the root and the eight views that executeBindings writes to,
        // which are also the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toggle, 9);
        sViewsWithIds.put(R.id.toggle_id, 10);
        sViewsWithIds.put(R.id.toggle_org, 11);
        sViewsWithIds.put(R.id.login_form, 12);
        sViewsWithIds.put(R.id.email_login_form, 13);
        sViewsWithIds.put(R.id.email_layout, 14);
        sViewsWithIds.put(R.id.email, 15);
        sViewsWithIds.put(R.id.password_layout, 16);
        sViewsWithIds.put(R.id.password, 17);
        sViewsWithIds.put(R.id.email_sign_in_button, 18);
        sViewsWithIds.put(R.id.forget_password_button, 19);
        sViewsWithIds.put(R.id.org_login_form, 20);
        sViewsWithIds.put(R.id.org_id_layout, 21);
        sViewsWithIds.put(R.id.orgId, 22);
        sViewsWithIds.put(R.id.linear_layout, 23);
        sViewsWithIds.put(R.id.org_icon, 24);
        sViewsWithIds.put(R.id.orgMemberId, 25);
        sViewsWithIds.put(R.id.org_password, 26);
    }
    /**
     * Root RelativeLayout taken from slot 0; the base class has no field for it.
     */
    @NonNull
    public final RelativeLayout mboundView0;

    /**
     * mapBindings fills an array of 27 slots, indices 0 to 26; 26 is the highest index used, for
     * org_password.
     */
    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument takes one slot by index, so the cast types and the base constructor's
     * parameter order must match. A local field count of 0 is passed, which fits onFieldChange
     * ignoring every change.
     */
    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.AutoCompleteTextView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ScrollView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.EditText) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.ScrollView) bindings[20]
            , (android.widget.EditText) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.EditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            );
        // Clears the tags of the root and of the views in slots 1 to 8 once the array has been
        // built.
        this.cardView.setTag(null);
        this.cardViewDummy.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orgForgetPasswordButton.setTag(null);
        this.orgMemberIdLayout.setTag(null);
        this.orgName.setTag(null);
        this.orgPasswordLayout.setTag(null);
        this.orgSignInButton.setTag(null);
        this.progressBarHolder.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then marks the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing them, which also replaces the all-ones initial value.
     * 0x4 matches both the 0x5 and the 0x6 tests in executeBindings, so the next pass rewrites
     * every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 60 is the id of the "loading" variable, 76 the id of the "org" variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false and leaves both fields unchanged. For id 60 a null value
        // fails unboxing with NullPointerException, and a value of the wrong type fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (60 == variableId) {
            setLoading((boolean) variable);
        }
        else if (76 == variableId) {
            setOrg((com.ralvomex.models.organization.Organization) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        // The field is written before the flag bit is set, so the pass that requestRebind triggers
        // reads the new value.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 60 are notified before the rebind is requested.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setOrg(@Nullable com.ralvomex.models.organization.Organization Org) {
        // null is stored like any other value; executeBindings turns it into the placeholder
        // state.
        this.mOrg = Org;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding observes no fields.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset inside the lock. A setter that runs during this pass sets
        // its bit again and gets the next pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int loadingProgressBarVISIBLEViewGONE = 0;
        int orgUiVisibility = 0;
        boolean orgIsNull = false;
        java.lang.String orgName = null;
        // Both values are read once into locals, so the rest of the pass uses one value of each.
        com.ralvomex.models.organization.Organization org = mOrg;
        int orgDummyVisibility = 0;
        boolean loading = mLoading;
        java.lang.String orgIdLabelName = null;

        // 0x5 is 0x1 (loading) plus 0x4 (invalidate all). After setLoading(true) alone, the
        // snapshot is 0x1 and 0x1 & 0x5 = 0x1, so the overlay becomes VISIBLE. Meanwhile 0x1 & 0x6
        // = 0, which leaves the organization views untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (loading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                    // the progress overlay is shown only while loading
                    loadingProgressBarVISIBLEViewGONE = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 is 0x2 (org) plus 0x4. For example, setOrg(null) gives a snapshot of 0x2, so
        // orgIsNull is true, orgUiVisibility is GONE and orgDummyVisibility is VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
                orgIsNull = (org == null);
            if((dirtyFlags & 0x6L) != 0) {
                if(orgIsNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }

                // With a null organization, orgName and orgIdLabelName stay null, so the name text
                // and the member id hint are cleared.
                if (org != null) {
                    orgName = org.getName();
                    orgIdLabelName = org.getIdLabelName();
                }

                // organization views are shown only when an organization is set, the placeholder card otherwise
                orgUiVisibility = ((orgIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Computed as the opposite of orgUiVisibility, so cardViewDummy is GONE exactly
                // when cardView is VISIBLE.
                orgDummyVisibility = ((orgIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only when bit 0x2 or 0x4 was in the snapshot; otherwise they keep what
        // an earlier pass set.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cardView.setVisibility(orgUiVisibility);
            this.cardViewDummy.setVisibility(orgDummyVisibility);
            this.orgForgetPasswordButton.setVisibility(orgUiVisibility);
            this.orgMemberIdLayout.setHint(orgIdLabelName);
            this.orgMemberIdLayout.setVisibility(orgUiVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orgName, orgName);
            this.orgPasswordLayout.setVisibility(orgUiVisibility);
            this.orgSignInButton.setVisibility(orgUiVisibility);
        }
        // The overlay is written last, and only when bit 0x1 or 0x4 was in the snapshot.
        if ((dirtyFlags & 0x5L) != 0) {
            this.progressBarHolder.setVisibility(loadingProgressBarVISIBLEViewGONE);
        }
    }
    // 0x1L: loading, 0x2L: org, 0x4L: invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
