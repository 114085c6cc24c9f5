/*
 * Wraps a JDBC ResultSet as an iterator of row maps: doCreate builds a fresh instance holding the
 * result set, and each doNext call advances its cursor one row.
 */
package norvelor.plugins.impl.iterators

import java.sql.ResultSet

import norvelor.plugins.Plugin
import norvelor.plugins.iterators.DefaultIteratorCreator

@Plugin(name = 'sql', category = 'grid')
class SqlIterator extends DefaultIteratorCreator<ResultSet, Map> {

    ResultSet resultSet

    @Override
    Iterator<Map> doCreate(ResultSet resultSet) {
        return new SqlIterator(resultSet: resultSet)
    }

    @Override
    Map doNext() {
        if (resultSet.next()) {
            // Groovy's toRowResult turns the current row into a map keyed by column name.
            return resultSet.toRowResult()
        }

        // Reached once next() finds no further row, so exhaustion yields null.
        return null
    }
}
