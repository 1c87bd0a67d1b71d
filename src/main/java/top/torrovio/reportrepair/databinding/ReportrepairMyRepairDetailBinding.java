/*
 * Declares the views the repair detail page reads, the report text and the rate button, and the
 * view model slot that setMyRepairViewModel fills.
 */
package top.torrovio.reportrepair.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Binding for reportrepair_my_repair_detail: the views its page reads, and the bindable view model myRepairViewModel.
 */
public abstract class ReportrepairMyRepairDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final Button evaluate;

  @Bindable
  protected BaseViewModel mMyRepairViewModel;

  /**
   * Stores the views found in the inflated layout in final fields, which stay fixed for the
   * binding's life.
   */
  protected ReportrepairMyRepairDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, Button evaluate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.evaluate = evaluate;
  }

  public abstract void setMyRepairViewModel(@Nullable BaseViewModel myRepairViewModel);
}
