/*
 * Declares a repeatable conditional postcondition for the Checker Framework. When an annotated
 * method or constructor returns the boolean given in result, each Java expression listed in
 * expression is treated as having the Qualifier type. That Qualifier's value element is filled
 * from map. Overriding methods inherit the annotation.
 */
package chat.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.ConditionalPostconditionAnnotation;
import org.checkerframework.framework.qual.JavaExpression;
import org.checkerframework.framework.qual.InheritedAnnotation;
import org.checkerframework.framework.qual.QualifierArgument;

/** 表达式注解。 */
@Documented
@Repeatable(Expression.ExpressionContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@ConditionalPostconditionAnnotation(qualifier = Qualifier.class)
@InheritedAnnotation
public @interface Expression {
    // QualifierArgument copies these Java expressions into the value element of the Qualifier that
    // the postcondition establishes.
    @JavaExpression
    @QualifierArgument("value")
    String[] map();

    /**
     * @return
     *   表达式为true或false的结果值。
     */
    boolean result();

    /**
     * @return
     *   表达式
     */
    String[] expression();

    // Container the compiler uses when Expression appears more than once on one method or
    // constructor; it repeats the same meta-annotations.
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @ConditionalPostconditionAnnotation(qualifier = Qualifier.class)
    @InheritedAnnotation
    @interface ExpressionContainer {
        Expression[] value();
    }
}
