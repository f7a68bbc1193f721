/*
 * Base binding for the add-class dialog. It holds the search and input-code card views and a title
 * string, and provides static factories. All inflate overloads end in
 * ViewDataBinding.inflateInternal with the dialog_fragment_add_class layout. Both bind overloads
 * end in ViewDataBinding.bind on a view that is already inflated. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Subclasses supply setTitle, while getTitle
 * reads mTitle directly.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

@SuppressWarnings("unchecked")
public abstract class DialogFragmentAddClassBinding extends ViewDataBinding {
 /**
  * Set once in the constructor from a view that the subclass picks out of its mapped slots.
  */
 @NonNull
    public final androidx.cardview.widget.CardView inputCode;
    @NonNull
    public final androidx.cardview.widget.CardView search;
    /**
     * Written by the subclass's setTitle and returned as is by getTitle; it is null until a title
     * is set.
     */
    public String mTitle;

    /**
     * localFieldCount goes straight to ViewDataBinding. The card views arrive already cast by the
     * subclass, in this parameter order.
     */
    public DialogFragmentAddClassBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.cardview.widget.CardView inputCode
        , androidx.cardview.widget.CardView search
        ) {
        super(bindingComponent, root, localFieldCount);
        this.inputCode = inputCode;
            this.search = search;
    }
    public abstract void setTitle(@Nullable String title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @NonNull
    public static DialogFragmentAddClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true, and passes the component from
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the returned root view is not attached to any ViewGroup.
     */
    @NonNull
    public static DialogFragmentAddClassBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentAddClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogFragmentAddClassBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_add_class, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogFragmentAddClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogFragmentAddClassBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_add_class, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view already inflated from dialog_fragment_add_class, using the default component.
     */
    public static DialogFragmentAddClassBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentAddClassBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (DialogFragmentAddClassBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_fragment_add_class);
    }
}
