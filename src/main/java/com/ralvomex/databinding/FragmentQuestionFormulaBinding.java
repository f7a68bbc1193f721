/*
 * Exposes the views of the fragment_question_formula layout as final fields: a question view and
 * image, two horizontal scroll views with math views, a keyboard and a result panel. It also
 * declares three bound variables: a question node, a screen height and a flag for showing the
 * question image. The variables are set through abstract setters and read back from public fields
 * by the getters. inflate and bind pass the layout id to the data binding library and return the
 * result cast to this type.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.math.view.MathMLView;
import com.ralvomex.models.core.Node;
import com.ralvomex.view.book.QuestionView;
import com.ralvomex.view.study.kbd.KeyboardView;

public abstract class FragmentQuestionFormulaBinding extends ViewDataBinding {
  public final HorizontalScrollView actual;

  public final MathMLView actualMath;

  public final HorizontalScrollView answer;

  public final MathMLView answerMath;

  public final KeyboardView keyboard;

  public final ProgressBar progress;

  public final QuestionView question;

  public final AppCompatImageView questionImage;

  public final NestedScrollView questionScrollView;

  public final RelativeLayout result;

  public final FrameLayout resultBackground;

  public final FrameLayout resultForeground;

  public final TextView resultMessage;

  public final TextView resultSign;

  /**
   * Last node passed to setQuestionNode; null until set.
   */
  public Node mQuestionNode;

  /**
   * Last value passed to setScreenHeight; 0 until set.
   */
  public int mScreenHeight;

  /**
   * Last value passed to setShowQuestionImage; false until set.
   */
  public boolean mShowQuestionImage;

  /**
   * Only stores the views it is given; no view is looked up or changed here.
   */
  public FragmentQuestionFormulaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView actual, MathMLView actualMath,
      HorizontalScrollView answer, MathMLView answerMath, KeyboardView keyboard,
      ProgressBar progress, QuestionView question, AppCompatImageView questionImage,
      NestedScrollView questionScrollView, RelativeLayout result, FrameLayout resultBackground,
      FrameLayout resultForeground, TextView resultMessage, TextView resultSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actual = actual;
    this.actualMath = actualMath;
    this.answer = answer;
    this.answerMath = answerMath;
    this.keyboard = keyboard;
    this.progress = progress;
    this.question = question;
    this.questionImage = questionImage;
    this.questionScrollView = questionScrollView;
    this.result = result;
    this.resultBackground = resultBackground;
    this.resultForeground = resultForeground;
    this.resultMessage = resultMessage;
    this.resultSign = resultSign;
  }

  /**
   * A subclass stores the node and handles any view refresh; getQuestionNode then returns the
   * stored field.
   */
  public abstract void setQuestionNode(Node questionNode);

  public Node getQuestionNode() {
    return mQuestionNode;
  }

  /**
   * Same pattern for the height; nothing here checks its range, so 0 or negative values are
   * accepted.
   */
  public abstract void setScreenHeight(int screenHeight);

  /**
   * Returns the stored value, not a height measured from the screen.
   */
  public int getScreenHeight() {
    return mScreenHeight;
  }

  /**
   * Same pattern for the flag that controls showing the question image.
   */
  public abstract void setShowQuestionImage(boolean showQuestionImage);

  public boolean getShowQuestionImage() {
    return mShowQuestionImage;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  public static FragmentQuestionFormulaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes fragment_question_formula to the base inflater together with the given component.
   */
  @Deprecated
  public static FragmentQuestionFormulaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentQuestionFormulaBinding>inflateInternal(inflater, R.layout.fragment_question_formula, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container.
   */
  public static FragmentQuestionFormulaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionFormulaBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentQuestionFormulaBinding>inflateInternal(inflater, R.layout.fragment_question_formula, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout, using the default component.
   */
  public static FragmentQuestionFormulaBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view came from fragment_question_formula.
   */
  @Deprecated
  public static FragmentQuestionFormulaBinding bind(View view, Object component) {
    return (FragmentQuestionFormulaBinding)bind(component, view, R.layout.fragment_question_formula);
  }
}
