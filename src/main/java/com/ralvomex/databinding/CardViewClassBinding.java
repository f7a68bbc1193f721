/*
 * Declares the binding contract for the card_view_class layout. It holds five views captured at
 * construction and two bindable variables, a UserType role and an MxClass, whose setters a
 * subclass supplies. Static inflate and bind factories create or attach the layout: the overloads
 * without a component forward DataBindingUtil's default component to deprecated overloads that
 * pass the layout id to ViewDataBinding. The getters return whatever the subclass setters last
 * stored, which may be null.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.school.MxClass;
import com.ralvomex.models.school.UserType;

public abstract class CardViewClassBinding extends ViewDataBinding {

    public final CardView cardView;

    public final AppCompatImageView classIcon;

    public final TextView textDescription;

    public final TextView title;

    public final LinearLayout wordContainer;

    /**
     * Last role given to setRole; it may be null, and the subclass then hides the role label.
     */
    public UserType mRole;

    /**
     * Last class given to setMxClass, read by the subclass for the title, description and premium
     * state.
     */
    public MxClass mMxClass;

    /**
     * The views are passed in after lookup, so these fields stay fixed for the binding's lifetime.
     */
    public CardViewClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                CardView cardView, AppCompatImageView classIcon, TextView textDescription,
                                TextView title, LinearLayout wordContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.classIcon = classIcon;
        this.textDescription = textDescription;
        this.title = title;
        this.wordContainer = wordContainer;
    }

    public abstract void setRole(UserType role);

    public UserType getRole() {
        return mRole;
    }

    public abstract void setMxClass(MxClass mxClass);

    public MxClass getMxClass() {
        return mMxClass;
    }

    public static CardViewClassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CardViewClassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CardViewClassBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardViewClassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<CardViewClassBinding>inflateInternal(inflater, R.layout.card_view_class, root, attachToRoot, component);
    }
    @Deprecated
    public static CardViewClassBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<CardViewClassBinding>inflateInternal(inflater, R.layout.card_view_class, null, false, component);
    }
    @Deprecated
    public static CardViewClassBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from card_view_class.
        return (CardViewClassBinding)bind(component, view, R.layout.card_view_class);
    }
}
