/*
 * Holds the views of the study-progress log card and the day log, plan and log-info values bound
 * to it, and offers the static entry points that create or attach such a binding. inflate and bind
 * resolve R.layout.card_view_study_progress_log through ViewDataBinding and cast the result to
 * this type. Data goes in through the abstract setters, which a concrete subclass implements; the
 * getters return only the last stored values.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.ralvomex.R;
import com.ralvomex.models.plan.StudyPlan;
import com.ralvomex.models.plan.StudyPlanDayLog;
import com.ralvomex.models.plan.StudyPlanDayWithLogInfo;

public abstract class CardViewStudyProgressLogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dayNumber;

  @NonNull
  public final TextView entryCount;

  @NonNull
  public final ArcProgress progress;

  @NonNull
  public final TextView studyCount;

  /**
   * Last day log given to setLog; it may be null and is returned unchanged by getLog.
   */
  @Bindable
  public StudyPlanDayLog mLog;

  @Bindable
  public StudyPlan mPlan;

  /**
   * Last value given to setLogInfo, possibly null; read back by getLogInfo.
   */
  @Bindable
  public StudyPlanDayWithLogInfo mLogInfo;

  /**
   * Stores the six views it is handed without looking them up, so each final field keeps the same
   * view for the life of the binding.
   */
  public CardViewStudyProgressLogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView date, TextView dayNumber,
      TextView entryCount, ArcProgress progress, TextView studyCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.date = date;
    this.dayNumber = dayNumber;
    this.entryCount = entryCount;
    this.progress = progress;
    this.studyCount = studyCount;
  }

  public abstract void setLog(@Nullable StudyPlanDayLog log);

  @Nullable
  public StudyPlanDayLog getLog() {
    return mLog;
  }

  public abstract void setPlan(@Nullable StudyPlan plan);

  @Nullable
  public StudyPlan getPlan() {
    return mPlan;
  }

  public abstract void setLogInfo(@Nullable StudyPlanDayWithLogInfo logInfo);

  @Nullable
  public StudyPlanDayWithLogInfo getLogInfo() {
    return mLogInfo;
  }

  @NonNull
  public static CardViewStudyProgressLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewStudyProgressLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated card is also added to root; either way the result is
    // cast to this type.
    return (CardViewStudyProgressLogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_study_progress_log, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewStudyProgressLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewStudyProgressLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has to be placed
    // into a hierarchy by the caller.
    return (CardViewStudyProgressLogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_study_progress_log, null, false, component);
  }

  public static CardViewStudyProgressLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewStudyProgressLogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding around an existing view tree instead of inflating a new one.
    return (CardViewStudyProgressLogBinding)bind(component, view, R.layout.card_view_study_progress_log);
  }
}
