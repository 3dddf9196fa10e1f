/*
 * AdHelper drops its stored action before calling run, so each runs once.
 */
package ads;

/**
 * An action that AdHelper runs once its ad step is over.
 */
public interface PendingAction {
    void run();
}
