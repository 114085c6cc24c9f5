/*
 * Turns a message body, with optional parameters, into an iterator of rows.
 */
package norvelor.plugins.iterators

interface IteratorCreator<T, U> {
    Iterator<U> create(T body, Map parameters)
}
