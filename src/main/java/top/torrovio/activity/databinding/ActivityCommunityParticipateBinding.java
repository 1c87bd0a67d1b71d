/*
 * Gives typed, non-null references to the views of the activity_community_participate layout plus
 * one bindable view-model variable, so screen code reads and writes form fields without
 * findViewById. The class is abstract: the concrete subclass finds each view, passes them all
 * through the protected constructor and implements the variable setter. Every inflate and bind
 * overload ends in the data-binding library with this layout's resource id, and the non-deprecated
 * ones supply DataBindingUtil's default component. Callers inflate or bind first, then set the
 * view model; the getter returns null until the setter has been called.
 */
package top.torrovio.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import top.torrovio.activity.R;
import top.torrovio.activity.viewmodel.CommunityParticipateViewModel;
import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.foundation.widget.PhoneEditText;

public abstract class ActivityCommunityParticipateBinding extends ViewDataBinding {
  /**
   * Each public field is final and assigned once in the constructor, so a binding instance keeps
   * pointing at the same view objects for its whole life.
   */
  @NonNull
  public final TextView activityHasBabyText;

  @NonNull
  public final EditText activityHasBabyValue;

  @NonNull
  public final CollapsingAppBar collapsingBar;

  @NonNull
  public final SuperButton commit;

  /**
   * community and house are ConstraintLayout Groups, so changing a group's visibility shows or
   * hides all of its member views at once.
   */
  @NonNull
  public final Group community;

  @NonNull
  public final TextView communityText;

  @NonNull
  public final EditText communityValue;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider9;

  @NonNull
  public final Group house;

  @NonNull
  public final TextView houseText;

  @NonNull
  public final EditText houseValue;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView jump;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final EditText nameValue;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView peopleText;

  @NonNull
  public final EditText peopleValue;

  @NonNull
  public final TextView phoneText;

  /**
   * The phone field is the foundation PhoneEditText widget rather than the platform EditText used
   * by the other value fields.
   */
  @NonNull
  public final PhoneEditText phoneValue;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final EditText remarkValue;

  @NonNull
  public final SuperTextView switchBtn;

  @Bindable
  protected CommunityParticipateViewModel mCommunityParticipateFragmentVM;

  /**
   * Parameters arrive in alphabetical field order and are copied one to one; _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  protected ActivityCommunityParticipateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activityHasBabyText, EditText activityHasBabyValue,
      CollapsingAppBar collapsingBar, SuperButton commit, Group community, TextView communityText,
      EditText communityValue, View divider, View divider1, View divider2, View divider3,
      View divider4, View divider9, Group house, TextView houseText, EditText houseValue,
      ImageView imageView, ImageView jump, TextView nameText, EditText nameValue,
      NestedScrollView nestedScrollView, TextView peopleText, EditText peopleValue,
      TextView phoneText, PhoneEditText phoneValue, TextView remarkText, EditText remarkValue,
      SuperTextView switchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityHasBabyText = activityHasBabyText;
    this.activityHasBabyValue = activityHasBabyValue;
    this.collapsingBar = collapsingBar;
    this.commit = commit;
    this.community = community;
    this.communityText = communityText;
    this.communityValue = communityValue;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider9 = divider9;
    this.house = house;
    this.houseText = houseText;
    this.houseValue = houseValue;
    this.imageView = imageView;
    this.jump = jump;
    this.nameText = nameText;
    this.nameValue = nameValue;
    this.nestedScrollView = nestedScrollView;
    this.peopleText = peopleText;
    this.peopleValue = peopleValue;
    this.phoneText = phoneText;
    this.phoneValue = phoneValue;
    this.remarkText = remarkText;
    this.remarkValue = remarkValue;
    this.switchBtn = switchBtn;
  }

  /**
   * Implemented by the generated subclass; accepting null lets callers detach the view model.
   */
  public abstract void setCommunityParticipateFragmentVM(
      @Nullable CommunityParticipateViewModel communityParticipateFragmentVM);

  @Nullable
  public CommunityParticipateViewModel getCommunityParticipateFragmentVM() {
    return mCommunityParticipateFragmentVM;
  }

  /**
   * Uses the library's default component and passes attachToRoot through, so with true the new
   * hierarchy is added to root.
   */
  @NonNull
  public static ActivityCommunityParticipateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityParticipateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunityParticipateBinding>inflateInternal(inflater, R.layout.activity_community_participate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, the same null and false that the deprecated
   * overload below passes.
   */
  @NonNull
  public static ActivityCommunityParticipateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityParticipateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunityParticipateBinding>inflateInternal(inflater, R.layout.activity_community_participate, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must come from activity_community_participate because
   * the base bind is given that layout id to match.
   */
  public static ActivityCommunityParticipateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityParticipateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (ActivityCommunityParticipateBinding)bind(component, view, R.layout.activity_community_participate);
  }
}
