/*
 * Holds the shared image-loading parts and builds each one lazily on first use. The constructor
 * fixes cache sizes and the cache directory in a CacheConfig that the getters read. getLoader
 * pulls in getExecutor, which takes the ImageConfig executor if set and otherwise builds a small
 * pool. getInstance only returns the static instance, which must be assigned before request
 * dispatch reaches it.
 */
package app.imageloader;

import app.imageloader.cache.LruBitmapCache;
import app.imageloader.cache.LruCache;
import app.imageloader.cache.LruMemoryCache;
import app.imageloader.core.BitmapCache;
import app.imageloader.core.CacheConfig;
import app.imageloader.core.ImageConfig;
import app.imageloader.core.ImageLoader;
import app.imageloader.core.LayerLoader;
import app.imageloader.core.MemoryCache;
import app.imageloader.core.ResourceMonitor;
import app.imageloader.loader.DefaultLoader;
import app.imageloader.thread.NamedThreadFactory;
import app.imageloader.thread.ThreadConfig;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

public class ImageFactory {

    /**
     * getInstance reads this field. It is volatile so a value assigned on one thread is seen by
     * others.
     */
    public volatile static ImageFactory instance;

    public final ImageConfig config;
    public CacheConfig cacheConfig;

    public MemoryCache memoryCache;
    public BitmapCache bitmapCache;
    public ImageLoader loader;
    public LayerLoader layerLoader;
    public ResourceMonitor monitor;
    public ExecutorService executor;

    /**
     * A concurrent map because ImageRequest.notifyError reads and removes entries from worker
     * threads.
     */
    public Map<String, List<ImageRequest>> pendingRequests = new ConcurrentHashMap<>();

    public ImageFactory(Context context, ImageConfig config) {
        this.config = Objects.requireNonNull(config);
        this.cacheConfig = null;
        // Always true, since the field was just set to null, so the defaults are always computed.
        if (cacheConfig == null) {
            // Defaults: 1/16 of the max heap in memory, 1/16 of the free data storage (at least 10 MB) on disk.
            long MB = 1 * 1024 * 1024;
            // This is integer division of the heap limit: a 256 MB max heap gives 16 MB for each
            // in-memory cache.
            int cacheMemory = Long.valueOf(Runtime.getRuntime().maxMemory()).intValue() / 16;

            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // This is free bytes on the data partition divided by 16, with a 10 MB floor: 80 MB
            // free gives 5 MB, so 10 MB is used.
            long cacheDisk = Math.max(blockSize * availableBlocks / 16, MB * 10);

            File directory = new File(context.getFilesDir(), "image");

            this.cacheConfig = new CacheConfig(cacheMemory, cacheDisk, directory);
        }
    }

    public static ImageFactory getInstance() {
        return Objects.requireNonNull(instance, "ImageFactory was not initialized!");
    }

    public MemoryCache getMemoryCache() {
        if (memoryCache == null) {
            int cacheMemory = cacheConfig.maxMemory;
            memoryCache = new LruMemoryCache(new LruCache(cacheMemory, Integer.MAX_VALUE));
        }
        return memoryCache;
    }

    public BitmapCache getBitmapCache() {
        if (bitmapCache == null) {
            int cacheMemory = cacheConfig.maxMemory;
            // The bitmap cache gets the same maxMemory budget as the memory cache, so together
            // they may hold twice that amount.
            bitmapCache = new LruBitmapCache(cacheMemory, Integer.MAX_VALUE);
        }
        return bitmapCache;
    }

    public ImageLoader getLoader() {
        if (loader == null) {
            loader = new DefaultLoader(
                    cacheConfig.directory,
                    cacheConfig.maxDisk,
                    getExecutor());
        }
        return loader;
    }

    public ExecutorService getExecutor() {
        if (executor == null) {
            ExecutorService taskExec = config.executor;
            if (taskExec == null) {
                // The fallback pool has one core thread and two at most. With an unbounded queue
                // it does not grow past the core thread, and allowCoreThreadTimeOut lets that
                // thread end after 30 idle units of ThreadConfig.timeUnit.
                taskExec = new ThreadPoolExecutor(1,
                        2, 30, ThreadConfig.timeUnit,
                        new LinkedBlockingQueue<Runnable>(),
                        new NamedThreadFactory("default"));
                ((ThreadPoolExecutor) taskExec).allowCoreThreadTimeOut(true);
            }
            executor = taskExec;
        }
        return executor;
    }
}
