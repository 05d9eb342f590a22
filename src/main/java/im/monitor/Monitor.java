/*
 * Contract for startable, stoppable components that report a name and a Quality.
 */
package im.monitor;

import com.evterix.imlib.monitor.Quality;

public interface Monitor{
    void start();
    void stop();
    String getName();
    Quality getQuality();
}
