/*
 * Shows a swipeable image gallery and lets the user save the image on screen. startPreview2 wraps
 * image paths, with optional start rectangles, into entities and launches this activity. Saving
 * asks for write-storage permission, then offers a one-item bottom menu that calls downImage for
 * the page on screen. Downloading and copying run on an io thread and report back on the main
 * thread. Each subscription sits in mDisposable until onDestroy.
 */
package top.torrovio.base.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.view.BasePhotoFragment;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.GlideApp;
import top.torrovio.base.R;
import top.torrovio.base.entity.PreviewImageEntity;
import top.torrovio.base.permission.PermissionDialog;
import top.torrovio.foundation.utils.FileUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.BottomChooseView;

public class PreviewImageActivity extends GPreviewActivity {
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private BottomChooseView mBottomChooseView;

    @Override
    public int setContentLayout() {
        //设置自定义View，之后的所有View按钮监听，都需要自己去设置
        return R.layout.base_preview_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.back).setOnClickListener(v -> transformOut());
        findViewById(R.id.download).setOnClickListener(v -> show());
    }

    private void show() {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        AndPermission.with(this).runtime().permission(permissions).onGranted(permissions1 -> {
            // The menu is created lazily inside the granted callback, so a denied request never
            // builds it.
            if (null == mBottomChooseView) {
                mBottomChooseView = new BottomChooseView(this);
                mBottomChooseView.init(Arrays.asList("下载图片"));

                // With a single entry, index is ignored; the URL comes from the fragment of the
                // page shown at click time, not when the menu was built.
                mBottomChooseView.setClickCall(index -> {
                    downImage(this, ((BasePhotoFragment) getFragments().get(getViewPager().getCurrentItem())).getBeanViewInfo().getUrl());
                });
            }
            mBottomChooseView.show();
        }).onDenied(permissions1 -> PermissionDialog.permissionDialog(permissions1, this)).start();
    }

    /**
     * Does nothing when activity is null or path is empty. boundRects is optional, but if
     * non-empty it needs at least as many entries as path, since the i-th rectangle is read for
     * the i-th path.
     */
    public static void startPreview2(Activity activity, List<String> path, List<Rect> boundRects, int select) {

        if (null == activity || ObjectUtils.isEmpty(path)) {
            return;
        }

        List<PreviewImageEntity> imageInfo = new LinkedList<>();

        boolean isBound = !ObjectUtils.isEmpty(boundRects);

        for (int i = 0; i < path.size(); i++) {
            PreviewImageEntity entity = new PreviewImageEntity(path.get(i));
            if (isBound) {
                entity.setBounds(boundRects.get(i));
            }
            imageInfo.add(entity);
        }

        GPreviewBuilder builder = GPreviewBuilder.from(activity)
            .to(PreviewImageActivity.class)
            .setData(imageInfo);
        // An out-of-range select, such as 5 for three images, is skipped and the builder keeps its
        // own default index.
        if (select < imageInfo.size()) {
            builder.setCurrentIndex(select);
        }
        builder.setSingleFling(true)
            .setDrag(false, 0.1f)
            .setType(GPreviewBuilder.IndicatorType.Dot)
            .start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposable.dispose();
    }

    private void downImage(Context context, String url) {
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            try {
                // Glide's submit().get() blocks until the file is downloaded, which is why this
                // work is subscribed on Schedulers.io.
                File source = GlideApp.with(context).downloadOnly().load(url).submit().get();
                String suffix = FileUtil.getSuffix(url);
                // A URL without a recognisable suffix falls back to .png. The dot is included
                // because the suffix is appended directly to the timestamp, giving names like
                // 1234.png.
                if (TextUtils.isEmpty(suffix)) {
                    suffix = ".png";
                }
                File result = FileUtil.createFile(System.currentTimeMillis() + suffix);
                try (FileOutputStream outputStream = new FileOutputStream(result);
                    FileInputStream inputStream = new FileInputStream(source)
                ) {
                    // Copies 1 KB at a time until read returns -1; len holds how many bytes of the
                    // buffer are valid on each pass.
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while (-1 != (len = inputStream.read(buffer))) {
                        outputStream.write(buffer, 0, len);
                    }
                    // Emitted only after the whole copy loop has finished, so the subscriber
                    // receives a complete file.
                    emitter.onNext(result);
                } catch (Exception fileNotFoundException) {
                    emitter.onError(fileNotFoundException);
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<File>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mDisposable.add(d);
                }

                @Override
                public void onNext(File file) {
                    // Decodes the saved file and inserts it into the system image store, then
                    // broadcasts a media scan of the file so gallery apps list it.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), BitmapFactory.decodeFile(file.getAbsolutePath()), file.getName(), null);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(file));
                    context.sendBroadcast(intent);
                    ToastUtil.show("下载成功!");
                }

                @Override
                public void onError(Throwable e) {
                    // Any failure in download, file creation or copying ends here with one generic
                    // toast; the exception itself is not shown.
                    ToastUtil.show("下载失败!");
                }

                @Override
                public void onComplete() {

                }
            });
    }
}
