/*
 * Holds the card_view_language views, which are a card, a content layout, a language-name text and
 * a priority text. It also holds the LanguageListAdapter.Data they are meant to show. setData is
 * abstract, and getData only returns the mData field that it fills. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and forward to deprecated ones, which inflate or
 * bind R.layout.card_view_language through ViewDataBinding.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.view.settings.LanguageListAdapter;

public abstract class CardViewLanguageBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView textLangName;

  @NonNull
  public final TextView textPriority;

  /**
   * Holds the last value given to setData; it is null before the first call, and getData returns
   * it without any check.
   */
  @Bindable
  public LanguageListAdapter.Data mData;

  /**
   * Only assigns views already located by the subclass, so the order of the four view arguments
   * must match the caller's casts.
   */
  public CardViewLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout content, TextView textLangName, TextView textPriority) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.content = content;
    this.textLangName = textLangName;
    this.textPriority = textPriority;
  }

  public abstract void setData(@Nullable LanguageListAdapter.Data data);

  @Nullable
  public LanguageListAdapter.Data getData() {
    return mData;
  }

  @NonNull
  public static CardViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attachToRoot unchanged, adding only the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewLanguageBinding>inflateInternal(inflater, R.layout.card_view_language, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the root is detached and the caller must place it.
    return ViewDataBinding.<CardViewLanguageBinding>inflateInternal(inflater, R.layout.card_view_language, null, false, component);
  }

  public static CardViewLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewLanguageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view against
    // R.layout.card_view_language and casts it to this type.
    return (CardViewLanguageBinding)bind(component, view, R.layout.card_view_language);
  }
}
