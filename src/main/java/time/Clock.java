package time;

/**
 * A time source that backends are configured with.
 */
public interface Clock {
}
