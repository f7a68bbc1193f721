/*
 * Base binding for the add-tag dialog. It exposes cancel and OK buttons and the tag input view
 * textIpnut, and has no bound variables. Static inflate overloads create views from
 * dialog_fragment_add_tag through ViewDataBinding.inflateInternal. Static bind overloads wrap an
 * already inflated view through ViewDataBinding.bind. Overloads that lack a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

@SuppressWarnings("unchecked")
public abstract class DialogFragmentAddTagBinding extends ViewDataBinding {
 /**
  * The view fields are final and set only by the constructor from the subclass's slot array.
  */
 @NonNull
    public final android.widget.Button buttonCancel;
    @NonNull
    public final android.widget.Button buttonOk;
    @NonNull
    public final com.ralvomex.view.tag.TagCompletionTextView textIpnut;

    /**
     * Parameters must arrive as buttonCancel, buttonOk, textIpnut. localFieldCount is forwarded
     * unchanged.
     */
    public DialogFragmentAddTagBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.Button buttonCancel
        , android.widget.Button buttonOk
        , com.ralvomex.view.tag.TagCompletionTextView textIpnut
        ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonCancel = buttonCancel;
            this.buttonOk = buttonOk;
            this.textIpnut = textIpnut;
    }
    @NonNull
    public static DialogFragmentAddTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent(). The view is attached only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates an unattached view by passing no parent.
     */
    @NonNull
    public static DialogFragmentAddTagBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentAddTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogFragmentAddTagBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_add_tag, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogFragmentAddTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogFragmentAddTagBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_add_tag, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view inflated from dialog_fragment_add_tag, using the default component.
     */
    public static DialogFragmentAddTagBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentAddTagBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (DialogFragmentAddTagBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_fragment_add_tag);
    }
}
