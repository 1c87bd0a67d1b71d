/*
 * Declares the abstract binding for the borrow_goods_list_fragment layout, with the layout's two
 * RecyclerViews, menuList and goodsList, as final fields. It also holds a bindable
 * GoodsListViewModel slot that the concrete setter fills. Each inflate and bind factory resolves
 * through ViewDataBinding with R.layout.borrow_goods_list_fragment. Overloads without a component
 * argument fall back to DataBindingUtil.getDefaultComponent(), while those taking an explicit
 * component are marked deprecated.
 */
package top.torrovio.borrow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.borrow.R;
import top.torrovio.borrow.viewmodel.GoodsListViewModel;

public abstract class BorrowGoodsListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final RecyclerView menuList;

  /**
   * Null until setGoodsListVM stores a value. getGoodsListVM reads it back without copying.
   */
  @Bindable
  protected GoodsListViewModel mGoodsListVM;

  /**
   * The subclass must pass goodsList before menuList, matching this parameter order. Swapping them
   * would still compile because both are RecyclerViews, but it would expose each list under the
   * other's name.
   */
  protected BorrowGoodsListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView goodsList, RecyclerView menuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsList = goodsList;
    this.menuList = menuList;
  }

  public abstract void setGoodsListVM(@Nullable GoodsListViewModel goodsListVM);

  @Nullable
  public GoodsListViewModel getGoodsListVM() {
    return mGoodsListVM;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or only takes root's layout
   * parameters.
   */
  @NonNull
  public static BorrowGoodsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
                                              DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BorrowGoodsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BorrowGoodsListFragmentBinding>inflateInternal(inflater, R.layout.borrow_goods_list_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the caller to place the returned root
   * view.
   */
  @NonNull
  public static BorrowGoodsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BorrowGoodsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BorrowGoodsListFragmentBinding>inflateInternal(inflater, R.layout.borrow_goods_list_fragment, null, false, component);
  }

  /**
   * Binds an existing view that was inflated from borrow_goods_list_fragment rather than inflating
   * a new one.
   */
  public static BorrowGoodsListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BorrowGoodsListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the base bind to this layout's type.
    return (BorrowGoodsListFragmentBinding)bind(component, view, R.layout.borrow_goods_list_fragment);
  }
}
