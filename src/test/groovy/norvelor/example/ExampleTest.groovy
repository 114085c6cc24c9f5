/*
 * Checks that Example.rows carries a stream and a delimiter parameter through Camel to a split
 * row.
 */
package norvelor.example

import org.junit.Test

class ExampleTest {

    @Test
    void camelHandsBodyAndParametersHeaderToCreate() {
        def rows = Example.rows('delimitedLine', new ByteArrayInputStream('a,b c\n'.bytes), [delimiter: ','])
        assert rows.toList() == [['a', 'b c']]
    }
}
