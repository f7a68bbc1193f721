/*
 * Base binding for the change-password dialog. It exposes the change button and three EditText
 * fields: the current password, the new password and its confirmation. Static inflate overloads
 * build views from dialog_fragment_change_password through ViewDataBinding.inflateInternal. Static
 * bind overloads wrap an existing view through ViewDataBinding.bind. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). There are no bound variables.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

@SuppressWarnings("unchecked")
public abstract class DialogFragmentChangePasswordBinding extends ViewDataBinding {
 /**
  * The view fields are final, assigned once by the constructor from the subclass's mapped slots.
  */
 @NonNull
    public final android.widget.Button buttonChangePassword;
    @NonNull
    public final android.widget.EditText currentPw;
    @NonNull
    public final android.widget.EditText newPw;
    @NonNull
    public final android.widget.EditText newPwConfirm;

    /**
     * Expects buttonChangePassword, currentPw, newPw, newPwConfirm in that order, and forwards
     * localFieldCount unchanged.
     */
    public DialogFragmentChangePasswordBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.Button buttonChangePassword
        , android.widget.EditText currentPw
        , android.widget.EditText newPw
        , android.widget.EditText newPwConfirm
        ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonChangePassword = buttonChangePassword;
            this.currentPw = currentPw;
            this.newPw = newPw;
            this.newPwConfirm = newPwConfirm;
    }
    @NonNull
    public static DialogFragmentChangePasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Takes its component from DataBindingUtil.getDefaultComponent(). It attaches to root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The inflated view gets no parent and so stays unattached.
     */
    @NonNull
    public static DialogFragmentChangePasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentChangePasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogFragmentChangePasswordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_change_password, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogFragmentChangePasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogFragmentChangePasswordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_change_password, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view inflated from dialog_fragment_change_password, with the default component.
     */
    public static DialogFragmentChangePasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentChangePasswordBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (DialogFragmentChangePasswordBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_fragment_change_password);
    }
}
