package app.message;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * -----------------------------------------------------
 * Use this annotation to mark subscriber
 * <pre>
 * -----------------------------------------------------
 * Example: How to subscribe a msg
 * 1. declare a subscriber field like this:
 *
 *     <code>
 *      <pre>
 *      &#64;Subscribe(msgs = {MSG_TYPE_FIRST,MSG_TYPE_SECOND})
 *      private MessageListener listener = new MessageListener() {
 *          &#64;Override public void onMessage(Message2 msg) {
 *              // Do some dispatch
 *          }
 *      };
 *      </pre>
 *      </code>
 *
 * 2. Then, Call MessageBus.getInstance().register(this) in your class, for instance, Fragment.onCreate
 *
 * 3. When done, Call MessageBus.getInstance().unregister(this) to avoid memory leak
 * -----------------------------------------------------
 * </pre>
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {

    /** Msg Types to subscribe */
    int[] msgs();

    /** Flag whether run on UI thread */
    boolean runOnUI() default true;

}
