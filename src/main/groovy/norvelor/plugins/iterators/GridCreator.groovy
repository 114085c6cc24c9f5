/*
 * Turns a Camel Exchange, optionally with configuration, into an iterator of lists.
 */
package norvelor.plugins.iterators

import org.apache.camel.Exchange

interface GridCreator {
    Iterator<List> create(Exchange exchange)
    Iterator<List> create(Exchange exchange, LinkedHashMap config)
}
