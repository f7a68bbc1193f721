/*
 * Binds a User and a show-option flag onto a user card: the name and display id text views, an
 * intro text view and a menu button. Each setter stores its value, raises its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock, and it updates only the views whose inputs changed. Bit 2, set by invalidateAll,
 * is part of both update masks, so a full invalidation refreshes every view; the constructor calls
 * invalidateAll, so the first pass writes everything.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.account.User;

public class CardViewUserBindingImpl extends CardViewUserBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings fills a nine-slot array, and this table places the views found by these ids at
     * slots 5 to 8. The constructor casts each slot, including slots 0 to 4, to the type of the
     * superclass field it fills.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.right, 7);
        sViewsWithIds.put(R.id.name_id, 8);
    }

    public CardViewUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CardViewUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (ImageButton) bindings[3]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags on the bound views once mapBindings has located them; setRootTag then
        // records this binding on the root view before the first rebind is requested.
        this.cardView.setTag(null);
        this.intro.setTag(null);
        this.menuButton.setTag(null);
        this.textId.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so only the full-rebind bit remains; executeBindings treats
        // that bit as dirtying both the option view and the user views.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id is the one its setter passes to notifyPropertyChanged; an unknown id changes
        // nothing and returns false.
        if (136 == variableId) {
            setShowOption((Boolean) variable);
        }
        else if (184 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowOption(boolean showOption) {
        this.mShowOption = showOption;
        synchronized(this) {
            // The OR runs under the same lock that executeBindings uses to take and clear the
            // flags, so a bit raised during a pass is kept for the next pass instead of being
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setUser(User user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observable field is tracked and field
        // changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen together, so each dirty bit is handled by exactly one pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean showOption = mShowOption;
        // Fields are copied to locals once, so the whole pass works on one value even if a setter
        // runs meanwhile.
        User user = mUser;
        String userName = null;
        String userSingleLienIntro = null;
        String userDisplayId = null;
        String userIntroduction = null;
        boolean userIntroductionEmpty = false;
        int introVisibility = 0;
        int menuButtonVisibility = 0;

        // Mask 0x5 is showOption plus full rebind. Example: after only setUser the flags are 0x2,
        // and 0x2 & 0x5 is 0, so the menu button is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
                if (showOption) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            // read showOption ? View.VISIBLE : View.GONE
            menuButtonVisibility = ((showOption) ? (0) : (8));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null user every string stays null, and a null introduction makes
                // userIntroductionEmpty false, so the intro view stays visible with null text.
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.displayId
                    userDisplayId = user.getDisplayId();
                    // read user.getSingleLienIntro()
                    userSingleLienIntro = user.getSingleLienIntro();
                    // read user.introduction
                    userIntroduction = user.introduction;
                }

                // read (user.introduction != null) ? (user.introduction.empty) : (false)
                userIntroductionEmpty = ((userIntroduction != null) ? (userIntroduction.isEmpty()) : (false));
            if((dirtyFlags & 0x6L) != 0) {
                if(userIntroductionEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read user.introduction.empty ? View.GONE : View.VISIBLE
                introVisibility = ((userIntroductionEmpty) ? (8) : (0));
        }
        // The intro's visibility comes from the introduction field, while its text comes from
        // getSingleLienIntro(); an empty introduction hides the view whatever that text is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.intro.setVisibility(introVisibility);
            TextViewBindingAdapter.setText(this.intro, userSingleLienIntro);
            TextViewBindingAdapter.setText(this.textId, userDisplayId);
            TextViewBindingAdapter.setText(this.textName, userName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.menuButton.setVisibility(menuButtonVisibility);
        }
    }
    // bit 0: showOption, bit 1: user, bit 2: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
