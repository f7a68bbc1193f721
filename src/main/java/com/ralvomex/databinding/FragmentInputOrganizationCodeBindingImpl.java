/*
 * Binds five values to the views of the organization-code input screen: a loading flag, a
 * show-message flag, an OrgMember, an Organization and an error string. Each setter stores its
 * value, ORs one bit into mDirtyFlags under the object lock (0x1 loading, 0x2 showOrgCodeMessage,
 * 0x4 member, 0x8 organization, 0x10 error) and asks for a rebind, while invalidateAll sets 0x20
 * to mean everything. executeBindings later takes and clears those bits in one locked step, then
 * recomputes and writes only the text and visibility groups whose mask matches. The constructor
 * calls invalidateAll last so that the first pass writes every view.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class FragmentInputOrganizationCodeBindingImpl extends FragmentInputOrganizationCodeBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slots in the bindings array, here slots 10 to 21; slots 0 to 9
        // are not listed here and are still filled by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.org_code_layout, 10);
        sViewsWithIds.put(R.id.org_code, 11);
        sViewsWithIds.put(R.id.member_code_layout, 12);
        sViewsWithIds.put(R.id.member_code, 13);
        sViewsWithIds.put(R.id.button_ok, 14);
        sViewsWithIds.put(R.id.org_message_title, 15);
        sViewsWithIds.put(R.id.org_message_message, 16);
        sViewsWithIds.put(R.id.org_message_main_button, 17);
        sViewsWithIds.put(R.id.org_message_main_button_title, 18);
        sViewsWithIds.put(R.id.org_message_sub_button, 19);
        sViewsWithIds.put(R.id.org_message_sub_button_title, 20);
        sViewsWithIds.put(R.id.org_icon, 21);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Shown and hidden together with errorText, so it appears only when error is non-null and
     * non-empty.
     */
    @NonNull
    public final android.widget.ImageView mboundView2;
    /**
     * Receives the organization's name as its text, or null when no organization is set.
     */
    @NonNull
    public final android.widget.TextView mboundView6;
    /**
     * Receives the organization's explanation and is hidden only when that explanation is an
     * empty, non-null string.
     */
    @NonNull
    public final android.widget.TextView mboundView7;
    /**
     * Receives the member's display name and is GONE whenever that name is null, including when
     * member itself is null.
     */
    @NonNull
    public final android.widget.TextView mboundView8;

    public FragmentInputOrganizationCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 22-entry array, indices 0 to 21, which covers
        // the highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public FragmentInputOrganizationCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable is tracked, which is also why
        // onFieldChange always returns false; each cast expects the layout's view type at that
        // slot and throws ClassCastException on a mismatch.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.Button) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[4]
            , (android.widget.EditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tag of each view this binding writes to or keeps a reference to.
        this.buttonDone.setTag(null);
        this.cardOrg.setTag(null);
        this.errorText.setTag(null);
        this.indicator.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.orgCodeMessage.setTag(null);
        setRootTag(root);
        // Runs last so that bit 0x20, which is part of every mask tested in executeBindings, makes
        // the first pass apply all five groups.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, because 0x20 alone already matches every group and so subsumes
        // any single-variable bits that were pending.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit from a setter or from invalidateAll is still set;
        // executeBindings zeroes the word and so ends the pending state.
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
        if (60 == variableId) {
            setLoading((boolean) variable);
        }
        else if (139 == variableId) {
            setShowOrgCodeMessage((boolean) variable);
        }
        else if (64 == variableId) {
            setMember((com.ralvomex.models.organization.OrgMember) variable);
        }
        else if (78 == variableId) {
            setOrganization((com.ralvomex.models.organization.Organization) variable);
        }
        else if (28 == variableId) {
            setError((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * property observers, then schedule a rebind; no view changes until executeBindings runs.
     */
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setShowOrgCodeMessage(boolean ShowOrgCodeMessage) {
        this.mShowOrgCodeMessage = ShowOrgCodeMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    /**
     * A null member is accepted and, on the next pass, hides the member-name view.
     */
    public void setMember(@Nullable com.ralvomex.models.organization.OrgMember Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * A null organization hides buttonDone and cardOrg on the next pass and clears the name and
     * explanation texts.
     */
    public void setOrganization(@Nullable com.ralvomex.models.organization.Organization Organization) {
        this.mOrganization = Organization;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * A null or empty error hides errorText and mboundView2 on the next pass.
     */
    public void setError(@Nullable java.lang.String Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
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
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        boolean showOrgCodeMessage = mShowOrgCodeMessage;
        com.ralvomex.models.organization.OrgMember member = mMember;
        com.ralvomex.models.organization.Organization organization = mOrganization;
        java.lang.String error = mError;
        java.lang.String organizationExplanation = null;
        java.lang.String organizationName = null;
        int errorEmptyVmVisibilityVisible = 0;
        int organizationVisibility = 0;
        int loadingViewVisibility = 0;
        int showOrgCodeMessageViewVisibility = 0;
        boolean organizationExplanationEmpty = false;
        int memberHiddenXTremeVisibilityGone = 0;
        boolean memberDisplayNameNull = false;
        boolean errorEmptyVm = true;
        java.lang.String memberDisplayName = null;
        int organizationExplanationEmptyViewVisibilityGone = 0;

        // Mask 0x21 means the loading bit or a full invalidation: loading true gives VISIBLE for
        // the indicator, and false gives GONE.
        if ((dirtyFlags & 0x21L) != 0) {
                if (loading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            loadingViewVisibility = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {
                if (showOrgCodeMessage) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            showOrgCodeMessageViewVisibility = ((showOrgCodeMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // When member is null, memberDisplayName stays null, so the name view becomes GONE with
        // null text.
        if ((dirtyFlags & 0x24L) != 0) {
                if (member != null) {
                    // read member.displayName
                    memberDisplayName = member.getDisplayName();
                }

            // read member.displayName == null
            memberDisplayNameNull = memberDisplayName == null;
                if((dirtyFlags & 0x24L) != 0) {
                        if(memberDisplayNameNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }

            // read member.displayName == null ? View.GONE : View.VISIBLE
            memberHiddenXTremeVisibilityGone = ((memberDisplayNameNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A null organization leaves name and explanation null, so buttonDone and cardOrg go GONE;
        // the explanation view still stays VISIBLE because organizationExplanationEmpty keeps its
        // default of false for a null explanation.
        if ((dirtyFlags & 0x28L) != 0) {
                if (organization != null) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if (organization != null) {
                    // read organization.explanation
                    organizationExplanation = organization.getExplanation();
                    // read organization.name
                    organizationName = organization.getName();
                }

            // read organization != null ? View.VISIBLE : View.GONE
            organizationVisibility = ((organization != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // Only an empty, non-null explanation hides mboundView7: "" gives GONE, and "Sales
                // team" gives VISIBLE.
                if (organizationExplanation != null) {
                    // read organization.explanation.isEmpty()
                    organizationExplanationEmpty = organizationExplanation.isEmpty();
                }
                if((dirtyFlags & 0x28L) != 0) {
                        if(organizationExplanationEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }

            // read organization.explanation.isEmpty() ? View.GONE : View.VISIBLE
            organizationExplanationEmptyViewVisibilityGone = ((organizationExplanationEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // errorEmptyVm starts as true and is recomputed only for a non-null error, so null
                // and "" both give GONE while "Invalid code" gives VISIBLE.
                if (error != null) {
                    // read TextUtils.isEmpty(error)
                    errorEmptyVm = android.text.TextUtils.isEmpty(error);
                }
                if((dirtyFlags & 0x30L) != 0) {
                        if(errorEmptyVm) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }

            // read TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE
            errorEmptyVmVisibilityVisible = ((errorEmptyVm) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only for groups whose bit is set: after setError alone the flags are
        // 0x10, which matches 0x30 and no other mask, so only errorText and mboundView2 change.
        if ((dirtyFlags & 0x28L) != 0) {
            this.buttonDone.setVisibility(organizationVisibility);
            this.cardOrg.setVisibility(organizationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, organizationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, organizationExplanation);
            this.mboundView7.setVisibility(organizationExplanationEmptyViewVisibilityGone);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, error);
            this.errorText.setVisibility(errorEmptyVmVisibilityVisible);
            this.mboundView2.setVisibility(errorEmptyVmVisibilityVisible);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.indicator.setVisibility(loadingViewVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, memberDisplayName);
            this.mboundView8.setVisibility(memberHiddenXTremeVisibilityGone);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.orgCodeMessage.setVisibility(showOrgCodeMessageViewVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
