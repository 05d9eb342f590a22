package com.belralor.library.msg;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an {@link OnMsgCallback} field that {@link MsgHelper} registers for the given message codes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface OnMsg {
    int[] msgs();

    boolean runOnUI() default false;
}
