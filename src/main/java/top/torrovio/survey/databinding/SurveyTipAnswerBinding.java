/*
 * Abstract binding for survey_tip_answer, exposing the title, description, question container and
 * submit button, with the TipAnswerFragmentVM variable that subclasses store.
 */
package top.torrovio.survey.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Binding for survey_tip_answer: the views its page reads, and the bindable view model TipAnswerFragmentVM.
 */
public abstract class SurveyTipAnswerBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  /**
   * Container for the question views; nothing in this binding adds children to it.
   */
  @NonNull
  public final LinearLayout questions;

  @NonNull
  public final Button submit;

  /**
   * Null until setTipAnswerFragmentVM stores a model.
   */
  @Bindable
  protected BaseViewModel mTipAnswerFragmentVM;

  protected SurveyTipAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView description, LinearLayout questions, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.description = description;
    this.questions = questions;
    this.submit = submit;
  }

  public abstract void setTipAnswerFragmentVM(@Nullable BaseViewModel TipAnswerFragmentVM);
}
