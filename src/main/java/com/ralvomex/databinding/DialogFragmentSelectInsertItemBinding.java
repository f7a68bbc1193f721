/*
 * Declares the typed binding for the insert-item dialog layout, with four card views as final
 * fields and a bindable title whose setter a subclass must supply. All static inflate and bind
 * overloads end in the library's inflateInternal or bind, called with this layout's resource id.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class DialogFragmentSelectInsertItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView book;
    @NonNull
    public final CardView image;
    @NonNull
    public final CardView memory;
    @NonNull
    public final CardView testResult;
    /**
     * Returned by getTitle; it is null until setTitle is called.
     */
    @Bindable
    public String mTitle;

    /**
     * Cards are matched to fields by parameter position, so callers must keep this order.
     */
    public DialogFragmentSelectInsertItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView book, CardView image, CardView memory, CardView testResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.book = book;
        this.image = image;
        this.memory = memory;
        this.testResult = testResult;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * attachToRoot decides whether the inflated root view is added to root or only takes layout
     * parameters from it.
     */
    @NonNull
    public static DialogFragmentSelectInsertItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as passing a null parent and false for attachToRoot.
     */
    @NonNull
    public static DialogFragmentSelectInsertItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static DialogFragmentSelectInsertItemBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFragmentSelectInsertItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogFragmentSelectInsertItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_select_insert_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogFragmentSelectInsertItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogFragmentSelectInsertItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_select_insert_item, null, false, bindingComponent);
    }

    @Deprecated
    public static DialogFragmentSelectInsertItemBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (DialogFragmentSelectInsertItemBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.dialog_fragment_select_insert_item);
    }
}
