/*
 * Binds a member card: a menu flag, an organization, a member and an active flag drive the card
 * background, the name, intro and id texts, and the menu button's visibility. Each setter stores
 * its value, ORs one bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits in one locked step and recomputes only the
 * views whose masks overlap them. The id text depends on both organization and member, so either
 * bit refreshes it. invalidateAll replaces the flags with the full-refresh bit 0x10, which every
 * mask includes.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.account.User;
import com.ralvomex.models.organization.Organization;
import com.ralvomex.models.organization.UserAndMember;

public class CardViewOrgMemberBindingImpl extends CardViewOrgMemberBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The numbers are the slots these id-only views take in the bindings array given to the
        // three-argument constructor, and they match the casts there for slots 5 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.right, 7);
        sViewsWithIds.put(R.id.name_id, 8);
    }

    // dirty flag: 0x1 showOption, 0x2 org, 0x4 member, 0x8 active, 0x10 invalidate all
    public long mDirtyFlags = -1L;

    public CardViewOrgMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 sizes the bindings array. Slots 5 to 8 are filled from sViewsWithIds, and the
        // other slots hold the views the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass uses the same values.
        boolean showOption = mShowOption;
        Organization orgMemberOrg = mOrg;
        UserAndMember orgMember = mMember;
        boolean orgMemberActiveBoolean = mActive;
        int menuButtonVisibility = 0;

        // Mask 0x11 is the showOption bit plus the full-refresh bit. For example, after
        // setShowOption(false) the flags hold 0x1 and the menu button becomes GONE.
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (showOption) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // read showOption ? View.VISIBLE : View.GONE
            menuButtonVisibility = showOption ? View.VISIBLE : View.GONE;
        }

        User orgMemberUser = null;
        boolean orgMemberUserNull = false;
        String orgMemberGetDisplayIdOrgTextViewAndroidStringId = null;
        String orgMemberGetName = null;
        String orgMemberUserGetSingleLienIntro = null;
        // Mask 0x16 covers org, member and full refresh, because the id text needs both the
        // organization and the member. A change to org alone recomputes only the id and leaves the
        // user and name unread.
        if ((dirtyFlags & 0x16L) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {

                if (orgMember != null) {
                    // read org_member.user
                    orgMemberUser = orgMember.user();
                    orgMemberGetName = orgMember.getName();
                }

                // This is null when there is no member or the member has no user, and that null is
                // what the intro text receives.
                orgMemberUserGetSingleLienIntro = orgMemberUser != null ? orgMemberUser.getSingleLienIntro() : null;

                // read org_member.user == null
                orgMemberUserNull = (orgMemberUser) == (null);
                if ((dirtyFlags & 0x14L) != 0) {
                    if (orgMemberUserNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            // Bit 0x80 records that a user exists, which lets the introduction
                            // check below run.
                            dirtyFlags |= 0x80L;
                    }
                }
            }

            // read org_member.getDisplayId(org)
            if (orgMember != null) {
                orgMemberGetDisplayIdOrgTextViewAndroidStringId = orgMember.getDisplayId(orgMemberOrg);
            }
        }

        int cardBackgroundColorMboundView0 = 0;
        // Mask 0x18 is the active bit plus full refresh. Active true gives white and false gives
        // colorLightLightGray, both resolved against the card view.
        if ((dirtyFlags & 0x18L) != 0) {

                if ((dirtyFlags & 0x18L) != 0) {
                    if (orgMemberActiveBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read active ? @android:color/white : @color/colorLightLightGray
                cardBackgroundColorMboundView0 = orgMemberActiveBoolean ? getColorFromResource(cardView, android.R.color.white) : getColorFromResource(cardView, R.color.colorLightLightGray);
        }

        boolean orgMemberUserIntroductionEmpty = false;
        // This only runs when a user exists on this pass. A null introduction leaves the empty
        // flag false, so the intro stays visible, while an empty string hides it.
        if ((dirtyFlags & 0x80L) != 0) {
            String orgMemberUserIntroduction = null;
            if (orgMemberUser != null) {
                orgMemberUserIntroduction = orgMemberUser.introduction;
            }
            if (orgMemberUserIntroduction != null) {
                orgMemberUserIntroductionEmpty = orgMemberUserIntroduction.isEmpty();
            }
        }

        int introVisibility = 0;
        // Example: a user whose introduction is "" gives hideIntro true and GONE. Having no member
        // at all also leaves the user null, which hides the intro.
        if ((dirtyFlags & 0x14L) != 0) {
            // hide the intro when there is no user or the introduction is empty
            boolean hideIntro = orgMemberUserNull ? true : orgMemberUserIntroductionEmpty;
            if ((dirtyFlags & 0x14L) != 0) {
                if (hideIntro) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            introVisibility = hideIntro ? View.GONE : View.VISIBLE;
        }

        // View writes use the same masks as the computations above, so a view is only touched when
        // one of its inputs changed.
        if ((dirtyFlags & 0x18L) != 0) {
            // The color int is wrapped as a drawable because it is applied as the background.
            ViewBindingAdapter.setBackground(this.cardView, Converters.convertColorToDrawable(cardBackgroundColorMboundView0));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.intro.setVisibility(introVisibility);
            TextViewBindingAdapter.setText(this.intro, orgMemberUserGetSingleLienIntro);
            TextViewBindingAdapter.setText(this.textName, orgMemberGetName);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.menuButton.setVisibility(menuButtonVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.textId, orgMemberGetDisplayIdOrgTextViewAndroidStringId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed, including the all-ones value the field
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x10 is in every mask, so all views
            // are rebuilt whatever other bits were set.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids are the ones the setters pass to notifyPropertyChanged, and an unknown id
        // returns false and changes nothing. The Boolean casts are unboxed, so null for showOption
        // or active throws NullPointerException.
        if (136 == variableId) {
            setShowOption((Boolean) variable);
        } else if (76 == variableId) {
            setOrg((Organization) variable);
        } else if (64 == variableId) {
            setMember((UserAndMember) variable);
        } else if (2 == variableId) {
            setActive((Boolean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowOption(boolean ShowOption) {
        // The field is written before the bit is set, so the pass that clears the bit reads the
        // new value. The other setters keep the same order.
        this.mShowOption = ShowOption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setOrg(@Nullable Organization Org) {
        this.mOrg = Org;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setMember(@Nullable UserAndMember Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean Active) {
        this.mActive = Active;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public CardViewOrgMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots map to views by cast order, and slot 0 is the card root.
        super(bindingComponent, root, 0,
            (CardView) bindings[0], (RelativeLayout) bindings[5], (ImageView) bindings[6], (TextView) bindings[4],
            (ImageButton) bindings[3], (LinearLayout) bindings[8], (LinearLayout) bindings[7], (TextView) bindings[2],
            (TextView) bindings[1]);
        // Each tag used to locate these views during mapping is cleared so the views carry no
        // leftover marker.
        this.cardView.setTag(null);
        this.intro.setTag(null);
        this.menuButton.setTag(null);
        this.textId.setTag(null);
        this.textName.setTag(null);
        // The root is linked to this binding so a later lookup on the same view can find it.
        setRootTag(root);
        // This runs last, so the first pass fills every view once all fields are assigned.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable fields are registered and there
        // is never a field change to handle.
        return false;
    }
}
