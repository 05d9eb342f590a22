package app.util3;


/** The display helpers of {@link DensityUtils} under the name its callers use. */
public class ScreenUtils extends DensityUtils {
}
