/*
 * Concrete binding for the organization card. Setters store a member or an organization, set bit
 * 0x2 or 0x1 under the lock and request a rebind. executeBindings takes and clears the bits, works
 * out the organization label, display id and member name, then writes only the texts whose inputs
 * changed. A null organization shows the indivisual_account string instead of a name, and either
 * setter refreshes the display id.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.organization.Organization;
import com.ralvomex.models.organization.UserAndMember;

public class CardViewOrganizationBindingImpl extends CardViewOrganizationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are filled by id, while the card root and the three texts take slots 0 to
        // 3 by cast order.
        sViewsWithIds.put(R.id.linear_layout, 4);
        sViewsWithIds.put(R.id.org_icon, 5);
    }

    // dirty flag: 0x1 org, 0x2 member, 0x4 invalidate all
    public long mDirtyFlags = -1L;

    public CardViewOrganizationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // The flags are taken and cleared under the lock, so setters that run during the pass
        // schedule another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Organization org = mOrg;
        UserAndMember member = mMember;
        boolean orgOrgNotNull = false;
        String memberName = null;
        String memberGetDisplayIdOrg = null;

        // Mask 0x7 means any of org, member or full refresh, and the display id computed in this
        // block is refreshed for each of them.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                    // The result is also recorded as bit 0x10 for non-null or 0x8 for null, and
                    // 0x10 gates reading the name below. Bit 0x10 is free to use here because the
                    // full-refresh bit is 0x4.
                    orgOrgNotNull = org != null;
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(orgOrgNotNull) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
            }

            // The name is read only when the member bit or the full-refresh bit is set, and it is
            // null for a null member.
            memberName = (dirtyFlags & 0x6L) != 0 && member != null ? member.getName() : null;

            // read member.getDisplayId(org)
            memberGetDisplayIdOrg = member != null ? member.getDisplayId(org) : null;
        }

        // Example: setOrg(org) gives flags 0x1, which becomes 0x11 after the check above, so
        // org.getName() is read. setOrg(null) gives 0x9 and this stays null.
        String orgGetName = (dirtyFlags & 0x10L) != 0 && org != null ? org.getName() : null;

        // read !(org == null) ? org.name : @string/indivisual_account
        String orgNameOrgNullNameIndividualAccount = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // The fallback label is loaded through the orgName view's resources.
            orgNameOrgNullNameIndividualAccount = orgOrgNotNull ? orgGetName : this.orgName.getResources().getString(R.string.indivisual_account);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.orgName, orgNameOrgNullNameIndividualAccount);
        }
        // Mask 0x7 means the user id text is rewritten whichever input changed.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.userId, memberGetDisplayIdOrg);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.userName, memberName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is included in masks 0x5, 0x6 and 0x7, so every text is recomputed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setMember(@Nullable UserAndMember Member) {
        // The field is written before the bit is set, so the next pass reads the new member.
        // setOrg keeps the same order.
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setOrg(@Nullable Organization Org) {
        this.mOrg = Org;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids are the ones the setters pass to notifyPropertyChanged, and unknown ids return
        // false.
        if (76 == variableId) {
            setOrg((Organization) variable);
        } else if (64 == variableId) {
            setMember((UserAndMember) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public CardViewOrganizationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (CardView) bindings[0], (LinearLayout) bindings[4], (ImageView) bindings[5], (TextView) bindings[1],
            (TextView) bindings[3], (TextView) bindings[2]);
        this.cardView.setTag(null);
        this.orgName.setTag(null);
        this.userId.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // The first pass runs with only 0x4 set and fills all three texts.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
