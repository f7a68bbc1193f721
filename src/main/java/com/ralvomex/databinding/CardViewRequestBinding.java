/*
 * Declares the binding for the card_view_request layout: ten view references plus three variables,
 * showAccept, showReject and user. The fields hold the latest variable values, the getters read
 * them back, and the implementing class supplies the setters, which mark what changed and schedule
 * a rebind. Static inflate and bind methods create instances, and the forms without a component
 * argument forward DataBindingUtil.getDefaultComponent().
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.account.User;

public abstract class CardViewRequestBinding extends ViewDataBinding {
    /**
     * These are written by the subclass setters and read by its executeBindings; booleans start
     * false, so both buttons are GONE after the first pass unless they are set.
     */
    public boolean mShowAccept;
    public boolean mShowReject;
    /**
     * May be null; the binding then sets the name, id and intro texts to null and leaves the intro
     * visible.
     */
    @Nullable
    public User mUser;
    @NonNull
    public final Button acceptButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView intro;
    @NonNull
    public final LinearLayout nameId;
    @NonNull
    public final Button rejectctButton;
    @NonNull
    public final LinearLayout right;
    @NonNull
    public final TextView textId;
    @NonNull
    public final TextView textName;

    /**
     * Assigns the views the subclass located; the parameter order must match the order of the
     * subclass's super call.
     */
    public CardViewRequestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button acceptButton
        , CardView cardView
        , RelativeLayout content
        , ImageView icon
        , TextView intro
        , LinearLayout nameId
        , Button rejectctButton
        , LinearLayout right
        , TextView textId
        , TextView textName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.cardView = cardView;
        this.content = content;
        this.icon = icon;
        this.intro = intro;
        this.nameId = nameId;
        this.rejectctButton = rejectctButton;
        this.right = right;
        this.textId = textId;
        this.textName = textName;
    }

    /**
     * Returns the stored value directly; reading it does no binding work.
     */
    public boolean getShowAccept() {
        return mShowAccept;
    }

    public boolean getShowReject() {
        return mShowReject;
    }

    @Nullable
    public User getUser() {
        return mUser;
    }

    /**
     * The implementation stores each value, sets that value's own dirty bit and requests a rebind;
     * assigning mShowAccept, mShowReject or mUser directly skips those steps, so the views would
     * not be refreshed.
     */
    public abstract void setShowAccept(boolean showAccept);
    public abstract void setShowReject(boolean showReject);
    public abstract void setUser(@Nullable com.ralvomex.models.account.User user);

    @NonNull
    public static CardViewRequestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
            return inflate(inflater, parent, attachToParent,
                                    androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardViewRequestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // parent may be null; attachToParent decides whether the root is added to it.
        return (CardViewRequestBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralvomex.R.layout.card_view_request, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static CardViewRequestBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardViewRequestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view.
        return (CardViewRequestBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralvomex.R.layout.card_view_request, null, false, bindingComponent);
    }

    @NonNull
    public static CardViewRequestBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardViewRequestBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The view must come from card_view_request, because the result is cast to this type.
        return (CardViewRequestBinding)bind(bindingComponent, view, R.layout.card_view_request);
    }
}
