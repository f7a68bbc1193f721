/*
 * Holds view references and two bindable inputs, a premium flag and a thread, for the
 * fragment_edit_thread layout. Subclasses implement the setters, and the getters return the stored
 * fields. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or the
 * base bind with this layout id. The overloads that take no component argument supply
 * DataBindingUtil's default component.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvomex.R;
import com.ralvomex.models.school.Thread;

/**
 * Base binding for the edit-thread layout. Thread here is com.ralvomex.models.school.Thread, and
 * the import shadows java.lang.Thread throughout this file.
 */
public abstract class FragmentEditThreadBinding extends ViewDataBinding {
  /**
   * There are ten final view fields, each assigned once from the constructor arguments.
   */
  @NonNull
  public final CardView buttonDone;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView targetTitle;

  @NonNull
  public final TextView targetType;

  @NonNull
  public final EditText title;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final RadioButton togglePrivate;

  @NonNull
  public final RadioButton togglePublic;

  @NonNull
  public final TextView visibilityDetail;

  /**
   * Public bindable inputs. Writing one directly skips the subclass setter, which is where the
   * dirty bit and the rebind request are set.
   */
  @Bindable
  public boolean mIsPremium;

  @Bindable
  public Thread mThread;

  /**
   * The argument order must match the order in which the subclass passes the views it located. The
   * component and local field count are handed to ViewDataBinding unchanged.
   */
  public FragmentEditThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView buttonDone, ImageView icon, TextView targetTitle, TextView targetType, EditText title,
      TextInputLayout titleLayout, RadioGroup toggle, RadioButton togglePrivate,
      RadioButton togglePublic, TextView visibilityDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.icon = icon;
    this.targetTitle = targetTitle;
    this.targetType = targetType;
    this.title = title;
    this.titleLayout = titleLayout;
    this.toggle = toggle;
    this.togglePrivate = togglePrivate;
    this.togglePublic = togglePublic;
    this.visibilityDetail = visibilityDetail;
  }

  /**
   * Abstract; the shown subclass uses this value to show or hide one radio button.
   */
  public abstract void setIsPremium(boolean isPremium);

  /**
   * Returns false until a value is stored.
   */
  public boolean getIsPremium() {
    return mIsPremium;
  }

  /**
   * Abstract; the shown subclass accepts null and then clears the bound title.
   */
  public abstract void setThread(Thread thread);

  /**
   * Returns null until a thread is stored.
   */
  public Thread getThread() {
    return mThread;
  }

  @NonNull
  public static FragmentEditThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; when attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.fragment_edit_thread; every overload above ends here or in the one-component
    // form below.
    return ViewDataBinding.<FragmentEditThreadBinding>inflateInternal(inflater, R.layout.fragment_edit_thread, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated view is not attached to anything.
    return ViewDataBinding.<FragmentEditThreadBinding>inflateInternal(inflater, R.layout.fragment_edit_thread, null, false, component);
  }

  public static FragmentEditThreadBinding bind(@NonNull View view) {
    // Attaches to an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditThreadBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind returns for fragment_edit_thread.
    return (FragmentEditThreadBinding)bind(component, view, R.layout.fragment_edit_thread);
  }
}
