/*
 * Exposes the scholarship result card's views and two bindable inputs, a granted scholarship and a
 * scholarship, for the card_view_study_result_scholarship layout. Static factories inflate the
 * layout or bind an existing view through the library, supplying the default binding component
 * unless one is passed to the deprecated overloads. Getters read the stored inputs directly. The
 * setters are abstract, so the subclass can record which input changed and request a rebind;
 * callers should use the setters if they want the views to update.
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
import com.ralvomex.models.scholarship.GrantedScholarship;
import com.ralvomex.models.scholarship.Scholarship;

public abstract class CardViewStudyResultScholarshipBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout targets;

  @NonNull
  public final TextView title;

  /**
   * Public, so assigning it directly stores the value without marking it dirty, and the views keep
   * their old text until something else triggers a rebind that covers this input.
   */
  @Bindable
  public GrantedScholarship mGrantedScholarship;

  @Bindable
  public Scholarship mScholarship;

  /**
   * The views arrive already found: targets is located by id in the subclass, while cardView and
   * title come from tagged slots.
   */
  public CardViewStudyResultScholarshipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, LinearLayout targets, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.targets = targets;
    this.title = title;
  }

  @NonNull
  public static CardViewStudyResultScholarshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewStudyResultScholarshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardViewStudyResultScholarshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CardViewStudyResultScholarshipBinding>inflateInternal(inflater, R.layout.card_view_study_result_scholarship, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CardViewStudyResultScholarshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CardViewStudyResultScholarshipBinding>inflateInternal(inflater, R.layout.card_view_study_result_scholarship, null, false, bindingComponent);
  }

  @NonNull
  public static CardViewStudyResultScholarshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardViewStudyResultScholarshipBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (CardViewStudyResultScholarshipBinding)bind(bindingComponent, view, R.layout.card_view_study_result_scholarship);
  }

  @Nullable
  public GrantedScholarship getGrantedScholarship() {
    return mGrantedScholarship;
  }

  /**
   * Implementations store the field, flag it dirty and request a rebind, as the subclass does.
   */
  public abstract void setGrantedScholarship(@Nullable GrantedScholarship grantedScholarship);

  @Nullable
  public Scholarship getScholarship() {
    return mScholarship;
  }

  public abstract void setScholarship(@Nullable Scholarship scholarship);
}
