/*
 * Declares a polymorphic qualifier for the hierarchy whose top is NullLiteral, tying the
 * qualifiers of a method's parameters and return to what the caller passes.
 */
package chat.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PolymorphicQualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@PolymorphicQualifier(NullLiteral.class)
public @interface Flagged {
}
