/*
 * Checks how CsvIterator parses a stream when given null parameters and when given a delimiter or
 * commentStart map. A helper drains each iterator to a list.
 */
package norvelor.plugins.impl.iterators

import org.apache.commons.csv.CSVParser
import org.apache.commons.csv.CSVStrategy
import org.junit.Test

class CsvIteratorTest {

    List rows(String text, Map parameters) {
        new CsvIterator().create(new ByteArrayInputStream(text.bytes), parameters).toList()
    }

    @Test
    void defaultStrategyKeepsQuotedAndEscapedDelimiters() {
        assert rows('a,"c,d",e\\,f\n', null) == [['a', 'c,d', 'e,f']]
        // The plain default parser splits this text at the comma, unlike the first assertion.
        assert new CSVParser(new StringReader('e\\,f\n'), CSVStrategy.DEFAULT_STRATEGY).getLine() == ['e\\', 'f'] as String[]
    }

    @Test
    void parametersRebuildThePlainStrategy() {
        // With only a delimiter, the backslash stays literal and #x is an ordinary field; adding
        // commentStart drops that line.
        assert rows('a;b\\c\n#x\n', [delimiter: ';']) == [['a', 'b\\c'], ['#x']]
        assert rows('a;b\n#x\nc\n', [delimiter: ';', commentStart: '#']) == [['a', 'b'], ['c']]
    }
}
