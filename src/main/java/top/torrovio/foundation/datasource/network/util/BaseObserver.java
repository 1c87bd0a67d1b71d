package top.torrovio.foundation.datasource.network.util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;

/**
 * An Observer of ResponseBean answers for code that subscribes by itself. It splits answers the
 * way NetWorkDelegate.BaseEnqueueCall does: onSuccess only when ResponseBean.isSuccess() holds,
 * onFailure with non-null arguments otherwise.
 */
public abstract class BaseObserver<T> implements Observer<ResponseBean<T>> {

  protected abstract void onSuccess(ResponseBean<T> result);

  protected abstract void onFailure(Throwable ex, ResponseBean<T> result);

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(ResponseBean<T> result) {
    if (result.isSuccess()) {
      onSuccess(result);
    } else {
      onFailure(new Throwable(result.getMsg()), result);
    }
  }

  @Override
  public void onError(Throwable e) {
    onFailure(e, NetWorkDelegate.failure(e));
  }

  @Override
  public void onComplete() {
  }
}
