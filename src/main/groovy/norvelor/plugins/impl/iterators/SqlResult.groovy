/*
 * Wraps a LinkedHashMap, exposing its entries as dynamic properties looked up by key, and its
 * values, in the map's insertion order, through a list built once and then reused.
 */
package norvelor.plugins.impl.iterators

class SqlResult implements List{
    /**
     * Holds the wrapped entries and must be set before getValues or any property lookup, since
     * both read it directly.
     */
    LinkedHashMap map
    List values

    // lazily caches the map's values as a list
    List getValues() {
        // An empty cached list is false under Groovy truth, so an empty map is rebuilt into a new
        // list on every call; once filled, the list no longer follows later changes to the map.
        if(values) return values
        values = map.values() as List
        return values
    }

    // properties are resolved against the keys of the result map
    def getProperty(String property) {
        // Checking the key rather than the value means a key mapped to null returns null instead
        // of throwing.
        if(map.containsKey(property)) {
            return map[property]
        }
        else {
            throw new MissingPropertyException(property, SqlResult)
        }
    }
    int size() {
        return getValues().size()
    }

    boolean isEmpty() {
        return getValues().isEmpty()
    }

    boolean contains(def o) {
        return getValues().contains(o)
    }

    Iterator iterator() {
        return getValues().iterator()
    }

    Object[] toArray() {
        return getValues().toArray()
    }

    Object[] toArray(Object... a) {
        return getValues().toArray(a)
    }

    boolean add(def e) {
        return false
    }

    boolean remove(def o) {
        return false
    }

    boolean containsAll(Collection c) {
        return getValues().containsAll(c)
    }

    boolean addAll(Collection c) {
        return false
    }

    boolean addAll(int index, Collection c) {
        return false
    }

    boolean removeAll(Collection c) {
        return false
    }

    boolean retainAll(Collection c) {
        return false
    }

    void clear() {

    }

    def get(int index) {
        return getValues().get(index)
    }

    def set(int index, def element) {
        return null
    }

    void add(int index, def element) {

    }

    def remove(int index) {
        return null
    }

    int indexOf(def o) {
        return getValues().indexOf(o)
    }

    int lastIndexOf(def o) {
        return getValues().lastIndexOf(o)
    }

    ListIterator listIterator() {
        return getValues().listIterator()
    }

    ListIterator listIterator(int index) {
        return getValues().listIterator(index)
    }

    List subList(int fromIndex, int toIndex) {
        return getValues().subList(fromIndex, toIndex)
    }
}
