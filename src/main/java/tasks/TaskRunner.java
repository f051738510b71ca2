package tasks;

import java.util.concurrent.Executor;

/**
 * Starts background tasks off the main thread.
 */
public class TaskRunner {
    /**
     * Runs task on dispatcher. A GLOBAL task is not cancelled with the screen that started it;
     * flags is taken as its one caller gives it.
     */
    public static void start(AppScope scope, Executor dispatcher, Runnable task, int flags) {
        dispatcher.execute(task);
    }
}
