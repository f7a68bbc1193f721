/*
 * Abstract binding type for fragment_select_book_type, exposing four CardView buttons plus a
 * LinearLayout named buttons. The fields are final and set only by the constructor. Its parameter
 * order is file, text, web, input words, buttons, and it must match the order in which the
 * concrete class passes its mapped views. Static bind wraps an inflated view and inflate creates
 * one from R.layout.fragment_select_book_type. Overloads without a component argument supply
 * DataBindingUtil's default and delegate to the deprecated variants, which call the inherited
 * helpers.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class FragmentSelectBookTypeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.cardview.widget.CardView buttonImportFile;
    @NonNull
    public final androidx.cardview.widget.CardView buttonImportText;
    @NonNull
    public final androidx.cardview.widget.CardView buttonImportWeb;
    @NonNull
    public final androidx.cardview.widget.CardView buttonInputWords;
    @NonNull
    public final android.widget.LinearLayout buttons;

    /**
     * All four card parameters share one type, so swapping two arguments still compiles but
     * assigns the wrong card. Keep this order in step with the concrete constructor.
     */
    public FragmentSelectBookTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView buttonImportFile, androidx.cardview.widget.CardView buttonImportText, androidx.cardview.widget.CardView buttonImportWeb, androidx.cardview.widget.CardView buttonInputWords, android.widget.LinearLayout buttons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonImportFile = buttonImportFile;
        this.buttonImportText = buttonImportText;
        this.buttonImportWeb = buttonImportWeb;
        this.buttonInputWords = buttonInputWords;
        this.buttons = buttons;
    }

    public static FragmentSelectBookTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static FragmentSelectBookTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSelectBookTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the inherited result to this type; the view is expected to come from
        // fragment_select_book_type.
        return (FragmentSelectBookTypeBinding)bind(component, view, R.layout.fragment_select_book_type);
    }
    @NonNull
    @Deprecated
    public static FragmentSelectBookTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSelectBookTypeBinding)inflateInternal(inflater, R.layout.fragment_select_book_type, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSelectBookTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSelectBookTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the view unattached, for the caller to
        // add.
        return (FragmentSelectBookTypeBinding)inflateInternal(inflater, R.layout.fragment_select_book_type, null, false, component);
    }
}
