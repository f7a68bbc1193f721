/*
 * Holds typed references to the views of the fragment_edit_task layout, plus four bindable inputs:
 * two booleans, a Book and a ClassTask. Subclasses implement the setters and decide how each value
 * reaches the views, while the getters here only return the stored fields. The static inflate and
 * bind overloads create an instance or attach one to an existing view. Each ends in
 * ViewDataBinding.inflateInternal or the base bind with this layout id, and the overloads without
 * a component argument supply DataBindingUtil's default component.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvomex.R;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.school.ClassTask;

public abstract class FragmentEditTaskBinding extends ViewDataBinding {
  /**
   * Each view field is final, assigned once in the constructor and annotated as never null.
   */
  @NonNull
  public final RadioGroup advanceRadioGroup;

  @NonNull
  public final RadioButton advanceStrategyMove;

  @NonNull
  public final RadioButton advanceStrategyStay;

  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final LinearLayout bookLayout;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final CardView buttonDone;

  @NonNull
  public final ImageView classIcon;

  @NonNull
  public final TextView className;

  @NonNull
  public final EditText description;

  @NonNull
  public final TextInputLayout descriptionLayout;

  @NonNull
  public final TextInputLayout limitDate;

  @NonNull
  public final EditText limitDateEditText;

  @NonNull
  public final SwitchCompat limitSwitch;

  @NonNull
  public final TextInputLayout limitTitme;

  @NonNull
  public final EditText limitTitmeEditText;

  @NonNull
  public final NumberPicker numPicker;

  @NonNull
  public final TextInputLayout startDate;

  @NonNull
  public final EditText startDateEditText;

  @NonNull
  public final SwitchCompat startSwitch;

  @NonNull
  public final SwitchCompat studyPlanSwitch;

  /**
   * These bindable inputs are public and mutable. The abstract setters are where subclasses react
   * to a change; assigning a field directly runs no setter code.
   */
  @Bindable
  public boolean mCreatePlan;

  @Bindable
  public boolean mIsForCreate;

  @Bindable
  public Book mBook;

  @Bindable
  public ClassTask mTask;

  /**
   * Only stores the view references, which the subclass has already located, in this fixed
   * parameter order. The component and local field count go straight to ViewDataBinding.
   */
  public FragmentEditTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup advanceRadioGroup, RadioButton advanceStrategyMove, RadioButton advanceStrategyStay,
      ImageView bookIcon, LinearLayout bookLayout, TextView bookName, CardView buttonDone,
      ImageView classIcon, TextView className, EditText description, TextInputLayout descriptionLayout,
      TextInputLayout limitDate, EditText limitDateEditText, SwitchCompat limitSwitch,
      TextInputLayout limitTitme, EditText limitTitmeEditText, NumberPicker numPicker,
      TextInputLayout startDate, EditText startDateEditText, SwitchCompat startSwitch,
      SwitchCompat studyPlanSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advanceRadioGroup = advanceRadioGroup;
    this.advanceStrategyMove = advanceStrategyMove;
    this.advanceStrategyStay = advanceStrategyStay;
    this.bookIcon = bookIcon;
    this.bookLayout = bookLayout;
    this.bookName = bookName;
    this.buttonDone = buttonDone;
    this.classIcon = classIcon;
    this.className = className;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.limitDate = limitDate;
    this.limitDateEditText = limitDateEditText;
    this.limitSwitch = limitSwitch;
    this.limitTitme = limitTitme;
    this.limitTitmeEditText = limitTitmeEditText;
    this.numPicker = numPicker;
    this.startDate = startDate;
    this.startDateEditText = startDateEditText;
    this.startSwitch = startSwitch;
    this.studyPlanSwitch = studyPlanSwitch;
  }

  /**
   * Abstract, so whether a view changes on this call depends entirely on the subclass.
   */
  public abstract void setCreatePlan(boolean createPlan);

  /**
   * Returns the last stored value, which is false until something assigns it.
   */
  public boolean getCreatePlan() {
    return mCreatePlan;
  }

  public abstract void setIsForCreate(boolean isForCreate);

  public boolean getIsForCreate() {
    return mIsForCreate;
  }

  /**
   * Abstract; the subclass decides whether a null book is accepted.
   */
  public abstract void setBook(Book book);

  /**
   * Returns null until a book has been stored.
   */
  public Book getBook() {
    return mBook;
  }

  public abstract void setTask(ClassTask task);

  /**
   * Returns null until a task has been stored.
   */
  public ClassTask getTask() {
    return mTask;
  }

  @NonNull
  public static FragmentEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the deprecated overload with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentEditTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.fragment_edit_task. When attachToRoot is true, LayoutInflater adds the
    // inflated view to root.
    return ViewDataBinding.<FragmentEditTaskBinding>inflateInternal(inflater, R.layout.fragment_edit_task, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated layout is neither attached nor given layout
    // params from a parent.
    return ViewDataBinding.<FragmentEditTaskBinding>inflateInternal(inflater, R.layout.fragment_edit_task, null, false, component);
  }

  public static FragmentEditTaskBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id to the base bind and casts the returned binding to this type.
    return (FragmentEditTaskBinding)bind(component, view, R.layout.fragment_edit_task);
  }
}
