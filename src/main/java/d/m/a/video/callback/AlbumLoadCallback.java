/*
 * Receives the scanned list of local videos and passes it to the album screen's adapter. The
 * subscription is handed to the activity through attachView.
 */
package d.m.a.video.callback;

import com.zentavio.mobile.domain.LocalVideoModel;
import com.zentavio.mobile.page.video.VideoAlbumActivity;

import io.reactivex.Observer;

import java.util.ArrayList;

public class AlbumLoadCallback implements Observer<ArrayList<LocalVideoModel>> {
    public final VideoAlbumActivity activity;
    public AlbumLoadCallback(VideoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        activity.attachView(d);
    }

    @Override
    public void onNext(ArrayList<LocalVideoModel> t) {
        // The list is stored on the activity first, and the adapter is then given that stored
        // list, so both refer to the same list.
        VideoAlbumActivity.setVideoList(activity, t);
        VideoAlbumActivity.getAdapter(activity).setData(VideoAlbumActivity.getVideoList(activity));
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
