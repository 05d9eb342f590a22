/*
 * Runtime-visible annotation holding one required int value.
 */
package app.bridge.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)  
public @interface ArcSpec {
    public int value();
}
