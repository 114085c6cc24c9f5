package norvelor.plugins

import java.lang.annotation.ElementType
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import java.lang.annotation.Target

/*
 * Marks a plugin class with its category (for instance "grid") and the name it is bound under.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@interface Plugin {
    String category()
    String name()
}
