/*
 * Holds the driver home-page response: today's figures, profile, counters, feature switches, the
 * pending ride list and ad slots, filled as an HTTP response through BaseHttpResp. It implements
 * Parcelable so it can move between Android components. writeToParcel and the Parcel constructor
 * must keep the same field order, because Parcel values are read back by position, not by name.
 * Several int flags are tested against 1 by helpers such as isLoveTeam and isStarLevelSystem. The
 * nested StarTypeInfo is a separate Parcelable holding the star level and equity count.
 */
package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public class HomePageInfoResp extends BaseHttpResp implements Parcelable {

    public int today_online_mins;
    public String today_serve_num;
    /**
     * Defaults to "0.0" so a response that omits the field still has a value. The Parcel
     * constructor overwrites it with whatever was written, including null.
     */
    public String today_income = "0.0";//有两位小数
    public int certify_state;
    public String avatar_url;
    public String nick_name;
    public String score;
    public int todo_cnt;
    public int config_version;
    public int taxi_enable;
    public int gender;//性别（0未知，1男，2女）
    public String invite_desc;//邀请文案
    public int act_todo_cnt;//语音务 未完成订单数
    public int blacklist_state;//非零：黑名单状态
    public List<TaxiRideItemEntity> todo_list;
    public int action_point;
    public String service_score;//车主服务分
    public long effective_max_time;
    public int register_duration_time;//注册天数
    public int taxi_ride_num;//完成订单数
    public int commission_enable;//佣金是否展示的开关;1是，0否，默认0
    public String company_name;//所属公司
    @Deprecated
    public String greeting_message;
    public int system_dispatch_city_config;//系统单外放城市配置;1 支持，不配置默认不支持
    public int car_nums;//车主车辆数量（包含本车）
    public String car_no;//车牌号
    // 爱心车队
    public int is_love_team;
    @Deprecated
    public List<AdEntity> activity_bar;//活动栏  老的升级弹窗
    public List<AdEntity> new_activity_bar;//新的升级弹窗
    public int driverStarType;//司机星级类型 0未定制星级；1星级权益2.0即定制星级
    public List<ActivityEntity> activties;//活动列表

    public StarTypeInfo getStarTypeInfo() {
        return starTypeInfo;
    }

    public void setStarTypeInfo(StarTypeInfo starTypeInfo) {
        this.starTypeInfo = starTypeInfo;
    }

    /**
     * starTypeInfo is neither written by writeToParcel nor read by the Parcel constructor, so a
     * parcelled copy holds null here.
     */
    public StarTypeInfo starTypeInfo;//星级类型 driverStarType=1时有效
    /**
     * home_ad, slc_ad, side_ad and bottom_ad are not in the parcel, like the activity lists above,
     * and come back null on the receiving side.
     */
    public List<AdEntity> home_ad;
    public AdEntity slc_ad;
    public AdEntity side_ad;//侧边广告位
    public AdEntity bottom_ad;


    public HomePageInfoResp(Parcel in) {
        today_online_mins = in.readInt();
        today_serve_num = in.readString();
        today_income = in.readString();
        certify_state = in.readInt();
        avatar_url = in.readString();
        nick_name = in.readString();
        score = in.readString();
        todo_cnt = in.readInt();
        config_version = in.readInt();
        taxi_enable = in.readInt();
        gender = in.readInt();
        invite_desc = in.readString();
        act_todo_cnt = in.readInt();
        blacklist_state = in.readInt();
        todo_list = in.createTypedArrayList(TaxiRideItemEntity.CREATOR);
        action_point = in.readInt();
        service_score = in.readString();
        effective_max_time = in.readLong();
        register_duration_time = in.readInt();
        taxi_ride_num = in.readInt();
        commission_enable = in.readInt();
        company_name = in.readString();
        greeting_message = in.readString();
        system_dispatch_city_config = in.readInt();
        car_nums = in.readInt();
        car_no = in.readString();
        is_love_team = in.readInt();
        driverStarType = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances. newArray only
     * allocates an array of the given size, filled with nulls.
     */
    public static final Creator<HomePageInfoResp> CREATOR = new Creator<HomePageInfoResp>() {
        @Override
        public HomePageInfoResp createFromParcel(Parcel in) {
            return new HomePageInfoResp(in);
        }

        @Override
        public HomePageInfoResp[] newArray(int size) {
            return new HomePageInfoResp[size];
        }
    };

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getTaxi_ride_num() {
        return taxi_ride_num;
    }

    public void setTaxi_ride_num(int taxi_ride_num) {
        this.taxi_ride_num = taxi_ride_num;
    }

    public int getRegister_duration_time() {
        return register_duration_time;
    }

    public void setRegister_duration_time(int register_duration_time) {
        this.register_duration_time = register_duration_time;
    }

    public int getDriverStarType() {
        return driverStarType;
    }

    /**
     * 是否为全新的星级规则
     */
    public boolean isStarLevelSystem(){
        // Only the value 1 returns true. 0, or any other value the server sends, returns false.
        return driverStarType==1;
    }


    public void setDriverStarType(int driverStarType) {
        this.driverStarType = driverStarType;
    }

    public List<TaxiRideItemEntity> getTodo_list() {
        return todo_list;
    }

    public void setTodo_list(List<TaxiRideItemEntity> todo_list) {
        this.todo_list = todo_list;
    }

    public int getCarNums() {
        return car_nums;
    }

    public String getCarNo() {
        return car_no;
    }


    public boolean isLoveTeam() {
        // is_love_team is an int flag; 1 returns true and every other value returns false.
        return is_love_team==1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.today_online_mins);
        dest.writeString(this.today_serve_num);
        dest.writeString(this.today_income);
        dest.writeInt(this.certify_state);
        dest.writeString(this.avatar_url);
        dest.writeString(this.nick_name);
        dest.writeString(this.score);
        dest.writeInt(this.todo_cnt);
        dest.writeInt(this.config_version);
        dest.writeInt(this.taxi_enable);
        dest.writeInt(this.gender);
        dest.writeString(this.invite_desc);
        dest.writeInt(this.act_todo_cnt);
        dest.writeInt(this.blacklist_state);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel; a null list is written as a count of -1.
        dest.writeTypedList(this.todo_list);
        dest.writeInt(this.action_point);
        dest.writeString(this.service_score);
        dest.writeLong(this.effective_max_time);
        dest.writeInt(this.register_duration_time);
        dest.writeInt(this.taxi_ride_num);
        dest.writeInt(this.commission_enable);
        dest.writeString(this.company_name);
        dest.writeString(this.greeting_message);
        dest.writeInt(this.system_dispatch_city_config);
        dest.writeInt(this.car_nums);
        dest.writeString(this.car_no);
        dest.writeInt(this.is_love_team);
        dest.writeInt(this.driverStarType);
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    /**
     * Parcels two ints, always starNo first and then equityNum; its Parcel constructor reads them
     * back in that same order.
     */
    public static final class StarTypeInfo implements Parcelable {
        public int starNo;//1-5 整型，对应1-5星
        public int equityNum;//整型，司机当前星级拥有的“策略权益包”数量，从低星级到高星级，每个星级“策略权益包”数量是递增的

        public StarTypeInfo(Parcel in) {
            starNo = in.readInt();
            equityNum = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getStarNo() {
            return starNo;
        }

        public void setStarNo(int starNo) {
            this.starNo = starNo;
        }

        public int getEquityNum() {
            return equityNum;
        }

        public void setEquityNum(int equityNum) {
            this.equityNum = equityNum;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(starNo);
            parcel.writeInt(equityNum);
        }

        public static final Creator<StarTypeInfo> CREATOR = new Creator<StarTypeInfo>() {
            @Override
            public StarTypeInfo createFromParcel(Parcel in) {
                return new StarTypeInfo(in);
            }

            @Override
            public StarTypeInfo[] newArray(int size) {
                return new StarTypeInfo[size];
            }
        };
    }


}
