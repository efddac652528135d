/*
 * Caches strings as files in one directory, one file per key named by the key's hashCode, and
 * keeps total bytes and file count under limits by evicting the least recently used file.
 * Instances are shared per directory and process id, and each owns a CacheDisk holding the
 * counters and a file-to-last-use map. put removes the old entry, writes the file, then accounts
 * for it. getAsString touches the file, then drops a value whose timestamp-lifetime header has
 * expired.
 */
package com.zenririx.jiankanghui.data.local.cache;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ACache {
    //磁盘缓存
    private CacheDisk cacheDisk;

    /**
     * One instance per cache directory and process id, so repeated get calls for the same
     * directory share counters and eviction state.
     */
    private static Map<String, ACache> instances = new HashMap<>();
    /**
     * 默认配置
     * max size = 50M
     * max file count = int.max
     */
    public static ACache get(Context ctx) {
        return get(ctx, "ACache");
    }

    public static ACache get(Context ctx, String cacheName) {
        File f = new File(ctx.getCacheDir(), cacheName);
        // 50 * 1000 * 1000 is 50,000,000 bytes, and Integer.MAX_VALUE leaves the file count
        // practically unlimited.
        return open(f, 50 * 1000 * 1000, Integer.MAX_VALUE);
    }

    public static ACache open(File cacheDir, long maxSize, int maxCount) {
        // Concatenating the File uses its path string, which equals getAbsolutePath(), so the
        // lookup finds the key stored below.
        ACache manager = instances.get(cacheDir.getAbsoluteFile() + pidSuffix());
        if (manager == null) {
            manager = new ACache(cacheDir, maxSize, maxCount);
            instances.put(cacheDir.getAbsolutePath() + pidSuffix(), manager);
        }
        return manager;
    }

    /**
     * pid 作后缀
     */
    private static String pidSuffix() {
        return "_" + android.os.Process.myPid();
    }

    /**
     * 初始化
     *
     * @param cacheDir 目录
     * @param maxSize  最大容量字节
     * @param maxFiles 最大文件数
     */
    private ACache(File cacheDir, long maxSize, int maxFiles) {
        // An existing directory is reused; a directory that cannot be created makes construction
        // fail with a RuntimeException.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
        cacheDisk   = new CacheDisk(cacheDir, maxSize, maxFiles);
    }
    /**
     * 存String
     */
    public void put(String key, String value) {
        // A value saved again under the same key replaces the old one, which is no longer counted.
        remove(key);
        // The file name depends only on the key's hash, so writing truncates any file already
        // there.
        File file = cacheDisk.getFile(key);
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new FileWriter(file), 1024);
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Accounting runs in finally, so a file whose write failed is still counted at
            // whatever length it has, and this may evict older files first.
            cacheDisk.accountFile(file);
        }
    }

    /**
     * 读取String
     *
     * @return String
     */
    public String getAsString(String key) {
        // Touching before reading marks the entry as recently used for eviction, even if it then
        // turns out to be expired.
        File file = cacheDisk.touchFile(key);       //同时更新文件修改时间
        if (!file.exists())
            return null;
        boolean removeFile = false;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(file));
            String readString = "";
            String currentLine;
            // readLine drops line breaks, so a multi-line value comes back with its lines joined.
            while ((currentLine = in.readLine()) != null) {
                readString += currentLine;
            }
            // A value with no valid header never expires and is returned whole.
            if (!ExpiryCheck.isExpired(readString)) {
                return ExpiryCheck.stripHeader(readString);
            } else {
                removeFile = true;
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The expired file is deleted only after the reader is closed.
            if (removeFile)
                remove(key);
        }
    }


    /**
     * 移除缓存
     */
    public boolean remove(String key) {
        return cacheDisk.remove(key);
    }

    /**
     * 移除所有缓存
     */
    public void clear() {
        cacheDisk.clear();
    }


    /**
     * 过期检查
     */
    private static class ExpiryCheck {
        /**
         * A header is 13 digits of save time in milliseconds, a '-', the lifetime in seconds and a
         * space before the value; a value saved at time T with a lifetime of 60 expires once now
         * exceeds T + 60000.
         */
        private static boolean isExpired(String str) {
            return isExpired(str.getBytes());
        }

        private static boolean isExpired(byte[] data) {
            String[] strings = parseHeader(data);
            if (strings != null && strings.length == 2) {
                String time = strings[0];
                // Leading zeros are dropped from the time digits before parsing.
                while (time.startsWith("0")) {
                    time = time.substring(1, time.length());
                }
                long savedTime = Long.valueOf(time);
                long val = Long.valueOf(strings[1]);
                long now = System.currentTimeMillis();
                return now > savedTime + val * 1000;
            }
            return false;
        }


        /**
         * 去掉 时间戳-秒数 头
         */
        private static String stripHeader(String str) {
            if (str != null && hasValidHeader(str.getBytes())) {
                // Everything after the first space is the value, so spaces inside the value
                // survive.
                return str.substring(str.indexOf(' ') + 1, str.length());
            }
            return str;
        }

        private static boolean hasValidHeader(byte[] strBytes) {
            // Requires byte 13 to be '-' and the first space to come after index 14, so at least
            // one lifetime digit sits between them.
            return strBytes != null && strBytes.length > 15 && strBytes[13] == '-' && indexOfChar(strBytes, ' ') > 14;
        }

        private static String[] parseHeader(byte[] strBytes) {
            if (hasValidHeader(strBytes)) {
                String time = new String(copyOfRange(strBytes, 0, 13));
                String length = new String(copyOfRange(strBytes, 14, indexOfChar(strBytes, ' ')));
                return new String[]{time, length};
            }
            return null;
        }

        private static int indexOfChar(byte[] arr, char c) {
            for (int i = 0; i < arr.length; i++) {
                if (arr[i] == c)
                    return i;
            }
            return -1;
        }


        private static byte[] copyOfRange(byte[] original, int from, int to) {
            int newLength = to - from;
            if (newLength < 0)
                throw new IllegalArgumentException(from + " > " + to);
            byte[] copy = new byte[newLength];
            // Bytes past the end of original are left as zero, as with Arrays.copyOfRange.
            System.arraycopy(original, from, copy, 0, Math.min(original.length - from, newLength));
            return copy;
        }
    }

    /**
     * 磁盘缓存
     */
    public class CacheDisk {
        private final AtomicInteger fileCount;  //原子操作计数
        private final AtomicLong totalSize;     //原子操作总大小
        private final int maxFiles;             //最大文件数
        private final long maxSize;             //最大容量字节
        protected File cacheDir;                //缓存目录
        /**
         * Last-use time per tracked file, the basis for choosing what to evict; the map is
         * synchronized because the scan thread fills it while other calls may use it.
         */
        private final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());

        /**
         * @param cacheDir 目录
         * @param maxSize  容量字节
         * @param maxFiles 文件数
         */
        private CacheDisk(File cacheDir, long maxSize, int maxFiles) {
            this.cacheDir = cacheDir;
            this.maxSize = maxSize;
            this.maxFiles = maxFiles;
            totalSize = new AtomicLong();
            fileCount = new AtomicInteger();
            // The scan runs on its own thread, so counts start at zero and are later set from the
            // directory, overwriting any accounting done in between.
            scanExistingFiles();
        }

        //扫描缓存目录
        private void scanExistingFiles() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File[] files = cacheDir.listFiles();
                    if (files != null) {
                        int count = 0;
                        int size = 0;
                        for (File file : files) {
                            size += sizeOf(file);
                            count += 1;
                            // A file's modification time seeds its last-use time, so the files
                            // touched most recently before a restart are evicted last.
                            fileTimes.put(file, file.lastModified());
                        }
                        totalSize.set(size);
                        fileCount.set(count);
                    }
                }
            }).start();

        }

        private void accountFile(File file) {
            // Makes room for one more file: with maxFiles 3 and 3 files counted, one eviction
            // drops the count to 2 before it is raised back to 3.
            while (fileCount.get() + 1 > maxFiles) {//文件数超过
                long pruned = evictOldest();
                totalSize.addAndGet(-pruned);
                fileCount.addAndGet(-1);
            }
            fileCount.addAndGet(1);
            long fileSize = sizeOf(file);

            // The new file is not yet in fileTimes, so eviction cannot pick it; each pass removes
            // the oldest file and subtracts its length.
            while (totalSize.get() + fileSize > maxSize) {          //容量超过
                long pruned = evictOldest();
                totalSize.addAndGet(-pruned);
            }
            totalSize.addAndGet(fileSize);           //更新大小
            Long now = System.currentTimeMillis();
            // The file's modification time and its map entry get the same now, so a later rescan
            // orders files as this process did.
            file.setLastModified(now);      //设置最后修改时间
            fileTimes.put(file, now);
        }

        private File touchFile(String key) {
            File file = getFile(key);
            Long now = System.currentTimeMillis();
            // Only a stored file is recorded; a missing one would stay in fileTimes for ever.
            if (file.exists()) {
                file.setLastModified(now);
                fileTimes.put(file, now);
            }
            return file;
        }

        /**
         * 通过key获取File
         *
         * @return File
         */
        private File getFile(String key) {
            // The key's decimal hash is the file name, for example "abc" becomes 96354; keys with
            // equal hashCode share one file.
            return new File(cacheDir, "" + key.hashCode());
        }

        private boolean remove(String key) {
            File file = getFile(key);
            // Length is taken before deleting, since a deleted or missing file reports 0.
            long size = sizeOf(file);
            // Counters change only for a tracked file, so removing a missing or unscanned key
            // leaves them as they are; the result says whether a file was deleted.
            if (fileTimes.remove(file) != null) {
                totalSize.addAndGet(-size);
                fileCount.addAndGet(-1);
            }
            return file.delete();
        }

        private void clear() {
            fileTimes.clear();
            totalSize.set(0);
            fileCount.set(0);
            // Every file in the directory is deleted, tracked or not.
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }

        //删除最久未使用的文件,返回其大小
        private long evictOldest() {
            if (fileTimes.isEmpty())
                return 0;
            Set<Map.Entry<File, Long>> set = fileTimes.entrySet();
            File leastRecent = null;
            // Iterating a synchronizedMap's entry set needs a lock on the map itself, held here
            // for the whole scan.
            synchronized (fileTimes) {
                Long oldestTime = null;
                for (Map.Entry<File, Long> entry : set) {
                    if (leastRecent == null) {
                        leastRecent = entry.getKey();
                        oldestTime = entry.getValue();
                    } else {
                        Long currentTime = entry.getValue();
                        if (currentTime < oldestTime) {     //实际上这里的currentTime表示entry.getValue()，是以毫秒为单位的,所以次序是不会发生错误的
                            oldestTime = currentTime;
                            leastRecent = entry.getKey();
                        }
                    }
                }
            }
            long fileSize = sizeOf(leastRecent);
            // A file that fails to delete stays in fileTimes, but its length is still returned;
            // the callers adjust fileCount themselves.
            if (leastRecent.delete()) {
                fileTimes.remove(leastRecent);
            }
            return fileSize;
        }

        private long sizeOf(File file) {
            // File.length() gives 0 for a file that does not exist.
            return file.length();
        }

    }

}
