/*
 * Generic single-method test returning true or false for one value.
 */
package app.filter;

public interface Predicate<T> {
  boolean test(T t);
}
