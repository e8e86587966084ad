/*
 * Declares a repeatable precondition for the Checker Framework. Before any call to the annotated
 * method or constructor, each Java expression listed in value must already have the
 * NonNullQualifier type, and the checker reports call sites where this cannot be shown.
 */
package chat.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PreconditionAnnotation;

@Documented
@Repeatable(Identifier.IdentifierContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@PreconditionAnnotation(qualifier = NonNullQualifier.class)
public @interface Identifier {
    String[] value();

    // Container the compiler uses when Identifier appears more than once on one method or
    // constructor.
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @PreconditionAnnotation(qualifier = NonNullQualifier.class)
    @interface IdentifierContainer {
        Identifier[] value();
    }
}
