/*
 * Untyped value source; LazyProvider both implements and wraps it.
 */
package provider;

public interface Provider {
    Object get();
}
