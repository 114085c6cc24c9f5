/*
 * Builds an in-memory H2 table and checks that SqlIterator yields one map per result row, keyed by
 * column name.
 */
package norvelor.plugins.impl.iterators

import java.sql.DriverManager

import org.junit.Test

class SqlIteratorTest {

    @Test
    void rowsComeBackAsMapsKeyedByColumnName() {
        def statement = DriverManager.getConnection('jdbc:h2:mem:').createStatement()
        statement.execute("CREATE TABLE T(ID INT, NAME VARCHAR(9)); INSERT INTO T VALUES (1, 'one'), (2, 'two')")
        def rows = new SqlIterator().create(statement.executeQuery('SELECT * FROM T ORDER BY ID'), null).toList()
        assert rows == [[ID: 1, NAME: 'one'], [ID: 2, NAME: 'two']]
        // The keys follow the order of the selected columns.
        assert rows[0].keySet() as List == ['ID', 'NAME']
        // An empty result gives no rows at all.
        assert !new SqlIterator().create(statement.executeQuery('SELECT * FROM T WHERE ID > 2'), null).hasNext()
    }
}
