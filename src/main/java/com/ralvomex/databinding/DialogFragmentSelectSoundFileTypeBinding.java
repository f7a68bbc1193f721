/*
 * Declares the typed binding for the sound-file-type dialog layout, with three card views as final
 * fields and a bindable title whose setter a subclass must supply. Every static inflate or bind
 * overload ends in the library's inflateInternal or bind, called with this layout's resource id.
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

public abstract class DialogFragmentSelectSoundFileTypeBinding extends ViewDataBinding {
    @NonNull
    public final CardView record;
    @NonNull
    public final CardView upload;
    @NonNull
    public final CardView uploaded;
    /**
     * Returned by getTitle, and null until a subclass's setTitle stores a value.
     */
    @Bindable
    public String mTitle;

    /**
     * Cards are matched to fields by parameter position, so the order here must match the
     * subclass's call.
     */
    public DialogFragmentSelectSoundFileTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView record, CardView upload, CardView uploaded) {
        super(_bindingComponent, _root, _localFieldCount);
        this.record = record;
        this.upload = upload;
        this.uploaded = uploaded;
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
    public static DialogFragmentSelectSoundFileTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as passing a null parent and false for attachToRoot.
     */
    @NonNull
    public static DialogFragmentSelectSoundFileTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFragmentSelectSoundFileTypeBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFragmentSelectSoundFileTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogFragmentSelectSoundFileTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_select_sound_file_type, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogFragmentSelectSoundFileTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogFragmentSelectSoundFileTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_select_sound_file_type, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    @Deprecated
    public static DialogFragmentSelectSoundFileTypeBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (DialogFragmentSelectSoundFileTypeBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.dialog_fragment_select_sound_file_type);
    }
}
