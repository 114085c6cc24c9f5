/*
 * A creator whose body is an InputStream and whose rows are lists of fields.
 */
package norvelor.plugins.iterators

abstract class FileIteratorCreator extends DefaultIteratorCreator<InputStream, List> {
}
