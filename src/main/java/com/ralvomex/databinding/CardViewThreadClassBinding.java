/*
 * Declares the typed binding for the card_view_thread_class layout. It holds the four views
 * reached by name and the three bound variables, while a subclass supplies setters that store a
 * value and schedule a rebind. The static inflate and bind overloads either create the view tree
 * or attach to an existing one, and they return the binding cast to this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.school.MxClass;
import com.ralvomex.models.school.Thread;

public abstract class CardViewThreadClassBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updatedTime;

  /**
   * Written by the subclass setters and read by executeBindings; the getters below only return the
   * stored value and trigger nothing.
   */
  @Bindable
  public boolean mHasUpdates;

  @Bindable
  public Thread mThread;

  @Bindable
  public MxClass mClazz;

  /**
   * The subclass locates the views and passes them here; CardViewThreadClassBindingImpl sends
   * slots 0, 5, 2 and 3 of its bindings array, in this order.
   */
  public CardViewThreadClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView icon, TextView title, TextView updatedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.icon = icon;
    this.title = title;
    this.updatedTime = updatedTime;
  }

  public abstract void setHasUpdates(boolean hasUpdates);

  public boolean getHasUpdates() {
    return mHasUpdates;
  }

  public abstract void setThread(@Nullable Thread thread);

  @Nullable
  public Thread getThread() {
    return mThread;
  }

  public abstract void setClazz(@Nullable MxClass clazz);

  @Nullable
  public MxClass getClazz() {
    return mClazz;
  }

  /**
   * The overloads without a component fall back to DataBindingUtil.getDefaultComponent() and end in the deprecated
   * forms, which all inflate card_view_thread_class.
   */
  @NonNull
  public static CardViewThreadClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewThreadClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewThreadClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root non-null and attachToRoot false, root only supplies layout parameters and the new
    // tree is not added to it.
    return (CardViewThreadClassBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_thread_class, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardViewThreadClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CardViewThreadClassBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_thread_class, null, false, component);
  }

  public static CardViewThreadClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewThreadClassBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree already inflated from card_view_thread_class instead of inflating a new
    // one.
    return (CardViewThreadClassBinding)bind(component, view, R.layout.card_view_thread_class);
  }
}
