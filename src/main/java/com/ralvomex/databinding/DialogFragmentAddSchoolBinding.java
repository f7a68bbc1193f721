/*
 * Base binding for the add-school dialog. It holds three card views (create, inputCode, search)
 * and a title string. Static inflate and bind overloads give callers an instance for the
 * dialog_fragment_add_school layout: inflate builds new views through
 * ViewDataBinding.inflateInternal, and bind wraps existing ones through ViewDataBinding.bind.
 * Overloads that take no component delegate with DataBindingUtil.getDefaultComponent(). Subclasses
 * implement setTitle, and getTitle returns mTitle as stored.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

@SuppressWarnings("unchecked")
public abstract class DialogFragmentAddSchoolBinding extends ViewDataBinding {
 /**
  * Each card field is final and assigned only in the constructor, from the slot the subclass
  * chose.
  */
 @NonNull
    public final androidx.cardview.widget.CardView create;
    @NonNull
    public final androidx.cardview.widget.CardView inputCode;
    @NonNull
    public final androidx.cardview.widget.CardView search;
    /**
     * Holds whatever setTitle last stored; it is null before any call.
     */
    public String mTitle;

    /**
     * Card parameters must come in the order create, inputCode, search. The subclass reorders its
     * slots to match.
     */
    public DialogFragmentAddSchoolBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.cardview.widget.CardView create
        , androidx.cardview.widget.CardView inputCode
        , androidx.cardview.widget.CardView search
        ) {
        super(bindingComponent, root, localFieldCount);
        this.create = create;
            this.inputCode = inputCode;
            this.search = search;
    }
    public abstract void setTitle(@Nullable String title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @NonNull
    public static DialogFragmentAddSchoolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent(). The view joins root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent given, the inflated view is left unattached.
     */
    @NonNull
    public static DialogFragmentAddSchoolBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentAddSchoolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogFragmentAddSchoolBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_add_school, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogFragmentAddSchoolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogFragmentAddSchoolBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_add_school, root, attachToRoot, bindingComponent);
    }
    /**
     * For a view already inflated from dialog_fragment_add_school, with the default component.
     */
    public static DialogFragmentAddSchoolBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentAddSchoolBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (DialogFragmentAddSchoolBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_fragment_add_school);
    }
}
