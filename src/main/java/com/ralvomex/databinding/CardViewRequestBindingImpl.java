/*
 * Pushes a request card's three variables into its views, each with its own dirty bit: showAccept
 * 0x1, showReject 0x2 and user 0x4, plus 0x8, which is set by invalidateAll. Each setter stores
 * its value, sets its bit under the lock, notifies listeners and requests a rebind.
 * executeBindings snapshots and clears the bits, then recomputes and writes only the groups whose
 * mask matches: 0x9 for the accept button, 0xa for the reject button and 0xc for the user texts.
 * Bit 0x8 is in all three masks, so a full invalidation rewrites everything.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class CardViewRequestBindingImpl extends CardViewRequestBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.right, 8);
        sViewsWithIds.put(R.id.name_id, 9);
    }

    public CardViewRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots: indexes 6 to 9 come from the id map above, and 0 to 5 from the
        // layout's tags; only those tagged views have their tags cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CardViewRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.acceptButton.setTag(null);
        this.cardView.setTag(null);
        this.intro.setTag(null);
        this.rejectctButton.setTag(null);
        this.textId.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, replacing the all-ones starting value; that bit matches every
                // mask in executeBindings.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each accepted id calls the setter that reports the same id. The boolean casts unbox, so
        // a null argument throws NullPointerException and a non-Boolean throws ClassCastException,
        // instead of returning false.
        if (117 == variableId) {
            setShowAccept((boolean) variable);
        }
        else if (146 == variableId) {
            setShowReject((boolean) variable);
        }
        else if (184 == variableId) {
            setUser((com.ralvomex.models.account.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter sets only its own bit, so the next pass rewrites just the views that depend on
     * that value.
     */
    public void setShowAccept(boolean showAccept) {
        this.mShowAccept = showAccept;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public void setShowReject(boolean showReject) {
        this.mShowReject = showReject;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    public void setUser(@Nullable com.ralvomex.models.account.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showAccept = mShowAccept;
        boolean showReject = mShowReject;
        com.ralvomex.models.account.User user = mUser;
        int introEmpty = 0;
        int showAcceptVISIBLE = 0;
        java.lang.String userIntroduction = null;
        java.lang.String userSingleLienIntro = null;
        java.lang.String userDisplayId = null;
        int showRejectVISIBLE = 0;
        java.lang.String userName = null;
        boolean introEmpty1 = false;

        // For example, after setUser alone the snapshot is 0x4. Then 0x4 & 0x9 and 0x4 & 0xa are
        // both 0, while 0x4 & 0xc is 4, so only the intro, id and name views are rewritten and the
        // buttons keep their visibility.
        if ((dirtyFlags & 0x9L) != 0) {
            // the dirty bits record which branch the condition took
            if((dirtyFlags & 0x9L) != 0) {
                if(showAccept) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                    // read showAccept ? View.VISIBLE : View.GONE
                    showAcceptVISIBLE = ((showAccept) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(showReject) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                    // read showReject ? View.VISIBLE : View.GONE
                    showRejectVISIBLE = ((showReject) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null user leaves all four strings null and introEmpty1 false.
        if ((dirtyFlags & 0xcL) != 0) {

                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.displayId
                    userDisplayId = user.getDisplayId();
                    // read user.singleLienIntro
                    userSingleLienIntro = user.getSingleLienIntro();
                    // read user.introduction
                    userIntroduction = user.introduction;
                }


                java.lang.String userIntroduction1 = userIntroduction;

                // Only an introduction that is present and empty hides the intro view; a null
                // introduction or a null user keeps it VISIBLE. Visibility is judged from the
                // introduction field, while the displayed text comes from getSingleLienIntro().
                if (userIntroduction1 != null) {
                    // read user.introduction.empty
                    introEmpty1 = userIntroduction1.isEmpty();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(introEmpty1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                    // read user.introduction.empty ? View.GONE: View.VISIBLE
                    introEmpty = ((introEmpty1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The writes come after all values are computed, each group under the same mask that
        // guarded its computation. An unmatched group's locals keep their defaults, where 0 equals
        // VISIBLE, and never reach the views.
        if ((dirtyFlags & 0x9L) != 0) {

            this.acceptButton.setVisibility(showAcceptVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.rejectctButton.setVisibility(showRejectVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Visibility is set before the text; with a null user the intro stays VISIBLE and all
            // three texts are set to null.
            this.intro.setVisibility(introEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intro, userSingleLienIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textId, userDisplayId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, userName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
