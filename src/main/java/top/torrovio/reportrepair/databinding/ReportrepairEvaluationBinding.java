/*
 * Declares the views a page reads on the evaluation layout: the score group, the comment field and
 * the submit button. It also holds the slot for the view model, which setEvaluationPage2VM fills.
 */
package top.torrovio.reportrepair.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Binding for reportrepair_evaluation: the views its page reads, and the bindable view model EvaluationPage2VM.
 */
public abstract class ReportrepairEvaluationBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup scores;

  @NonNull
  public final EditText content;

  @NonNull
  public final Button submit;

  @Bindable
  protected BaseViewModel mEvaluationPage2VM;

  /**
   * Receives the views already found in the inflated layout and keeps them in final fields for the
   * binding's life.
   */
  protected ReportrepairEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup scores, EditText content, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scores = scores;
    this.content = content;
    this.submit = submit;
  }

  public abstract void setEvaluationPage2VM(@Nullable BaseViewModel EvaluationPage2VM);
}
