/*
 * Declares the views of the new report page and the view model slot that setRRSelectorPageVM
 * fills. The views are the type group, the house field, the description and the submit button.
 */
package top.torrovio.reportrepair.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Binding for reportrepair_selector: the views its page reads, and the bindable view model RRSelectorPageVM.
 */
public abstract class ReportrepairSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup types;

  @NonNull
  public final TextView house;

  @NonNull
  public final EditText content;

  @NonNull
  public final Button submit;

  @Bindable
  protected BaseViewModel mRRSelectorPageVM;

  /**
   * Takes the views in the same order the subclass reads them out of the inflated layout, so the
   * two must change together.
   */
  protected ReportrepairSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup types, TextView house, EditText content, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.types = types;
    this.house = house;
    this.content = content;
    this.submit = submit;
  }

  public abstract void setRRSelectorPageVM(@Nullable BaseViewModel RRSelectorPageVM);
}
