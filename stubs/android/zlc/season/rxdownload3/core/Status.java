// Stand-in for RxDownload3's Status (zlc.season.rxdownload3.core): bytes downloaded so far and the
// total size (0 while unknown). The subclasses Downloading, Succeed and Failed tell the state.
package zlc.season.rxdownload3.core;

import java.util.Locale;

public class Status {
    private final long downloadSize;
    private final long totalSize;

    public Status(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * The share downloaded, e.g. "12.34%"; "0.00%" while the total size is unknown.
     */
    public String percent() {
        double percent = totalSize > 0 ? downloadSize * 100.0 / totalSize : 0;
        return String.format(Locale.US, "%.2f%%", percent);
    }
}
