/*
 * Checks, by reflection, this package's contract and qualifier annotations. Label and Expression
 * can repeat on one method, each contract names a Checker Framework qualifier through its
 * meta-annotation, and the qualifiers form SubtypeOf chains. By these SubtypeOf values,
 * NonNullQualifier sits under Nullable2, which sits under NullLiteral, and Bounds sits under
 * Qualifier, which sits under Strict.
 */
package chat.annotation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Method;

import org.checkerframework.framework.qual.ConditionalPostconditionAnnotation;
import org.checkerframework.framework.qual.InheritedAnnotation;
import org.checkerframework.framework.qual.MonotonicQualifier;
import org.checkerframework.framework.qual.PostconditionAnnotation;
import org.checkerframework.framework.qual.PreconditionAnnotation;
import org.checkerframework.framework.qual.SubtypeOf;
import org.junit.Test;

public class QualifierAnnotationsTest {

    static class Annotated {
        /**
         * Repeated annotations are stored in a container, and getAnnotationsByType unwraps them in
         * source order, so labels[1] holds b and expressions[1] is the second Expression.
         */
        @Label("a")
        @Label("b")
        @Identifier("c")
        @Expression(map = "m", result = true, expression = "k")
        @Expression(map = "n", result = false, expression = "j")
        void method() {
        }
    }

    @Test
    public void contractsRepeatOnAMethodAndNameTheirQualifiers() throws Exception {
        Method m = Annotated.class.getDeclaredMethod("method");
        Label[] labels = m.getAnnotationsByType(Label.class);
        assertEquals(2, labels.length);
        assertArrayEquals(new String[] {"b"}, labels[1].value());
        // Identifier appears once, and getAnnotationsByType still returns it as a one-element
        // array.
        assertEquals(1, m.getAnnotationsByType(Identifier.class).length);
        Expression[] expressions = m.getAnnotationsByType(Expression.class);
        assertEquals(false, expressions[1].result());
        assertArrayEquals(new String[] {"n"}, expressions[1].map());

        assertEquals(NonNullQualifier.class, Label.class.getAnnotation(PostconditionAnnotation.class).qualifier());
        // InheritedAnnotation makes Label's postcondition carry over to methods that override an
        // annotated one.
        assertNotNull(Label.class.getAnnotation(InheritedAnnotation.class));
        assertEquals(NonNullQualifier.class, Identifier.class.getAnnotation(PreconditionAnnotation.class).qualifier());
        assertEquals(Qualifier.class,
                Expression.class.getAnnotation(ConditionalPostconditionAnnotation.class).qualifier());
    }

    @Test
    public void theHierarchiesLinkUp() {
        // MonotonicQualifier on Nullable2 names NonNullQualifier as the qualifier that a Nullable2
        // value can only move to.
        assertEquals(NonNullQualifier.class, Nullable2.class.getAnnotation(MonotonicQualifier.class).value());
        assertArrayEquals(new Class<?>[] {NullLiteral.class}, Nullable2.class.getAnnotation(SubtypeOf.class).value());
        assertArrayEquals(new Class<?>[] {Nullable2.class},
                NonNullQualifier.class.getAnnotation(SubtypeOf.class).value());
        assertArrayEquals(new Class<?>[] {Qualifier.class}, Bounds.class.getAnnotation(SubtypeOf.class).value());
        assertArrayEquals(new Class<?>[] {Strict.class}, Qualifier.class.getAnnotation(SubtypeOf.class).value());
    }
}
