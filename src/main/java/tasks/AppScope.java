package tasks;

/**
 * How long a task that TaskRunner starts may live: GLOBAL tasks are tied to no screen.
 */
public enum AppScope {
    GLOBAL
}
