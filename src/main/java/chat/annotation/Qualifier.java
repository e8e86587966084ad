package chat.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.ExpressionArgument;
import qualifiers.Supertypes;

/**
 * Type-use qualifier whose listed supertype is Strict; it carries expression strings.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Supertypes(Strict.class)
public @interface Qualifier {
    @ExpressionArgument
    String[] value();
}
