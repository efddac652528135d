// Stand-in for RxDownload3's Failed status (zlc.season.rxdownload3.core): a download that failed.
package zlc.season.rxdownload3.core;

/**
 * RxDownload3's Failed also carries the throwable that ended the download, but this stub keeps
 * only the sizes, so the cause is lost.
 */
public class Failed extends Status {
    public Failed(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
