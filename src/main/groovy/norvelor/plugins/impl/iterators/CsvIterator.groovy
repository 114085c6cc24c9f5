package norvelor.plugins.impl.iterators

import norvelor.plugins.Plugin
import norvelor.plugins.iterators.FileIteratorCreator
import org.apache.commons.csv.CSVParser
import org.apache.commons.csv.CSVStrategy

/**
 * Converts a CSV into an iterator.  Can only handle comma separated files at the moment <p>
  *
 * The parameters map will be passed to the CSVStrategy (apache commons).  For example you can optionally set parameters like CSVStrategy.COMMENTS_DISABLED
  *
 */
@Plugin(category = "grid", name = "csv")
class CsvIterator extends FileIteratorCreator{

    CSVParser csvParser

    @Override
    Iterator<List> doCreate(InputStream inputStream) {

        def reader = new InputStreamReader(inputStream)

        def csvStrategy = CSVStrategy.DEFAULT_STRATEGY.clone()
        csvStrategy.setEscape('\\' as char)
        // Groovy truth skips this for null or empty parameters; otherwise the strategy is rebuilt
        // as a plain comma strategy with the map set on it, so the backslash escape above is not kept.
        if(getParameters()) {
            csvStrategy = new CSVStrategy(',' as char, '"' as char, CSVStrategy.COMMENTS_DISABLED)
            getParameters().each { key, value -> csvStrategy[key] = value }
        }

        def csvParser = new CSVParser(reader, csvStrategy)
        // Each call returns a fresh iterator whose parser is read by doNext.
        return new CsvIterator(csvParser: csvParser)
    }

    List doNext() {
        // getLine yields one record's fields, or null once input is exhausted.
        def next = csvParser.getLine()
        return next == null ? null : Arrays.asList(next)
    }
}
