/*
 * Declares the typed binding for the content-type dialog layout, with six card views as final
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

public abstract class DialogFragmentSelectContentTypeBinding extends ViewDataBinding {
    @NonNull
    public final CardView dictation;
    @NonNull
    public final CardView math;
    @NonNull
    public final CardView pair;
    @NonNull
    public final CardView question;
    @NonNull
    public final CardView sentence;
    @NonNull
    public final CardView speaking;
    /**
     * Set through the subclass's setTitle and returned by getTitle; it is null until a title is
     * set.
     */
    @Bindable
    public String mTitle;

    /**
     * The cards arrive in parameter order and are stored under the same names, so a caller must
     * pass them in exactly this order.
     */
    public DialogFragmentSelectContentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView dictation, CardView math, CardView pair, CardView question, CardView sentence, CardView speaking) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dictation = dictation;
        this.math = math;
        this.pair = pair;
        this.question = question;
        this.sentence = sentence;
        this.speaking = speaking;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static DialogFragmentSelectContentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to add the root view.
     */
    @NonNull
    public static DialogFragmentSelectContentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static DialogFragmentSelectContentTypeBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFragmentSelectContentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogFragmentSelectContentTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_select_content_type, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogFragmentSelectContentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogFragmentSelectContentTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_select_content_type, null, false, bindingComponent);
    }

    /**
     * The deprecated overloads take the component as Object, and all the non-deprecated ones above
     * delegate to them.
     */
    @Deprecated
    public static DialogFragmentSelectContentTypeBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (DialogFragmentSelectContentTypeBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.dialog_fragment_select_content_type);
    }
}
