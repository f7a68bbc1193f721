/*
 * Copies six variables onto the views of the thread comment card: a like count, a comment info
 * object and four boolean flags. Each setter stores its value, sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock, computes
 * only the values whose bits are set, and writes them into the views. Bit 0x40 is the full-refresh
 * bit set by invalidateAll, and every check mask pairs it with one variable bit, so a full refresh
 * updates every view. The constructor resolves the views from the layout and schedules the first
 * full bind.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class CardViewThreadCommentBindingImpl extends CardViewThreadCommentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Puts the card_view, right and main ids at slots 7, 8 and 9 of the array that mapBindings
        // fills; the constructor casts exactly those slots to the CardView, LinearLayout and
        // FrameLayout it passes up.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 7);
        sViewsWithIds.put(R.id.right, 8);
        sViewsWithIds.put(R.id.main, 9);
    }

    public CardViewThreadCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 10-slot array, indexes 0 to 9, in the order the
        // second constructor reads it; sIncludes is null, so no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CardViewThreadCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the superclass constructor's order, and each slot is cast to a
        // fixed view type, so a layout change that moves a view shows up here as a
        // ClassCastException. The 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.content.setTag(null);
        this.icon.setTag(null);
        this.iconMyself.setTag(null);
        this.like.setTag(null);
        this.options.setTag(null);
        this.time.setTag(null);
        this.userName.setTag(null);
        // Tags on the bound views are cleared after lookup, and setRootTag records this binding on
        // root.
        setRootTag(root);
        // Starts the first pass with every view marked for update, so the card never shows layout
        // defaults for bound values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already matches every mask in
                // executeBindings (0x41, 0x42, 0x44, 0x48, 0x50, 0x60).
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, a single variable's or the full-refresh bit, counts as a pending
            // rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id, the same id each setter passes to notifyPropertyChanged;
        // an unknown id changes nothing and returns false. A null passed for one of the boolean
        // ids throws NullPointerException when it is unboxed.
        boolean variableSet = true;
        if (59 == variableId) {
            setLikeReactionCount((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setComment((com.ralvomex.models.school.ThreadCommentInfo) variable);
        }
        else if (138 == variableId) {
            setShowOptions((boolean) variable);
        }
        else if (38 == variableId) {
            setHasOwnReactions((boolean) variable);
        }
        else if (48 == variableId) {
            setIsMyself((boolean) variable);
        }
        else if (130 == variableId) {
            setShowLike((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same pattern: store, set its own bit under the lock, notify,
     * request a rebind. The bits are 0x1 count, 0x2 comment, 0x4 showOptions, 0x8 hasOwnReactions,
     * 0x10 isMyself and 0x20 showLike.
     */
    @Override
    public void setLikeReactionCount(@Nullable java.lang.Integer LikeReactionCount) {
        this.mLikeReactionCount = LikeReactionCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable com.ralvomex.models.school.ThreadCommentInfo Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setShowOptions(boolean ShowOptions) {
        this.mShowOptions = ShowOptions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setHasOwnReactions(boolean HasOwnReactions) {
        this.mHasOwnReactions = HasOwnReactions;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setIsMyself(boolean IsMyself) {
        this.mIsMyself = IsMyself;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setShowLike(boolean ShowLike) {
        this.mShowLike = ShowLike;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter that runs during this pass
        // sets bits for the next pass and none are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer likeReactionCount = mLikeReactionCount;
        com.ralvomex.models.school.ThreadCommentInfo comment = mComment;
        boolean showOptions = mShowOptions;
        boolean hasOwnReactions = mHasOwnReactions;
        boolean isMyself = mIsMyself;
        boolean showLike = mShowLike;

        java.lang.String likeReactionCountToString = null;
        java.lang.String name = null;
        com.ralvomex.models.school.ThreadComment comment_Comment = null;
        java.lang.String comment_CommentTime = null;
        int showOptionsInt = 0;
        int colorBlueColorTextBlack = 0;
        int isMyselfInt = 0;
        int isMyselfIconMyselfVISIBLEIconMyselfGONE = 0;
        int showLikeInt = 0;

        if ((dirtyFlags & 0x41L) != 0) {

            // safeUnbox turns a null count into 0, so the like button then reads "0"; a count of
            // 12 reads "12".
            likeReactionCountToString = java.lang.Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(likeReactionCount));
        }
        if ((dirtyFlags & 0x42L) != 0) {

            if ((dirtyFlags & 0x42L) != 0) {
                // With a null comment, name and time stay null and both text views are cleared; a
                // comment whose inner ThreadComment is null still shows its name but clears the
                // time.
                if(comment != null) {
                    // read comment.name
                    name = comment.getName();
                    // read comment.comment
                    comment_Comment = comment.getComment();
                }
            if(comment_Comment != null) {
                // read comment.comment.time
                comment_CommentTime = comment_Comment.getTime();
                }
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {

            if ((dirtyFlags & 0x44L) != 0) {
                if(showOptions) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read showOptions ? View.VISIBLE : View.GONE
            showOptionsInt = ((showOptions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x48L) != 0) {

            if ((dirtyFlags & 0x48L) != 0) {
                if(hasOwnReactions) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read hasOwnReactions ? @color/colorBlue : @color/colorTextBlack
                colorBlueColorTextBlack = ((hasOwnReactions) ? (getColorFromResource(like, R.color.colorBlue)) : (getColorFromResource(like, R.color.colorTextBlack)));
        }
        if ((dirtyFlags & 0x50L) != 0) {

            if ((dirtyFlags & 0x50L) != 0) {
                if(isMyself) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }


            // read isMyself ? View.VISIBLE : View.GONE
            isMyselfInt = ((isMyself) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isMyself ? View.GONE : View.VISIBLE
            isMyselfIconMyselfVISIBLEIconMyselfGONE = ((isMyself) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            if ((dirtyFlags & 0x60L) != 0) {
                if(showLike) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            // read showLike ? View.VISIBLE : View.GONE
            showLikeInt = ((showLike) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each write is guarded by the same mask that computed its value, so a view whose inputs
        // did not change is not touched, and a local still holding its default of 0 or null is
        // never applied.
        if ((dirtyFlags & 0x44L) != 0) {

            this.options.setVisibility(showOptionsInt);
        }
        // The like button takes three independent updates (colour, text, visibility), each from
        // its own variable bit, so changing one variable leaves the other two properties as they
        // are.
        if ((dirtyFlags & 0x48L) != 0) {

            this.like.setTextColor(colorBlueColorTextBlack);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.like, likeReactionCountToString);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.like.setVisibility(showLikeInt);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, comment_CommentTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, name);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.icon.setVisibility(isMyselfIconMyselfVISIBLEIconMyselfGONE);
            this.iconMyself.setVisibility(isMyselfInt);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
