/*
 * Marks annotation types with a list of byte constants, empty by default; it is kept only in
 * source, so it has no effect at runtime.
 */
package com.belralor.library.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ByteDef {
    byte[] value() default {};
}
