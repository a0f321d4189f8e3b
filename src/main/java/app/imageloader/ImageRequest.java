/*
 * Describes one image fetch and runs it as a queue of LoadTask steps on the shared executor.
 * Builder.into captures the target view and calls dispatch, which submits a RequestTask to drain
 * pendingTasks, starting from a single StartTask. Results pass through CallbackWrapper, which
 * shows the bitmap only if the view's tag still equals this request's key. It then forwards to the
 * caller's listener, on the main thread when callbackThread is MAIN. notifyError reports a failure
 * to every request waiting under the same key in ImageFactory.pendingRequests.
 */
package app.imageloader;

import app.event.StringUtils;
import app.imageloader.core.ImageResult;
import app.imageloader.core.LogSink;
import app.imageloader.core.RequestBuilder;
import app.imageloader.core.RequestCallback;
import app.imageloader.core.RequestHandle;
import app.imageloader.core.ResultListener;
import app.imageloader.task.LoadTask;
import app.imageloader.task.StartTask;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bytedance.sdk.component.d.n_2;
import com.bytedance.sdk.component.d.p_2;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

public class ImageRequest implements RequestHandle {

    public String url;
    public String key;
    public String requestKey;
    public ResultListener listener;
    public WeakReference<ImageView> imageViewRef;
    public RequestOptions options;
    public int width;
    public int height;
    public p_2 responseType;
    public RequestCallback callback;

    /**
     * RequestTask takes these in FIFO order; notifyError clears the queue so no further steps run
     * after a failure.
     */
    public Queue<LoadTask> pendingTasks = new LinkedBlockingQueue<>();
    /**
     * Bound to the main looper so posted view updates and callbacks run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public n_2 callbackThread;

    public boolean enabled = true;

    private ImageRequest(Builder builder) {
        this.url = builder.url;
        this.listener = new CallbackWrapper(builder.listener);
        this.imageViewRef = new WeakReference<ImageView>(builder.imageView);
        this.options = new RequestOptions(true, true);
        this.width = builder.width;
        this.height = builder.height;
        // responseType and callbackThread are fixed here to BITMAP and MAIN, so results go to the
        // view and are delivered on the main thread unless a later step changes these fields.
        this.responseType = p_2.BITMAP;
        this.callbackThread = n_2.MAIN;
        this.callback = builder.callback;
        // Without a non-empty key, key stays null. The view is then not tagged, onSuccess never
        // finds a tag match, and notifyError reports to this request alone.
        if (!TextUtils.isEmpty(builder.key)) {
            this.bindKey(builder.key);
            this.requestKey = builder.key;
        }
        pendingTasks.add(new StartTask());
    }

    /**
     * Returns the request even if submission fails. An exception, such as from an uninitialized
     * ImageFactory, goes to Log.e and StringUtils.logSink rather than being thrown.
     */
    public static RequestHandle dispatch(ImageRequest request) {
        try {
            final ExecutorService executors = ImageFactory.getInstance().getExecutor();
            if (executors != null) {
                executors.submit(new RequestTask(request));
            }
        } catch (Exception e) {
            Log.e("ImageRequest", e.getMessage());
            String message = e.getMessage();
            LogSink logSink = StringUtils.logSink;
            if (logSink != null) {
                logSink.log(message);
            }
        }
        return request;
    }

    /**
     * Notify all pending request listener, when fail to load the first request,
     * remove other request with the key .
     */
    public static void notifyError(ImageRequest request, int errCode, String errMsg, Throwable e) {

        String key = request.key;
        Map<String, List<ImageRequest>> pendingRequest = ImageFactory.getInstance().pendingRequests;

        // When no list is registered under the key, only this request's listener hears the error.
        // Otherwise each waiting listener does, and the key's entry is then removed from the
        // shared map.
        List<ImageRequest> pendingList = key == null ? null : pendingRequest.get(key);
        if (pendingList == null) {
            if (request.listener != null) {
                request.listener.onError(errCode, errMsg, e);
            }
        } else {
            // notify all:
            for (ImageRequest pendingRequest1 : pendingList) {
                if (pendingRequest1.listener != null) {
                    pendingRequest1.listener.onError(errCode, errMsg, e);
                }
            }
            // Remove pending request, and the pending request response .
            pendingList.clear();
            pendingRequest.remove(key);
        }
        // Stops the remaining steps of this request when a task reports an error mid-queue.
        request.pendingTasks.clear();
    }

    /**
     * Tag the image view with the key and keep the key .
     */
    public void bindKey(String key) {
        // The tag is set only while the view is still reachable, but the key is stored either way.
        if (imageViewRef != null && imageViewRef.get() != null) {
            imageViewRef.get().setTag(1094453505, key);
        }
        this.key = key;
    }

    public static interface Cache<K, V> {

        /**
         * Put value into the cache for key .
         *
         * @param key   The cache key .
         * @param value The value .
         */
        boolean put(K key, V value);

        /**
         * Return the value for key .
         *
         * @param key The cache key .
         */
        V get(K key);
    }

    public static class Builder implements RequestBuilder {

        public String url;
        public String key;
        public RequestCallback callback;
        public ResultListener listener;
        public ImageView imageView;

        public int width;
        public int height;

        /**
         * Each call builds and dispatches a new request; the handle returned is the same object
         * that was queued.
         */
        public RequestHandle into(ImageView imageView) {
            this.imageView = imageView;

            final ImageRequest request = new ImageRequest(this);
            dispatch(request);
            return request;
        }
    }

    public static class RequestOptions {

        public RequestOptions(boolean cacheInMemory, boolean cacheOnDisk) {
        }
    }

    public class CallbackWrapper implements ResultListener {

        public ResultListener delegate;

        public CallbackWrapper(ResultListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onSuccess(final ImageResult result) {
            // The view is held weakly, so once it has been collected only the listener is
            // notified.
            final ImageView imageView = imageViewRef.get();

            if (imageView != null && responseType == p_2.BITMAP) {
                Object tag = imageView.getTag(1094453505);

                // If the view was bound to another key after this request started, its tag no
                // longer equals key and the old bitmap is not shown. A null key never matches.
                boolean match = (tag != null && tag.equals(key));
                if (match) {
                    // The cast relies on result.data holding a Bitmap, as responseType BITMAP
                    // implies.
                    final Bitmap bitmap = (Bitmap) result.data;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }

            // With MAIN the listener runs later on the UI thread, after the bitmap post queued
            // above, since both go through the same handler in order.
            if (callbackThread == n_2.MAIN) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate != null) {
                            delegate.onSuccess(result);
                        }
                    }
                });
            } else {
                if (delegate != null) {
                    delegate.onSuccess(result);
                }
            }
        }

        @Override
        public void onError(final int code, final String message, final Throwable error) {
            // Same thread choice as onSuccess; no view change is made on error.
            if (callbackThread == n_2.MAIN) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate != null) {
                            delegate.onError(code, message, error);
                        }
                    }
                });
            } else {
                if (delegate != null) {
                    delegate.onError(code, message, error);
                }
            }
        }
    }
}
