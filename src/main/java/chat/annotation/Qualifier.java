/*
 * Declares a qualifier directly below Strict that carries a list of Java expressions.
 */
package chat.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.JavaExpression;
import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(Strict.class)
public @interface Qualifier {
    // The checker parses each string as a Java expression relative to where the annotation is
    // written.
    @JavaExpression
    String[] value();
}
