/*
 * Marker class carrying the data binding build-info annotation for this package.
 */
package app.build;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {

}
