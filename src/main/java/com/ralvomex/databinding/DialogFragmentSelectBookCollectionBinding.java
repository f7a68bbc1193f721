/*
 * Declares the typed binding for the book-collection dialog layout, with its cancel button, OK
 * button and spinner as final fields and a bindable title whose setter a subclass must supply. The
 * static inflate and bind overloads all end in the library's inflateInternal or bind, called with
 * this layout's resource id. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class DialogFragmentSelectBookCollectionBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonCancel;
    @NonNull
    public final Button buttonOk;
    @NonNull
    public final Spinner spinner;
    /**
     * Written by the subclass's setTitle and only read back by getTitle; it is null until a title
     * is set.
     */
    @Bindable
    public String mTitle;

    /**
     * Receives views that the subclass has already found; _localFieldCount is how many observable
     * fields the binding tracks.
     */
    public DialogFragmentSelectBookCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button buttonCancel, Button buttonOk, Spinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonOk = buttonOk;
        this.spinner = spinner;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static DialogFragmentSelectBookCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static DialogFragmentSelectBookCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static DialogFragmentSelectBookCollectionBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every overload above ends here or in one of the next two deprecated methods.
     */
    @Deprecated
    @NonNull
    public static DialogFragmentSelectBookCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogFragmentSelectBookCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_select_book_collection, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogFragmentSelectBookCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogFragmentSelectBookCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_select_book_collection, null, false, bindingComponent);
    }

    @Deprecated
    public static DialogFragmentSelectBookCollectionBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (DialogFragmentSelectBookCollectionBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.dialog_fragment_select_book_collection);
    }
}
