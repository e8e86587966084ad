/*
 * Declares a qualifier below NullLiteral that is the monotonic form of NonNullQualifier: a field
 * with it may only be assigned values of that type.
 */
package chat.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.MonotonicQualifier;
import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE_USE)
@SubtypeOf(NullLiteral.class)
@MonotonicQualifier(NonNullQualifier.class)
public @interface Nullable2 {
}
