/*
 * Base binding for the choose-join-method dialog. It holds the input-code and send-request card
 * views and a title string. Static inflate overloads produce new views from
 * dialog_fragment_choose_join_method through ViewDataBinding.inflateInternal. Static bind
 * overloads attach a binding to an existing view through ViewDataBinding.bind. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). setTitle is left to a subclass, and
 * getTitle returns mTitle unchanged.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

@SuppressWarnings("unchecked")
public abstract class DialogFragmentChooseJoinMethodBinding extends ViewDataBinding {
 /**
  * Both card fields are final and set only in the constructor.
  */
 @NonNull
    public final androidx.cardview.widget.CardView inputCode;
    @NonNull
    public final androidx.cardview.widget.CardView sendRequest;
    /**
     * Null until a subclass's setTitle stores a value; getTitle returns it directly.
     */
    public String mTitle;

    /**
     * The card views must be given as inputCode then sendRequest, already cast by the caller.
     * localFieldCount is forwarded unchanged.
     */
    public DialogFragmentChooseJoinMethodBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.cardview.widget.CardView inputCode
        , androidx.cardview.widget.CardView sendRequest
        ) {
        super(bindingComponent, root, localFieldCount);
        this.inputCode = inputCode;
            this.sendRequest = sendRequest;
    }
    public abstract void setTitle(@Nullable String title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @NonNull
    public static DialogFragmentChooseJoinMethodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent(). The view joins root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing no parent leaves the inflated view unattached.
     */
    @NonNull
    public static DialogFragmentChooseJoinMethodBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentChooseJoinMethodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogFragmentChooseJoinMethodBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_choose_join_method, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogFragmentChooseJoinMethodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogFragmentChooseJoinMethodBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_choose_join_method, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view inflated from dialog_fragment_choose_join_method, using the default component.
     */
    public static DialogFragmentChooseJoinMethodBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentChooseJoinMethodBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (DialogFragmentChooseJoinMethodBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_fragment_choose_join_method);
    }
}
