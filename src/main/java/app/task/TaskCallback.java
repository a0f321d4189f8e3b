/*
 * Single-method callback with no arguments or result, run through execute().
 */
package app.task;

public interface TaskCallback {

    void execute();
}
