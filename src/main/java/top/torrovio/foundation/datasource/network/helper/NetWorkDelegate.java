package top.torrovio.foundation.datasource.network.helper;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.LoadingDialog;

/**
 * Runs requests on the io scheduler and delivers their results on the main thread, keeping each
 * subscription in a CompositeDisposable so that its owner can drop them all at once.
 * <p>
 * Owners either hold an instance (built with an {@link INetWork}) or call the static
 * {@code enqueue(Context, CompositeDisposable, Observable, callback, boolean)} forms directly. The
 * boolean shows a LoadingDialog over the context's activity until the first result or error;
 * without it, {@link BaseEnqueueCall} calls show one and {@link CustomEnqueueCall} calls don't.
 */
public class NetWorkDelegate {

  private final INetWork mNetWork;
  private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

  public NetWorkDelegate(INetWork netWork) {
    mNetWork = netWork;
    netWork.setCompositeDisposable(mCompositeDisposable);
  }

  public <T> T getApi(Class<T> service) {
    return NetWorkManager.getInstance().getApiService(service);
  }

  public <T> void enqueue(Observable<ResponseBean<T>> observable, BaseEnqueueCall<T> call) {
    enqueue(observable, call, true);
  }

  public <T> void enqueue(Observable<ResponseBean<T>> observable, BaseEnqueueCall<T> call, boolean showLoading) {
    enqueue(mNetWork.getCurrentContext(), mCompositeDisposable, observable, call, showLoading);
  }

  public <T> void enqueue(Observable<T> observable, CustomEnqueueCall<T> call) {
    enqueue(observable, call, false);
  }

  public <T> void enqueue(Observable<T> observable, CustomEnqueueCall<T> call, boolean showLoading) {
    enqueue(mNetWork.getCurrentContext(), mCompositeDisposable, observable, call, showLoading);
  }

  /**
   * Drops every request still running; their callbacks are not called.
   */
  public void onDestroy() {
    mCompositeDisposable.clear();
  }

  /**
   * onSuccess gets only answers whose ResponseBean.isSuccess() holds. Every other answer goes to
   * onFailure with a Throwable carrying its msg, and a transport error goes there with a
   * ResponseBean made by {@link #failure(Throwable)}, so neither argument is ever null.
   */
  public static <T> void enqueue(Context context, CompositeDisposable disposables,
      Observable<ResponseBean<T>> observable, BaseEnqueueCall<T> call, boolean showLoading) {
    enqueue(context, disposables, observable, new CustomEnqueueCall<ResponseBean<T>>() {
      @Override
      public void onRequestStart(Disposable disposable) {
      }

      @Override
      public void onRequestEnd(Throwable throwable) {
        if (throwable != null) {
          call.onFailure(throwable, failure(throwable));
        }
      }

      @Override
      public void onSuccess(ResponseBean<T> response) {
        if (response.isSuccess()) {
          call.onSuccess(response);
        } else {
          call.onFailure(new Throwable(response.getMsg()), response);
        }
      }
    }, showLoading);
  }

  /**
   * onRequestStart on subscription, onSuccess for each item, then onRequestEnd(null) when the
   * stream completes or onRequestEnd(error) when it fails.
   */
  public static <T> void enqueue(Context context, CompositeDisposable disposables,
      Observable<T> observable, CustomEnqueueCall<T> call, boolean showLoading) {
    observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<T>() {
          private Disposable mLoading;
          private Disposable mUpstream;

          @Override
          public void onSubscribe(Disposable d) {
            mUpstream = d;
            disposables.add(d);
            if (showLoading && context instanceof Activity) {
              LoadingDialog dialog = new LoadingDialog((Activity) context);
              dialog.show();
              // Disposing the owner's disposables also closes the dialog.
              mLoading = Disposables.fromAction(dialog::dismiss);
              disposables.add(mLoading);
            }
            call.onRequestStart(d);
          }

          @Override
          public void onNext(T t) {
            hideLoading();
            call.onSuccess(t);
          }

          @Override
          public void onError(Throwable e) {
            hideLoading();
            disposables.delete(mUpstream);
            call.onRequestEnd(e);
          }

          @Override
          public void onComplete() {
            hideLoading();
            disposables.delete(mUpstream);
            call.onRequestEnd(null);
          }

          private void hideLoading() {
            if (mLoading != null) {
              disposables.remove(mLoading);
              mLoading = null;
            }
          }
        });
  }

  /**
   * The ResponseBean handed to onFailure when no answer arrived: code -1 and a message for the
   * user.
   */
  public static <T> ResponseBean<T> failure(Throwable throwable) {
    ResponseBean<T> bean = new ResponseBean<>();
    bean.setCode(-1);
    bean.setMsg(throwable instanceof IOException ? "网络异常，请检查网络后重试" : "请求失败，请稍后重试");
    return bean;
  }

  /**
   * The owner of an instance: the context a loading dialog is shown over, and the receiver of the
   * instance's CompositeDisposable.
   */
  public interface INetWork {
    Context getCurrentContext();

    void setCompositeDisposable(CompositeDisposable compositeDisposable);
  }

  /**
   * The callback for calls answered in a ResponseBean. Only onSuccess is abstract, so a lambda can
   * stand for a call whose failures need no handling.
   */
  public interface BaseEnqueueCall<T> {
    void onSuccess(ResponseBean<T> response);

    default void onFailure(Throwable throwable, ResponseBean<T> response) {
    }
  }

  /**
   * The callback for any other stream (timers, local work, raw answers).
   */
  public interface CustomEnqueueCall<T> {
    void onRequestStart(Disposable disposable);

    void onRequestEnd(Throwable throwable);

    void onSuccess(T data);
  }
}
