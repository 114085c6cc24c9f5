/*
 * Does the host's part: binds the grid plugins in a Camel context under their @Plugin names, sends
 * a body with the parameters header through a route to the named plugin's create, and prints rows.
 *
 *   csv FILE [key=value ...] | delimitedLine FILE [key=value ...] | sql SCRIPT QUERY
 */
package norvelor.example

import java.sql.DriverManager

import norvelor.plugins.Plugin
import norvelor.plugins.impl.iterators.CsvIterator
import norvelor.plugins.impl.iterators.DelimitedLineIterator
import norvelor.plugins.impl.iterators.SqlIterator
import org.apache.camel.builder.RouteBuilder
import org.apache.camel.impl.DefaultCamelContext

class Example {

    static Iterator rows(String plugin, Object body, Map parameters) {
        def context = new DefaultCamelContext()
        [CsvIterator, DelimitedLineIterator, SqlIterator].each {
            context.registry.bind(it.getAnnotation(Plugin).name(), it.getDeclaredConstructor().newInstance())
        }
        context.addRoutes(new RouteBuilder() {
            void configure() {
                from('direct:grid').toD('bean:${header.plugin}?method=create')
            }
        })
        context.start()
        try {
            return context.createProducerTemplate().requestBodyAndHeaders('direct:grid', body,
                    [plugin: plugin, NorvelorIteratorCreatorParameters: parameters]) as Iterator
        } finally {
            context.stop()
        }
    }

    static void main(String[] args) {
        def body
        Map parameters = [:]
        if (args[0] == 'sql') {
            def connection = DriverManager.getConnection('jdbc:h2:mem:')
            connection.createStatement().execute(new File(args[1]).text)
            body = connection.createStatement().executeQuery(args[2])
        } else {
            body = new FileInputStream(args[1])
            args.drop(2).each { def (key, value) = it.split('=', 2); parameters[key] = value }
        }
        rows(args[0], body, parameters).each { println it }
    }
}
