// Stand-in for RxDownload3's Succeed status (zlc.season.rxdownload3.core): a finished download (the file is complete).
package zlc.season.rxdownload3.core;

public class Succeed extends Status {
    public Succeed(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
