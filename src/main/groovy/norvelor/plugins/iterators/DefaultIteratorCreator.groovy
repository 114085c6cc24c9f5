/*
 * Camel calls create with a message body and a parameters header; create keeps the map, then the
 * subclass's doCreate builds the iterator.
 */
package norvelor.plugins.iterators

import org.apache.camel.Body
import org.apache.camel.Header

abstract class DefaultIteratorCreator<T, U> extends DefaultIterator<U> implements IteratorCreator<T, U>{
    Map parameters

    @Override
    Iterator<U> create(@Body T body, @Header("NorvelorIteratorCreatorParameters") Map parameters) {
        // Stored before doCreate runs, so subclass code can read the parameters while building;
        // each call replaces the previous map.
        this.parameters = parameters
        return doCreate(body)
    }

    abstract Iterator<U> doCreate(T body)
}
