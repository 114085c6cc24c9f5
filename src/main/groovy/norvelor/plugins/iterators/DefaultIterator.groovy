/*
 * An iterator over the rows that doNext yields, where null marks the end. hasNext fetches one row
 * ahead and keeps it until next takes it; close runs once when the end is reached.
 */
package norvelor.plugins.iterators

abstract class DefaultIterator<U> implements Iterator<U> {
    private U nextRow
    private boolean ended

    abstract U doNext()

    void close() {
    }

    @Override
    boolean hasNext() {
        if (nextRow == null && !ended) {
            nextRow = doNext()
            if (nextRow == null) {
                ended = true
                close()
            }
        }
        return nextRow != null
    }

    @Override
    U next() {
        if (!hasNext()) {
            throw new NoSuchElementException()
        }
        U row = nextRow
        nextRow = null
        return row
    }
}
