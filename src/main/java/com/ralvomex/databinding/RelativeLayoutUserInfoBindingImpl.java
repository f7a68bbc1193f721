/*
 * Turns the user-info variables into view state. The created count becomes the text of
 * mboundView1. The User's name, email and introduction fill three text views, and an empty email
 * or introduction hides its view. isMyself shows or hides the edit-profile button. Setters store a
 * value, set its bit in mDirtyFlags and request a rebind, and executeBindings later takes and
 * clears those bits under the lock and updates only the views whose inputs changed. invalidateAll
 * sets bit 0x20, which every update test includes, so the pass that follows refreshes all bound
 * views.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class RelativeLayoutUserInfoBindingImpl extends RelativeLayoutUserInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only these three views need an id lookup. Slots 0 to 5 are the bound views whose tags
        // the constructor clears below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.created_books_layout, 7);
        sViewsWithIds.put(R.id.name_id, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;

    public RelativeLayoutUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, numbered 0 to 8: the root content layout, five bound views and the three ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public RelativeLayoutUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // content is slot 0 and mboundView1 is slot 1. mboundView1 is a TextView with no field in
        // the superclass and shows the created count.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared on every view from slots 0 to 5 once mapBindings has already placed
        // those views in the array.
        this.buttonEditProfile.setTag(null);
        this.content.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textEmail.setTag(null);
        this.textIntro.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 alone already satisfies the 0x21,
                // 0x28 and 0x30 tests in executeBindings.
                mDirtyFlags = 0x20L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged, such as 20 for
        // createdCount, 48 for isMyself and 184 for user. An unknown id returns false and changes
        // nothing. The casts unbox, so passing null for an int or boolean id throws
        // NullPointerException.
        if (20 == variableId) {
            setCreatedCount((int) variable);
        }
        else if (32 == variableId) {
            setFollowers((int) variable);
        }
        else if (33 == variableId) {
            setFollowingCount((int) variable);
        }
        else if (184 == variableId) {
            setUser((com.ralvomex.models.account.User) variable);
        }
        else if (48 == variableId) {
            setIsMyself((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreatedCount(int CreatedCount) {
        // Example: setCreatedCount(5) stores 5 and sets bit 0x1. The next executeBindings sees
        // that 0x1 & 0x21 is nonzero and writes "5" into mboundView1.
        this.mCreatedCount = CreatedCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setFollowers(int Followers) {
        // Stores the value only. executeBindings never reads mFollowers.
        this.mFollowers = Followers;
    }
    @Override
    public void setFollowingCount(int FollowingCount) {
        // Stores the value only. executeBindings never reads mFollowingCount.
        this.mFollowingCount = FollowingCount;
    }
    @Override
    public void setIsMyself(boolean IsMyself) {
        this.mIsMyself = IsMyself;
        // Bit 0x10 falls under the 0x30 mask, which drives the edit button's visibility.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.ralvomex.models.account.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x8 falls under the 0x28 mask, so a new user refreshes the name, email and
            // introduction views together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(184);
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
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass sets its bit again and gets another pass, instead of having its bit lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        // Each variable is read once into a local, so every view in this pass is bound from the
        // same snapshot.
        com.ralvomex.models.account.User user = mUser;
        int createdCount = mCreatedCount;
        java.lang.String userGetEmail = null;
        boolean isMyself = mIsMyself;
        java.lang.String userIntroduction = null;
        java.lang.String createdCountString = null;
        int userEmailVisibility = 0;
        int userIntroductionVisibility = 0;
        int isMyselfViewVISIBLE = 0;

        if ((dirtyFlags & 0x21L) != 0) {
                    // read Integer.toString(createdCount)
                    createdCountString = java.lang.Integer.toString(createdCount);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // With a null user the three strings stay null. The text views then get null text,
                // and both visibility values come out VISIBLE.
                if (user != null) {
                    // read user.getName()
                    userName = user.getName();
                    // read user.getEmail()
                    userGetEmail = user.getEmail();
                    // read user.introduction
                    userIntroduction = user.introduction;
                }

                // Only a non-null empty string counts as empty. For example, an email of "" gives
                // GONE, while a null email gives VISIBLE.
                boolean userEmailEmpty = userGetEmail != null && userGetEmail.isEmpty();
                if(userEmailEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                boolean userIntroductionEmpty = userIntroduction != null && userIntroduction.isEmpty();
                if(userIntroductionEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // empty email or introduction is hidden
                userEmailVisibility = ((userEmailEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                userIntroductionVisibility = ((userIntroductionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
                if(isMyself) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // read buttonEditProfile.setVisibility(isMyself ? android.view.View.VISIBLE : android.view.View.GONE)
                isMyselfViewVISIBLE = ((isMyself) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // View writes happen after every value is computed, and each write is guarded by the
            // same mask as its computation.
            this.buttonEditProfile.setVisibility(isMyselfViewVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The adapter is used instead of calling setText directly because it skips the write
            // when the new text equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, createdCountString);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEmail, userGetEmail);
            this.textEmail.setVisibility(userEmailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textIntro, userIntroduction);
            this.textIntro.setVisibility(userIntroductionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, userName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): createdCount
        flag 1 (0x2L): followers
        flag 2 (0x4L): followingCount
        flag 3 (0x8L): user
        flag 4 (0x10L): isMyself
        flag 5 (0x20L): null
        flag 6 (0x40L): user.introduction.empty ? View.GONE : View.VISIBLE
        flag 7 (0x80L): user.introduction.empty ? View.GONE : View.VISIBLE
        flag 8 (0x100L): user.email.empty ? View.GONE : View.VISIBLE
        flag 9 (0x200L): user.email.empty ? View.GONE : View.VISIBLE
        flag 10 (0x400L): isMyself ? View.VISIBLE : View.GONE
        flag 11 (0x800L): isMyself ? View.VISIBLE : View.GONE
    flag mapping end*/
}
