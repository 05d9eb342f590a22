/*
 * Declares conversions from raw JSON text into each typed config section: dynamic config, text,
 * image, url, harley and the common entity. DynamicConfig uses one implementation for every stored
 * or merged section.
 */
package app.config.dynamic;

import com.belralor.config.entity.ConfigDynamicConfig;
import com.belralor.config.entity.ConfigDynamicHarley;
import com.belralor.config.entity.ConfigDynamicImage;
import com.belralor.config.entity.ConfigDynamicText;
import com.belralor.config.entity.ConfigDynamicUrl;
import com.belralor.library.entity.CommonConfigEntity;

public interface ConfigParser {
    ConfigDynamicText parseText(String text);

    ConfigDynamicImage parseImage(String image);

    ConfigDynamicConfig parseConfig(String config);

    ConfigDynamicHarley parseHarley(String harley);

    ConfigDynamicUrl parseUrl(String url);

    /**
     * The argument holds the common section's JSON text.
     */
    CommonConfigEntity parseCommon(String o);
}
