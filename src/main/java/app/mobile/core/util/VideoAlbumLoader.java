/*
 * Single process-wide loader that lists the device's videos from MediaStore. load uses this object
 * as the Observable source: it runs subscribe on the io scheduler and hands the result to the
 * observer on the main thread. subscribe emits one list holding path, size and duration, then
 * completes.
 */
package app.mobile.core.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.zentavio.mobile.domain.LocalVideoModel;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 读取本机相册中的视频（MediaStore），新添加的在前；在后台线程查询，在主线程交给回调
 */
public class VideoAlbumLoader implements ObservableOnSubscribe<ArrayList<LocalVideoModel>> {

    private static VideoAlbumLoader instance;

    public final Context context;

    private VideoAlbumLoader(Context context) {
        this.context = context;
    }

    /**
     * Keeps the application context rather than the caller's, so the shared instance does not hold
     * on to an activity. Later calls ignore their argument.
     */
    public static synchronized VideoAlbumLoader getInstance(Context context) {
        if (instance == null) {
            instance = new VideoAlbumLoader(context.getApplicationContext());
        }
        return instance;
    }

    public void load(Observer<ArrayList<LocalVideoModel>> observer) {
        Observable.create(this).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public void subscribe(ObservableEmitter<ArrayList<LocalVideoModel>> e) {
        ArrayList<LocalVideoModel> list = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};
        // The column order here fixes the indexes 0, 1 and 2 that are read below.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor still emits an empty list. When the query does not throw, the observer
        // gets exactly one onNext before onComplete.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LocalVideoModel model = new LocalVideoModel();
                model.setVideoPath(cursor.getString(0));
                model.setVideoSize(cursor.getInt(1));
                model.setDuration(cursor.getLong(2));
                list.add(model);
            }
            cursor.close();
        }
        e.onNext(list);
        e.onComplete();
    }
}
