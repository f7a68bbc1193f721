/*
 * Shows a school's name, description, icons, member, class and request counts and join button,
 * driven by seven variables: a role, three counts, two visibility switches and a School. Each
 * setter stores its value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings
 * then copies and clears the flags under the lock, recomputes only the values whose bits are set,
 * and writes them to the views. invalidateAll sets bit 0x80, which every mask in executeBindings
 * includes, so it forces a full pass; the constructor calls it so the first pass fills every view.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.ralvomex.R;
import com.ralvomex.models.school.School;
import com.ralvomex.models.school.UserType;

public class FragmentSchoolBindingImpl extends FragmentSchoolBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These views have no bound values. The map sends them to slots 14 to 21 of the 22-slot
        // bindings array so the base class can still expose them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.school_icon, 14);
        sViewsWithIds.put(R.id.top_buttons, 15);
        sViewsWithIds.put(R.id.description_container, 16);
        sViewsWithIds.put(R.id.flexbox_tag, 17);
        sViewsWithIds.put(R.id.middle_buttons, 18);
        sViewsWithIds.put(R.id.members, 19);
        sViewsWithIds.put(R.id.classes, 20);
        sViewsWithIds.put(R.id.threads, 21);
    }
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final AppCompatImageView mboundView2;
    @NonNull
    public final TextView mboundView3;

    /**
     * mapBindings walks the view tree from root and fills a 22-slot array; the second constructor
     * then reads each view from its slot.
     */
    public FragmentSchoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public FragmentSchoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Nothing is observed, which is why
        // onFieldChange always returns false. Each cast must match the view type at that slot or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (CardView) bindings[20]
            , (TextView) bindings[11]
            , (CardView) bindings[16]
            , (FlexboxLayout) bindings[17]
            , (CardView) bindings[9]
            , (CardView) bindings[19]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[10]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (SwipeRefreshLayout) bindings[0]
            , (CardView) bindings[1]
            , (ImageView) bindings[14]
            , (AppCompatImageView) bindings[8]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[15]
            );
        // Clears the tags mapBindings used to find the bound views, so they are not taken as
        // binding tags again.
        this.description.setTag(null);
        this.joinButton.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.membership.setTag(null);
        this.name.setTag(null);
        this.premiumIcon.setTag(null);
        this.privateIcon.setTag(null);
        this.publicIcon.setTag(null);
        this.refresh.setTag(null);
        this.requests.setTag(null);
        this.shareButton.setTag(null);
        // The order matters: the root tag ties the view to this binding, and only then does
        // invalidateAll queue the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x80 alone already reaches every branch in
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by id to its typed setter and returns false for an unknown id. Each id
        // equals the one that setter passes to notifyPropertyChanged. The Integer, Long and
        // Boolean values must be non-null, because unboxing null for the primitive setters throws
        // NullPointerException; a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (101 == variableId) {
            setRole((UserType) variable);
        }
        else if (99 == variableId) {
            setRequestCount((Integer) variable);
        }
        else if (13 == variableId) {
            setClassCount((Long) variable);
        }
        else if (128 == variableId) {
            setShowJoinButton((Boolean) variable);
        }
        else if (131 == variableId) {
            setShowMemberCount((Boolean) variable);
        }
        else if (65 == variableId) {
            setMemberCount((Long) variable);
        }
        else if (103 == variableId) {
            setSchool((School) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The role bit 0x1 falls in masks 0xc1 and 0x81, so a role change recomputes the admin check,
     * the membership text and the requests visibility, but not the school texts.
     */
    public void setRole(@Nullable UserType Role) {
        this.mRole = Role;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives the request count text and the tint of mboundView2; both fall under mask
     * 0x82.
     */
    public void setRequestCount(int RequestCount) {
        this.mRequestCount = RequestCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public void setClassCount(long ClassCount) {
        this.mClassCount = ClassCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setShowJoinButton(boolean ShowJoinButton) {
        this.mShowJoinButton = ShowJoinButton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    public void setShowMemberCount(boolean ShowMemberCount) {
        this.mShowMemberCount = ShowMemberCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    public void setMemberCount(long MemberCount) {
        this.mMemberCount = MemberCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    /**
     * Bit 0x40 reaches masks 0xc0 and 0xc1, so a new School refreshes its texts and icons and also
     * re-evaluates requests visibility, which depends on the school's org id.
     */
    public void setSchool(@Nullable School School) {
        this.mSchool = School;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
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
        // Takes the flags and zeroes them under the lock, so a setter that runs during this pass
        // sets a fresh bit and is picked up by the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserType role = mRole;
        int requestCount = mRequestCount;
        long classCount = mClassCount;
        boolean showJoinButton = mShowJoinButton;
        boolean showMemberCount = mShowMemberCount;
        long memberCount = mMemberCount;
        School school = mSchool;
        boolean roleHasAdminRight = false;
        java.lang.String roleString = null;
        java.lang.String requestCountToString = null;
        boolean hasRequests = false;
        int requestTintColor = 0;
        java.lang.String classCountToString = null;
        int joinVisibility = 0;
        int memberCountVisibility = 0;
        java.lang.String memberCountToString = null;
        java.lang.String schoolName = null;
        boolean schoolPrivate = false;
        java.lang.String schoolDescription = null;
        boolean schoolPremium = false;
        java.lang.String schoolDescriptionToShow = null;
        int privateIconVisibility = 0;
        int publicVisibility = 0;
        int premiumVisibility = 0;
        boolean descriptionEmpty = false;
        int descriptionVisibility = 0;
        java.lang.Long orgId = null;
        boolean orgIdIsNull = false;
        boolean showRequests = false;
        int requestsVisibility = 0;

        // 0xc1 covers role, school and the invalidate bit, because the admin check feeds
        // showRequests, which also needs school.
        if ((dirtyFlags & 0xc1L) != 0) {

                // With a null role, roleHasAdminRight stays false and roleString stays null, so
                // requests is hidden and membership gets null text.
                if (role != null) {
                    // read role.hasAdminRight()
                    roleHasAdminRight = role.hasAdminRight();
                }
            if((dirtyFlags & 0xc1L) != 0) {
                if(roleHasAdminRight) {
                        // Only 0x800 is read later: it gates the org id lookup, so
                        // school.getOrgId() is called only when the role has admin rights.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x81L) != 0) {

                    if (role != null) {
                        // read role.toString()
                        roleString = role.toString();
                    }
            }
        }
        // Example: requestCount 3 gives the text "3", hasRequests true and the colorPrimary tint;
        // requestCount 0 gives "0" and colorBlack.
        if ((dirtyFlags & 0x82L) != 0) {

                // read Integer.toString(requestCount)
                requestCountToString = java.lang.Integer.toString(requestCount);
                // read requestCount > 0
                hasRequests = requestCount > 0;
            if((dirtyFlags & 0x82L) != 0) {
                if(hasRequests) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read requestCount > 0 ? R.color.colorPrimary : R.color.colorBlack
                requestTintColor = getColorFromResource(this.mboundView2, ((hasRequests) ? (R.color.colorPrimary) : (R.color.colorBlack)));
        }
        // Long.toString makes, for example, 12 into "12"; there is no formatting or locale
        // handling.
        if ((dirtyFlags & 0x84L) != 0) {

                // read Long.toString(classCount)
                classCountToString = java.lang.Long.toString(classCount);
        }
        // showJoinButton true gives VISIBLE, false gives GONE; GONE also frees the button's layout
        // space.
        if ((dirtyFlags & 0x88L) != 0) {
            if((dirtyFlags & 0x88L) != 0) {
                if(showJoinButton) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read showJoinButton ? View.VISIBLE : View.GONE
                joinVisibility = ((showJoinButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x90L) != 0) {
            if((dirtyFlags & 0x90L) != 0) {
                if(showMemberCount) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read showMemberCount ? View.VISIBLE : View.GONE
                memberCountVisibility = ((showMemberCount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                // read Long.toString(memberCount)
                memberCountToString = java.lang.Long.toString(memberCount);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                // With a null school, every field keeps its default: name and description null,
                // private, premium and empty all false.
                if (school != null) {
                    schoolName = school.getName();
                    schoolPrivate = school.isPrivate();
                    schoolDescription = school.getDescription();
                    schoolPremium = school.isPremium();
                    schoolDescriptionToShow = school.getDescriptionToShow();
                }
            if((dirtyFlags & 0xc0L) != 0) {
                // Private shows privateIcon and hides publicIcon; the same publicVisibility later
                // hides shareButton too. With a null school both public views are visible.
                if(schoolPrivate) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xc0L) != 0) {
                if(schoolPremium) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read school.isPrivate() ? View.VISIBLE : View.GONE
                privateIconVisibility = ((schoolPrivate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read school.isPrivate() ? View.GONE : View.VISIBLE
                publicVisibility = ((schoolPrivate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read school.isPremium() ? View.VISIBLE : View.GONE
                premiumVisibility = ((schoolPremium) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The empty check looks at getDescription, but the text shown is
                // getDescriptionToShow. A null description counts as not empty, so the description
                // view stays visible.
                if (schoolDescription != null) {
                    // read school.getDescription().isEmpty()
                    descriptionEmpty = schoolDescription.isEmpty();
                }
            if((dirtyFlags & 0xc0L) != 0) {
                if(descriptionEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read school.getDescription().isEmpty() ? View.GONE : View.VISIBLE
                descriptionVisibility = ((descriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The org id is only needed when the role has admin rights; otherwise orgIdIsNull stays
        // false and is ignored.
        if ((dirtyFlags & 0x800L) != 0) {

                if (school != null) {
                    // read school.getOrgId()
                    orgId = school.getOrgId();
                }
                // read school.getOrgId() == null
                orgIdIsNull = orgId == null;
        }
        // Requests show only for an admin whose school has a null org id. Example: admin with org
        // id null gives VISIBLE; admin with any org id gives GONE; non-admin always gives GONE.
        if ((dirtyFlags & 0xc1L) != 0) {

                // read role.hasAdminRight() ? school.getOrgId() == null : false
                showRequests = ((roleHasAdminRight) ? (orgIdIsNull) : (false));
            if((dirtyFlags & 0xc1L) != 0) {
                if(showRequests) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read showRequests ? View.VISIBLE : View.GONE
                requestsVisibility = ((showRequests) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same 0xc0 mask as the computation above, so views are written only when their
        // values were just recomputed.
        if ((dirtyFlags & 0xc0L) != 0) {

            TextViewBindingAdapter.setText(this.description, schoolDescriptionToShow);
            this.description.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.name, schoolName);
            this.premiumIcon.setVisibility(premiumVisibility);
            this.privateIcon.setVisibility(privateIconVisibility);
            this.publicIcon.setVisibility(publicVisibility);
            this.shareButton.setVisibility(publicVisibility);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.joinButton.setVisibility(joinVisibility);
        }
        // Text and visibility of mboundView12 use separate masks, so changing memberCount alone
        // does not touch its visibility, and the reverse.
        if ((dirtyFlags & 0xa0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, memberCountToString);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.mboundView12.setVisibility(memberCountVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, classCountToString);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // setImageTintList exists only from API 21. On older builds the icon keeps its own
            // tint, while the count text below is still set.
            if(getBuildSdkInt() >= 21) {
                this.mboundView2.setImageTintList(Converters.convertColorToColorStateList(requestTintColor));
            }
            TextViewBindingAdapter.setText(this.mboundView3, requestCountToString);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            TextViewBindingAdapter.setText(this.membership, roleString);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Runs for role, school or invalidate changes, matching the 0xc1 mask under which
            // requestsVisibility was computed.
            this.requests.setVisibility(requestsVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): role
        flag 1 (0x2L): requestCount
        flag 2 (0x4L): classCount
        flag 3 (0x8L): showJoinButton
        flag 4 (0x10L): showMemberCount
        flag 5 (0x20L): memberCount
        flag 6 (0x40L): school
        flag 7 (0x80L): null
        flag 8 (0x100L), flag 9 (0x200L): requests visibility
        flag 10 (0x400L), flag 11 (0x800L): role.hasAdminRight()
        flag 12 (0x1000L), flag 13 (0x2000L): showMemberCount
        flag 14 (0x4000L), flag 15 (0x8000L): showJoinButton
        flag 16 (0x10000L), flag 17 (0x20000L): school.getDescription().isEmpty()
        flag 18 (0x40000L), flag 19 (0x80000L): school.isPrivate()
        flag 20 (0x100000L), flag 21 (0x200000L): requestCount > 0
        flag 22 (0x400000L), flag 23 (0x800000L): school.isPrivate()
        flag 24 (0x1000000L), flag 25 (0x2000000L): school.isPremium()
      flag mapping end*/
}
