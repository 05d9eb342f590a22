/*
 * Maps coordinates inside a fixed longitude/latitude box onto a grid of hexagons of the given
 * radius, identified by integer block ids. init must fill the step sizes and grid counts before
 * any id is computed; both constructors run it. A block id encodes column x and row y as x*lat_num
 * + y, and getBorderByBlockid decodes it back to six corners. lookup_block_index goes the other
 * way: it estimates the row and column from the offsets, then confirms a few candidate blocks with
 * the ray-casting test.
 */
package com.belralor.taxidriver.entity.thermochart;

public class ThermoDistrict {

    public final double min_longitude = 73.497551; // 最小经度
    public final double max_longitude = 135.103684; //最大经度
    public final double min_latitude = 3.593695; // 最小纬度
    public final double max_latitude = 53.568958; // 最大纬度
    /**
     * Measured in degrees; it sets both the row spacing and, through sqrt(3), the column spacing.
     */
    public double radius = 0.0124;  //六边形半径


    public double x_step; // x轴相邻网格中心经度差
    public double y_step; // y轴相邻网格中心纬度差
    public int lat_num; //网格数（竖线）
    public int lon_num; //网格数（横线）

    public ThermoDistrict(){
         init();
    }

    public ThermoDistrict(double radius){
        this.radius = radius;
        init();
    }

    /**
     * 判断热力点 HexagonPoint 是否在六边形内
     **/
    public static boolean HexagonPointInPolygon(HexagonPoint pt, HexagonPoint pts[])
    {
        int N = pts.length;
        boolean in_poly = false;
        int cureent = 0;
        int pointnext = 0;
        for(; cureent < N; cureent ++) {
            //point[current]和point[pointnext]为线段的2个点，pt为射线的y坐标
            //保证起点和终点不相等
            if (pts[cureent].lat == pts[(pointnext = (cureent+1)%N)].lat)
                continue;
            //保证射线过线段起点和终点之间的点
            if (pt.lat < Math.min(pts[cureent].lat, pts[pointnext].lat))
                continue;
            // The half-open range counts a vertex shared by two edges only once.
            if (pt.lat >= Math.max(pts[cureent].lat, pts[pointnext].lat))
                continue;
            //求取线段和射线交点的x坐标
            double dx = (float)(pt.lat - pts[cureent].lat) *
                    (float)(pts[pointnext].lon - pts[cureent].lon) / (float)(pts[pointnext].lat - pts[cureent].lat) +
                    pts[cureent].lon;
            // The ray runs toward larger longitudes, so each crossing on that side flips the
            // inside state; an odd count means inside.
            if (dx > pt.lon )//如果交点在热力点右侧则交点数+1
            {
                in_poly = ! in_poly;
            }
        }
        return in_poly;
    }

    /**
     * 根据网格的 x、y 索引 获取网格六边形的几何位置
     * */
    private Hexagon _getBorderByXY_(int x,int y){
        double start_lat = this.min_latitude;
        // Hexagon bottoms stand 1.5 radius apart, but each hexagon is 2 radius tall, so
        // neighbouring rows overlap.
        double center_lat=start_lat +y*1.5*radius; //纵坐标，每隔1.5半径
        // Odd rows shift half a column east so the hexagons interlock.
        double center_lon = (y%2 == 0)?min_longitude+x*x_step: min_longitude+(x+0.5)*x_step; //横坐标, 根据纵坐标的 奇偶性来判断 起始经度原点是否偏移
        return _getBorder_(center_lon,center_lat);
    }

    /** 根据起始经纬度求出六边形的六个几何坐标 */
    private Hexagon _getBorder_(double lon,double lat){
        return new Hexagon(
                new HexagonPoint(lon+x_step/2, lat), //中下
                new HexagonPoint(lon, lat+radius/2), //左下
                new HexagonPoint(lon, lat+radius*1.5), //左上
                new HexagonPoint(lon+x_step/2, lat+radius*2), //中上
                new HexagonPoint(lon+x_step, lat+radius*1.5), //右上
                new HexagonPoint(lon+x_step, lat+radius/2));//右下

    }

    /** 初始化需要使用的配置信息 */
    private void init(){
        // With radius 0.0124, sqrt(3)*0.0124 = 0.0214774 is rounded to 0.021477.
        this.x_step = new Double(String.format(java.util.Locale.ROOT, "%.6f",Math.sqrt(3) * radius)) ;
        this.y_step = this.radius * 1.5 ;
        // With the default radius, 61.606133/0.021477 ≈ 2868.5 rounds up to 2869 columns, and
        // 49.975263/0.0186 ≈ 2686.8 gives 2687 rows.
        this.lon_num = (int) Math.ceil((max_longitude - min_longitude) / this.x_step);
        this.lat_num = (int) Math.ceil((max_latitude - min_latitude) / this.y_step);
    }

    /**
     * 根据六边形网格地址找到对应几何六边形边界
     * */
    public Hexagon getBorderByBlockid(int block_id) {
        // Column-major decoding: with lat_num 2687, id 5376 gives x = 2 and y = 2.
        int x = block_id / lat_num;
        int y = block_id % lat_num;
        return this._getBorderByXY_(x, y);
    }


    /**
     * 根据六边形网格地址找到对应几何六边形经纬度中心点
     * */
    public HexagonPoint getCenterposByBlockid(int block_id) {
        return getBorderByBlockid(block_id).getCenterPos();
    }

    /**
     * 根据热力点 坐标 lon(经度)和 lat(纬度)计算出 所属六边形区块的索引，小于0 超预设区域
     *
     */
    public int lookup_block_index(HexagonPoint hp) {

        if (hp.lon < this.min_longitude ||  hp.lon > this.max_longitude ||  hp.lat < this.min_latitude ||  hp.lat > this.max_latitude)
            return -1;

        // 求 y 索引
        int y =  (int)((hp.lat - this.min_latitude) / (this.radius * 1.5));
        //求 x 索引，y 为奇数时需要减去半个步长
        int x = (y % 2 == 0) ? (int)((hp.lon - this.min_longitude) / this.x_step) : (int)(((hp.lon - this.min_longitude) / this.x_step) - 0.5);

        // 候选区块：当前网格及下一行相邻的网格
        int[] _blockarr = new int[4];
        // Candidates: the estimated block, then the row below at the same column and at each side
        // column.
        _blockarr[0] =x * this.lat_num +y;
        _blockarr[1] =x * this.lat_num +y - 1;
        _blockarr[2] =(x-1) * this.lat_num +y - 1;
        _blockarr[3] =(x+1) * this.lat_num +y - 1;
        for(int i=0;i < 4;i++){
            int id = _blockarr[i];
            // Ids outside 0 to lon_num*lat_num-1 are skipped, not tested.
            if(id < 0 || id >= this.lon_num * this.lat_num){continue;}
            Hexagon b = getBorderByBlockid(id);
            boolean flag = HexagonPointInPolygon(hp,new HexagonPoint[]{b.down_point,b.left_down,b.left_top,b.top_point,b.right_top,b.right_down});
            if(flag) {
                return id;
            }
        }
        // -1 is also returned when no candidate contains the point.
        return -1;
    }

}
