package chat.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.Monotonic;
import qualifiers.Supertypes;

/**
 * Targets TYPE_USE only, unlike its siblings, so it cannot be placed on type parameters.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE_USE)
@Supertypes(NullLiteral.class)
@Monotonic(NonNullQualifier.class)
public @interface Nullable2 {
}
