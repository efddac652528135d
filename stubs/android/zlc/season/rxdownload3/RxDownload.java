// Stand-in for RxDownload3's RxDownload (zlc.season.rxdownload3; a Kotlin object, so Java uses
// INSTANCE): downloads a Mission's URL with OkHttp into savePath/saveName on the io scheduler,
// emitting Downloading progress, then Succeed, or Failed on an error (as values, then completing).
// Missions are remembered by URL: create() for a mission already running or finished returns the same
// statuses (a late subscriber gets the latest) instead of downloading again; a failed mission is
// forgotten so the next create() retries. clear/delete do their work at once, when called, and return
// a Maybe that just completes with the mission.
package zlc.season.rxdownload3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

public final class RxDownload {
    public static final RxDownload INSTANCE = new RxDownload();

    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Flowable<Status>> missions = new ConcurrentHashMap<>();

    private RxDownload() {
    }

    /**
     * With autoStart the download starts at once, otherwise on the first subscription.
     */
    public Flowable<Status> create(Mission mission, boolean autoStart) {
        return missions.computeIfAbsent(mission.getUrl(), url -> Flowable
                .<Status>create(emitter -> download(mission, emitter), BackpressureStrategy.LATEST)
                .doOnNext(status -> {
                    if (status instanceof Failed) {
                        missions.remove(url);
                    }
                })
                // requests are not scheduled on the io worker, where they would wait behind the download
                .subscribeOn(Schedulers.io(), false)
                .replay(1)
                .autoConnect(autoStart ? 0 : 1));
    }

    /**
     * Forgets the mission, so the next create() downloads again.
     */
    public Maybe<Object> clear(Mission mission) {
        missions.remove(mission.getUrl());
        return Maybe.just(mission);
    }

    /**
     * Forgets the mission and, if asked, deletes its file.
     */
    public Maybe<Object> delete(Mission mission, boolean deleteFile) {
        missions.remove(mission.getUrl());
        if (deleteFile) {
            new File(mission.getSavePath(), mission.getSaveName()).delete();
        }
        return Maybe.just(mission);
    }

    private void download(Mission mission, FlowableEmitter<Status> emitter) {
        long downloadSize = 0;
        long totalSize = 0;
        // Unlike RxDownload3, which can resume a partial download with range requests, this stub
        // always makes one request for the whole body and rewrites the file from its first byte.
        try (Response response = client.newCall(new Request.Builder().url(mission.getUrl()).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            totalSize = Math.max(body.contentLength(), 0);
            emitter.onNext(new Downloading(downloadSize, totalSize));
            File file = new File(mission.getSavePath(), mission.getSaveName());
            file.getParentFile().mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloadSize += read;
                    emitter.onNext(new Downloading(downloadSize, totalSize));
                }
            }
            emitter.onNext(new Succeed(downloadSize, totalSize));
        } catch (Exception e) {
            emitter.onNext(new Failed(downloadSize, totalSize));
        }
        emitter.onComplete();
    }
}
