package chat.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.DefaultLocations;
import qualifiers.ForLiterals;
import qualifiers.HierarchyDefault;
import qualifiers.Invisible;
import qualifiers.Supertypes;

import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Hierarchy default and invisible. Defaults apply to Void only at lower bounds, and its supertype
 * list is empty.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ForLiterals(LiteralKind.NULL)
@Supertypes({})
@DefaultLocations(types = Void.class, value = TypeUseLocation.LOWER_BOUND)
@HierarchyDefault
@Invisible
public @interface Strict {
}
