/*
 * Single-method source of untyped values; callers cast what get returns.
 */
package factory;

public interface Supplier {
    Object get();
}
