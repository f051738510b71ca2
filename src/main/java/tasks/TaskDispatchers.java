package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where TaskRunner runs tasks: IO is one background thread for file work.
 */
public class TaskDispatchers {
    public static final ExecutorService IO = Executors.newSingleThreadExecutor();
}
