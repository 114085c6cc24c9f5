/*
 * Checks that a SqlResult built from a map reads columns as properties, rejects unknown ones, and
 * acts as a list of its values in map order.
 */
package norvelor.plugins.impl.iterators

import org.junit.Test

class SqlResultTest {

    @Test
    void readsPropertiesByColumnAndValuesAsAList() {
        def row = new SqlResult(map: [ID: 1, NAME: 'x'])
        assert row.NAME == 'x'
        try {
            row.OTHER
            assert false
        } catch (MissingPropertyException expected) {
        }
        assert row.size() == 2 && row[1] == 'x' && row.indexOf('x') == 1 && row.contains(1)
        assert row.collect { it } == [1, 'x'] && row.subList(0, 1) == [1]
    }
}
