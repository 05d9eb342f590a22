package app.config.store;

import com.evterix.config.proto.ConfigProto;

/**
 * Holds one ConfigProto; each save replaces what a later get returns.
 */
public interface ConfigStore {

    /**
     * save the new configuration
     */
    boolean save(ConfigProto config);

    /**
     * clean up stored data
     */
    void delete();

    /**
     * get the stored configuration
     */
    ConfigProto get();
}
