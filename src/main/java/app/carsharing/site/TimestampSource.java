/*
 * Supplies a long timestamp on request; the unit and the clock are left to each implementation.
 */
package app.carsharing.site;

public interface TimestampSource {
   
   /**
    * 获取时间戳
    */
   long getTimestamp();
}
