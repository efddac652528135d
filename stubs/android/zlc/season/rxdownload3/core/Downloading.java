// Stand-in for RxDownload3's Downloading status (zlc.season.rxdownload3.core): a download in progress.
package zlc.season.rxdownload3.core;

public class Downloading extends Status {
    public Downloading(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
