/*
 * Binds a card layout for one thread entry. It holds fields for two icons, a title and an
 * updated-time text, plus five bound values: school, clazz, thread, isBelongToVisible and
 * hasUpdates. The static inflate and bind methods create or attach an instance for
 * card_view_thread through ViewDataBinding and cast it to this type. Values are pushed through the
 * abstract setters, and the getters return the stored fields.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.school.MxClass;
import com.ralvomex.models.school.School;

public abstract class CardViewThreadBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView belongIcon;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView updatedTime;
    /**
     * Latest bound values, read back by the getters. They hold null or false until a subclass
     * setter assigns them.
     */
    public School mSchool;
    public boolean mIsBelongToVisible;
    public boolean mHasUpdates;
    public MxClass mClazz;
    /**
     * The full name is needed here: without an import, the simple name Thread resolves to
     * java.lang.Thread.
     */
    public com.ralvomex.models.school.Thread mThread;

    /**
     * Receives the views already located in the inflated layout. The first three arguments go
     * unchanged to ViewDataBinding.
     */
    public CardViewThreadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView belongIcon, CardView cardView, AppCompatImageView icon
            , TextView title, TextView updatedTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.belongIcon = belongIcon;
        this.cardView = cardView;
        this.icon = icon;
        this.title = title;
        this.updatedTime = updatedTime;
    }

    /**
     * Abstract setters; a concrete subclass decides how each value reaches the views.
     */
    public abstract void setSchool(@Nullable School school);

    public abstract void setIsBelongToVisible(boolean isBelongToVisible);

    public abstract void setHasUpdates(boolean hasUpdates);

    public abstract void setClazz(@Nullable MxClass clazz);

    public abstract void setThread(@Nullable com.ralvomex.models.school.Thread thread);

    @Nullable
    public School getSchool() {
        return mSchool;
    }

    public boolean getIsBelongToVisible() {
        return mIsBelongToVisible;
    }

    public boolean getHasUpdates() {
        return mHasUpdates;
    }

    @Nullable
    public MxClass getClazz() {
        return mClazz;
    }

    @Nullable
    public com.ralvomex.models.school.Thread getThread() {
        return mThread;
    }

    /**
     * Uses the default binding component and delegates to the four-argument form.
     */
    @NonNull
    public static CardViewThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewThreadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardViewThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false for attachToRoot leave the card detached from any parent.
        return (CardViewThreadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_thread, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CardViewThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CardViewThreadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_thread, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from card_view_thread, using the default component.
     */
    public static CardViewThreadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardViewThreadBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardViewThreadBinding) ViewDataBinding.bind(component, view, R.layout.card_view_thread);
    }
}
