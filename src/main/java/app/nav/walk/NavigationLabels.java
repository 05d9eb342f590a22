/*
 * Holds fixed Simplified Chinese labels for navigation text as string constants, each named by its
 * English meaning. They cover distance units, walking and transit steps, place roles and step
 * buttons.
 */
package app.nav.walk;

public class NavigationLabels {

    /**
     * As compile-time constants these literals are inlined into the classes that use them, so
     * editing one requires recompiling those classes.
     */
    public final static String KILOMETER = "公里";

    public final static String METER = "米";

    public final static String WALK = "步行";

    public final static String HEAD_TO = "去往";

    public final static String STATION = "车站";

    public final static String DESTINATION = "目的地";

    public final static String DEPARTURE = "出发地";

    public final static String ABOUT = "大约";

    public final static String DIRECTION = "方向";

    public final static String BOARD = "上车";

    public final static String ALIGHT = "下车";

    public final static String STOP = "站";

    public final static String INTERSECTION = "交叉路口";

    public final static String CATEGORY = "类别";

    public final static String ADDRESS = "地址";

    public final static String PREVIOUS_STEP = "上一步";

    public final static String NEXT_STEP = "下一步";

    public final static String BUS = "公交";

    public final static String RIDE = "乘车";

    public final static String ARRIVE = "到达";

}
