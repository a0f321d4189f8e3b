package app.event;

import java.util.LinkedList;

/**
 * Holder class that groups a list of pending events and a list of strings.
 */
public class TaskQueues {
    /**
     * Ordered queue of pending events.
     */
    public final LinkedList<BaseEvent> pending;

    /**
     * Ordered list of names.
     */
    public final LinkedList<String> names;

    /**
     * Both lists start empty and are final, so only their contents change, never the lists
     * themselves.
     */
    public TaskQueues() {
        this.pending = new LinkedList<>();
        this.names = new LinkedList<>();
    }
}
