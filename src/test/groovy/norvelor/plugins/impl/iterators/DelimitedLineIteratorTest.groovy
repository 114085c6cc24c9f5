/*
 * Checks how DelimitedLineIterator splits lines and when it closes its input, using a stream whose
 * close sets a flag.
 */
package norvelor.plugins.impl.iterators

import org.junit.Test

class DelimitedLineIteratorTest {

    /**
     * The stream from input sets this flag when it is closed. JUnit makes a new test instance for
     * each method, so every test starts with it false.
     */
    boolean closed

    InputStream input(String text) {
        new ByteArrayInputStream(text.bytes) {
            void close() { closed = true }
        }
    }

    @Test
    void splitsOnDelimiterParameterDroppingTrailingEmptiesElseOnWhitespace() {
        assert new DelimitedLineIterator().create(input('a,b,,\n'), [delimiter: ',']).toList() == [['a', 'b']]
        assert new DelimitedLineIterator().create(input('c  d\te\n'), null).toList() == [['c', 'd', 'e']]
    }

    @Test
    void fetchesAheadOnceThenClosesTheReaderAtTheEnd() {
        def rows = new DelimitedLineIterator().create(input('a b\nc d\n'), [:])
        // Calling hasNext twice must not skip a row; the first row is still what next returns.
        assert rows.hasNext() && rows.hasNext()
        assert rows.next() == ['a', 'b']
        assert !closed
        assert rows.next() == ['c', 'd']
        // Closing happens only once hasNext finds no further row, not when the last row is taken.
        assert !rows.hasNext() && closed
        try {
            rows.next()
            assert false
        } catch (NoSuchElementException expected) {
        }
    }
}
