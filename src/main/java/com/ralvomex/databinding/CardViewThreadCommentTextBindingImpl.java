/*
 * Puts the text of a comment's inner ThreadComment into the message view. setComment sets bit 0x1
 * and invalidateAll sets bit 0x2. executeBindings checks the mask 0x3, so either a new comment or
 * a full refresh rewrites the message.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CardViewThreadCommentTextBindingImpl extends CardViewThreadCommentTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No id map is needed: the message view is the only view and sits at slot 0.
        sViewsWithIds = null;
    }

    public CardViewThreadCommentTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot holds the message view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public CardViewThreadCommentTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and matches the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only id 16, the id setComment notifies with, is handled; other ids return false.
        if (16 == variableId) {
            setComment((com.ralvomex.models.school.ThreadCommentInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable com.ralvomex.models.school.ThreadCommentInfo Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together, so a setComment call made during this pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.school.ThreadCommentInfo comment = mComment;

        java.lang.String commentText = null;
        com.ralvomex.models.school.ThreadComment comment_Comment = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Reads the text in two steps and stops at either null: a null comment or a null
                // inner ThreadComment leaves commentText null, which clears the message.
                if (comment != null) {
                    // read comment.comment
                    comment_Comment = comment.getComment();
                }
            if(comment_Comment != null) {
                // read comment.comment.text
                commentText = comment_Comment.getText();
            }
        }
        // The message is written only when the same 0x3 mask that computed the text matched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, commentText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
