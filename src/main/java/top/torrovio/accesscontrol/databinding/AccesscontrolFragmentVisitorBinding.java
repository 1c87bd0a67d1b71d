/*
 * Typed handle on the visitor-pass form. The constructor stores five final views, and the abstract
 * setter for the view model is left to the Impl. The static inflate and bind methods route through
 * ViewDataBinding to hand back this type.
 */
package top.torrovio.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.viewmodel.VisitorViewModel;
import top.torrovio.accesscontrol.widget.SelectView;

/**
 * Binding for accesscontrol_fragment_visitor: the visitor's name, sex and date, and the button that
 * asks for a pass.
 */
public abstract class AccesscontrolFragmentVisitorBinding extends ViewDataBinding {
  @NonNull
  public final EditText accesscontrolEdittext;

  @NonNull
  public final SelectView accesscontrolSelectview;

  /**
   * accesscontrolTime (a TextView) and accesscontrolTimePick (a LinearLayout) are separate views,
   * each with its own slot; the Impl maps the pick row to slot 3 and the text to slot 4.
   */
  @NonNull
  public final TextView accesscontrolTime;

  @NonNull
  public final LinearLayout accesscontrolTimePick;

  @NonNull
  public final Button commit;

  /**
   * Holds the layout's visitorViewModel variable; only the Impl's setter writes it, and it is null
   * before then.
   */
  @Bindable
  protected VisitorViewModel mVisitorViewModel;

  /**
   * The views arrive in field order and the Impl maps slots onto these parameters, so inserting a
   * view means changing both lists in step.
   */
  protected AccesscontrolFragmentVisitorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText accesscontrolEdittext, SelectView accesscontrolSelectview,
      TextView accesscontrolTime, LinearLayout accesscontrolTimePick, Button commit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accesscontrolEdittext = accesscontrolEdittext;
    this.accesscontrolSelectview = accesscontrolSelectview;
    this.accesscontrolTime = accesscontrolTime;
    this.accesscontrolTimePick = accesscontrolTimePick;
    this.commit = commit;
  }

  public abstract void setVisitorViewModel(@Nullable VisitorViewModel visitorViewModel);

  @Nullable
  public VisitorViewModel getVisitorViewModel() {
    return mVisitorViewModel;
  }

  /**
   * Uses the default component; attachToRoot true adds the view to root, while false only borrows
   * root's layout parameters.
   */
  @NonNull
  public static AccesscontrolFragmentVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccesscontrolFragmentVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccesscontrolFragmentVisitorBinding>inflateInternal(inflater, R.layout.accesscontrol_fragment_visitor, root, attachToRoot, component);
  }

  @NonNull
  public static AccesscontrolFragmentVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccesscontrolFragmentVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root itself.
    return ViewDataBinding.<AccesscontrolFragmentVisitorBinding>inflateInternal(inflater, R.layout.accesscontrol_fragment_visitor, null, false, component);
  }

  public static AccesscontrolFragmentVisitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccesscontrolFragmentVisitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from accesscontrol_fragment_visitor.
    return (AccesscontrolFragmentVisitorBinding)bind(component, view, R.layout.accesscontrol_fragment_visitor);
  }
}
