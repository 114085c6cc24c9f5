/*
 * Turns an input stream into rows, one per line, each split into fields. doCreate builds a second
 * instance holding the line reader and split settings; its doNext yields rows, and close releases
 * the reader.
 */
package norvelor.plugins.impl.iterators

import norvelor.plugins.Plugin
import norvelor.plugins.iterators.FileIteratorCreator
import org.apache.commons.io.LineIterator

@Plugin(name = "delimitedLine", category = "grid")
class DelimitedLineIterator extends FileIteratorCreator {

    LineIterator lineIterator
    String delimiter
    int delimitTill = 0

    @Override
    Iterator<List> doCreate(InputStream inputStream) {
        def lineIterator = new LineIterator(new InputStreamReader(inputStream))
        if (parameters && parameters.containsKey("delimiter")) {
            // A "delimiter" parameter overrides any delimiter already set on this creator.
            this.delimiter = parameters.get("delimiter")
        }

        // The new instance owns the reader, so doNext and close must be called on it, not on this
        // creator.
        return new DelimitedLineIterator(lineIterator: lineIterator, delimiter: delimiter, delimitTill: delimitTill)
    }

    @Override
    void close() {
        lineIterator.close()
    }

    @Override
    List doNext() {
        if (lineIterator.hasNext()) {
            def line = lineIterator.nextLine()
            if (delimiter) {
                // The delimiter is a regular expression, and a limit of 0 drops trailing empty
                // fields, so "a,b,," split on "," gives [a, b].
                return line.split(delimiter, delimitTill)
            }

            // without a delimiter the line is split on whitespace
            return line.split()
        }

        // Null marks the end of the input.
        return null
    }
}
