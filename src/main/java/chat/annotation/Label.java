/*
 * Declares a repeatable postcondition for the Checker Framework. After the annotated method or
 * constructor returns normally, each Java expression listed in value has the NonNullQualifier
 * type. Overriding methods inherit the annotation, so they must keep this guarantee.
 */
package chat.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.InheritedAnnotation;
import org.checkerframework.framework.qual.PostconditionAnnotation;

@Documented
@Repeatable(Label.LabelContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@InheritedAnnotation
@PostconditionAnnotation(qualifier = NonNullQualifier.class)
public @interface Label {
    String[] value();

    // Container the compiler uses when Label is repeated; it carries the same inheritance and
    // postcondition meta-annotations.
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @InheritedAnnotation
    @PostconditionAnnotation(qualifier = NonNullQualifier.class)
    @interface LabelContainer {
        Label[] value();
    }
}
