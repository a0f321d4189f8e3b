/*
 * Runs on the executor and drains one request's task queue in order, wrapping each step in the
 * request's onStart and onFinish callbacks.
 */
package app.imageloader;

import app.imageloader.core.RequestCallback;
import app.imageloader.task.LoadTask;

public class RequestTask implements Runnable {

    public final ImageRequest request;

    public RequestTask(ImageRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        try {
            LoadTask task;
            // Run the queued tasks in order until the queue is empty.
            while ((task = request.pendingTasks.poll()) != null) {
                RequestCallback callback = request.callback;
                if (callback != null) {
                    callback.onStart(task.name(), request);
                }

                // Tasks added to the queue during execute are picked up by this loop. A throw ends
                // the loop and leaves later tasks unrun.
                task.execute(request);

                // Read again so that a callback set or cleared by the task is the one told of the
                // finish.
                callback = request.callback;
                if (callback != null) {
                    callback.onFinish(task.name(), request);
                }
            }
        } catch(Throwable e) {
            // Any throw becomes error code 2000 with the throwable's message, and onFinish is
            // reported under the name "exception".
            ImageRequest.notifyError(request, 2000, e.getMessage(), e);
            RequestCallback callback = request.callback;
            if (callback != null) {
                callback.onFinish("exception", request);
            }
        }
    }
}
