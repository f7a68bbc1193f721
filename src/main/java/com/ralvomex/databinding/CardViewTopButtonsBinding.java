package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.school.MxClass;

/**
 * Base binding for card_view_top_buttons, with four cards and their icons plus the mxClass and
 * threadUpdates variables. Subclasses implement the setters; the getters only read the fields.
 */
public abstract class CardViewTopButtonsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView classesIcon;

  @NonNull
  public final CardView myClasses;

  @NonNull
  public final CardView mySchool;

  @NonNull
  public final CardView myTasks;

  @NonNull
  public final ImageView schoolsIcon;

  @NonNull
  public final ImageView tasksIcon;

  @NonNull
  public final CardView threads;

  @NonNull
  public final ImageView threadsIcon;

  @Bindable
  public MxClass mMxClass;

  @Bindable
  public boolean mThreadUpdates;

  /**
   * The view arguments are stored as given and must be the views of this layout.
   */
  public CardViewTopButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView classesIcon, CardView myClasses, CardView mySchool,
      CardView myTasks, ImageView schoolsIcon, ImageView tasksIcon, CardView threads,
      ImageView threadsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.classesIcon = classesIcon;
    this.myClasses = myClasses;
    this.mySchool = mySchool;
    this.myTasks = myTasks;
    this.schoolsIcon = schoolsIcon;
    this.tasksIcon = tasksIcon;
    this.threads = threads;
    this.threadsIcon = threadsIcon;
  }

  /**
   * The value passed in is stored by the implementing class, but no view is refreshed when it
   * changes.
   */
  public abstract void setMxClass(@Nullable MxClass mxClass);

  @Nullable
  public MxClass getMxClass() {
    return mMxClass;
  }

  public abstract void setThreadUpdates(boolean threadUpdates);

  public boolean getThreadUpdates() {
    return mThreadUpdates;
  }

  @NonNull
  public static CardViewTopButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewTopButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CardViewTopButtonsBinding>inflateInternal(inflater, R.layout.card_view_top_buttons, root, attachToParent, component);
  }

  @NonNull
  public static CardViewTopButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewTopButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and gets no parent layout params.
    return ViewDataBinding.<CardViewTopButtonsBinding>inflateInternal(inflater, R.layout.card_view_top_buttons, null, false, component);
  }

  public static CardViewTopButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewTopButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is card_view_top_buttons.
    return (CardViewTopButtonsBinding)bind(component, view, R.layout.card_view_top_buttons);
  }
}
