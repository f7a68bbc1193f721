/*
 * Declares the binding for the login result card layout and exposes its button and card views as
 * fields fixed at construction. Every static inflate and bind factory reaches ViewDataBinding with
 * R.layout.card_view_study_result_login. The forms without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass must supply the views through the
 * constructor.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class CardViewStudyResultLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final CardView cardView;
    /**
     * The views arrive already located by the subclass; this constructor only stores them after
     * the superclass records the root and field count.
     */
    public CardViewStudyResultLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , CardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.cardView = cardView;
    }
    /**
     * Uses the component from DataBindingUtil.getDefaultComponent() in place of one passed by the caller.
     */
    @NonNull
    public static CardViewStudyResultLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardViewStudyResultLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardViewStudyResultLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the card's root is returned
        // unattached.
        return ViewDataBinding.<CardViewStudyResultLoginBinding>inflateInternal(inflater, R.layout.card_view_study_result_login, null, false, component);
    }
    @NonNull
    @Deprecated
    public static CardViewStudyResultLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot true, the inflated card is added to root; with false it
        // is only inflated against it.
        return ViewDataBinding.<CardViewStudyResultLoginBinding>inflateInternal(inflater, R.layout.card_view_study_result_login, root, attachToRoot, component);
    }
    @NonNull
    public static CardViewStudyResultLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardViewStudyResultLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view that is already inflated; the layout id tells bind which binding to create
        // for it.
        return (CardViewStudyResultLoginBinding)bind(component, view, R.layout.card_view_study_result_login);
    }
}
