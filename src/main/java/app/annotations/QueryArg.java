/*
 * Parameter annotation kept at runtime with an optional value, empty by default, and an encoding
 * that defaults to "binary".
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface QueryArg {
    String value() default "";
    String encoding() default "binary";
}
