/*
 * Keeps the driver verification form values in SpManager storage. Each setter writes its field and
 * the stored value under one of the key constants. Each getter reloads the stored value into its
 * field before returning it. Storage is therefore the source of truth, and the fields only hold
 * the last value read or written. Callers reach the shared instance through getInstance.
 */
package com.belralor.taxidriver.verify.manager;

import com.belralor.business.dp.SpManager;

public class DriverVerifyManager {

    /**
     * Returns the instance created when the nested holder class is first initialized. The JVM runs
     * that class initialization only once, even with concurrent callers.
     */
    public static DriverVerifyManager getInstance() {
        return DriverVerifyManager.Singleton.INSTANCE;
    }

    /**
     * Holder whose static initialization creates the shared instance, so creation waits until
     * getInstance first touches it.
     */
    public static final class Singleton {
        public static final DriverVerifyManager INSTANCE = new DriverVerifyManager();
    }

    /**
     * Storage keys, one per value, each with a getter and setter pair below. Renaming a key stops
     * its getter from finding values saved under the old key.
     */
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String GENDER = "gender";
    public static final String ID_CARD_NO = "id_card_no";
    public static final String LICENSE_IMG = "license_img";
    public static final String GET_LICENSE_DATE = "get_license_date";
    public static final String CAR_LICENSE_IMG = "car_license_img";
    public static final String CAR_PHOTO = "car_photo";
    public static final String DRIVER_PERMIT_IMG = "driver_permit_img";
    public static final String DRIVER_PERMIT_NO = "driver_permit_no";
    public static final String COMPANY_ID = "company_id";
    public static final String COMPANY_NAME = "company_name";
    public static final String CAR_DISTRICT_ID = "car_district_id";
    public static final String CITY_ID = "city_id";
    public static final String CAR_DISTRICT_NAME = "car_district_name";
    public static final String CAR_NO = "car_no";
    public static final String CAR_REG_DATE = "car_reg_date";
    public static final String CAR_OWNER = "car_owner";


    /**
     * Cache fields. Every getter overwrites its field from storage, so a value written to storage
     * by other code is seen on the next get.
     */
    private String first_name;
    private String last_name;
    /**
     * Stored as an int, and -1 is the default passed to the store for a missing value.
     */
    private int gender;

    private String id_card_no;
    private String license_img;
    private String get_license_date;

    private String car_license_img;
    private String car_photo;

    private String driver_permit_img;

    private int car_district_id;
    private int company_id;

    private String company_name;
    private String car_district_name;
    private String car_no;
    private String car_reg_date;
    private String car_owner;
    private int city_id;
    private String driver_permit_no;

    public String getFirst_name() {
        // Reads storage on every call rather than trusting the field. The empty string is the
        // default passed for a missing value, so an unset name is not null.
        this.first_name = SpManager.getInstance().getUserString(FIRST_NAME, "");
        return first_name;
    }

    /**
     * Field and storage are updated together, so the next getter returns this value.
     */
    public void setFirst_name(String first_name) {
        this.first_name = first_name;
        SpManager.getInstance().setUserString(FIRST_NAME, first_name);
    }

    public String getLast_name() {
        this.last_name = SpManager.getInstance().getUserString(LAST_NAME, "");
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
        SpManager.getInstance().setUserString(LAST_NAME, last_name);
    }

    /**
     * The int read from storage is boxed to Integer. A caller that uses the result as a list index
     * must handle the -1 default first.
     */
    public Integer getGender() {
        this.gender = SpManager.getInstance().getUserInt(GENDER, -1);

        return gender;
    }

    /**
     * The Integer is unboxed for the int field and for setUserInt, so passing null throws
     * NullPointerException.
     */
    public void setGender(Integer gender) {
        this.gender = gender;
        SpManager.getInstance().setUserInt(GENDER, gender);
    }

    public String getId_card_no() {
        id_card_no = SpManager.getInstance().getUserString(ID_CARD_NO, "");
        return id_card_no;
    }

    public void setId_card_no(String id_card_no) {
        this.id_card_no = id_card_no;
        SpManager.getInstance().setUserString(ID_CARD_NO, id_card_no);
    }

    /**
     * The date is kept as a plain string, and no format is checked on read or write.
     */
    public String getGet_license_date() {
        this.get_license_date = SpManager.getInstance().getUserString(GET_LICENSE_DATE, "");
        return get_license_date;
    }

    public void setGet_license_date(String get_license_date) {
        this.get_license_date = get_license_date;
        SpManager.getInstance().setUserString(GET_LICENSE_DATE, get_license_date);
    }

    public String getCar_no() {
        car_no = SpManager.getInstance().getUserString(CAR_NO, "");
        return car_no;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
        SpManager.getInstance().setUserString(CAR_NO, car_no);
    }

    public String getCar_reg_date() {
        car_reg_date = SpManager.getInstance().getUserString(CAR_REG_DATE, "");
        return car_reg_date;
    }

    public void setCar_reg_date(String car_reg_date) {
        this.car_reg_date = car_reg_date;
        SpManager.getInstance().setUserString(CAR_REG_DATE, car_reg_date);
    }

    public String getCar_owner() {
        car_owner = SpManager.getInstance().getUserString(CAR_OWNER, "");
        return car_owner;
    }

    public void setCar_owner(String car_owner) {
        this.car_owner = car_owner;
        SpManager.getInstance().setUserString(CAR_OWNER, car_owner);
    }

    public String getDriver_permit_no() {
        driver_permit_no = SpManager.getInstance().getUserString(DRIVER_PERMIT_NO, "");
        return driver_permit_no;
    }

    public void setDriver_permit_no(String driver_permit_no) {
        this.driver_permit_no = driver_permit_no;
        SpManager.getInstance().setUserString(DRIVER_PERMIT_NO, driver_permit_no);
    }

    /**
     * The district name and the district ID live under separate keys. setCar_district_name and
     * setCar_district_id must both be called to keep them in step.
     */
    public String getCar_district_name() {
        this.car_district_name = SpManager.getInstance().getUserString(CAR_DISTRICT_NAME, "");
        return car_district_name;
    }

    public void setCar_district_name(String car_district_name) {
        this.car_district_name = car_district_name;
        SpManager.getInstance().setUserString(CAR_DISTRICT_NAME, car_district_name);
    }

    /**
     * Like the district, the company name and company_id are stored independently, so updating one
     * leaves the other as it was.
     */
    public String getCompany_name() {
        company_name = SpManager.getInstance().getUserString(COMPANY_NAME, "");
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
        SpManager.getInstance().setUserString(COMPANY_NAME, company_name);
    }

    /**
     * Returns whatever string setLicense_img stored, with no check that it is a URL or path.
     */
    public String getLicense_img() {
        license_img = SpManager.getInstance().getUserString(LICENSE_IMG, "");
        return license_img;
    }

    public void setLicense_img(String license_img) {
        this.license_img = license_img;
        SpManager.getInstance().setUserString(LICENSE_IMG, license_img);
    }

    public String getCar_license_img() {
        car_license_img = SpManager.getInstance().getUserString(CAR_LICENSE_IMG, "");
        return car_license_img;
    }

    public void setCar_license_img(String car_license_img) {
        this.car_license_img = car_license_img;
        SpManager.getInstance().setUserString(CAR_LICENSE_IMG, car_license_img);
    }

    public String getCar_photo() {
        car_photo = SpManager.getInstance().getUserString(CAR_PHOTO, "");
        return car_photo;
    }

    public void setCar_photo(String car_photo) {
        this.car_photo = car_photo;
        SpManager.getInstance().setUserString(CAR_PHOTO, car_photo);
    }

    public String getDriver_permit_img() {
        driver_permit_img = SpManager.getInstance().getUserString(DRIVER_PERMIT_IMG, "");
        return driver_permit_img;
    }

    public void setDriver_permit_img(String driver_permit_img) {
        this.driver_permit_img = driver_permit_img;
        SpManager.getInstance().setUserString(DRIVER_PERMIT_IMG, driver_permit_img);
    }

    /**
     * 0 is the default for a missing ID, here and in getCompany_id and getCity_id.
     */
    public int getCar_district_id() {
        car_district_id = SpManager.getInstance().getUserInt(CAR_DISTRICT_ID, 0);
        return car_district_id;
    }

    public void setCar_district_id(int car_district_id) {
        this.car_district_id = car_district_id;
        SpManager.getInstance().setUserInt(CAR_DISTRICT_ID, car_district_id);
    }

    public int getCompany_id() {
        company_id = SpManager.getInstance().getUserInt(COMPANY_ID, 0);
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
        SpManager.getInstance().setUserInt(COMPANY_ID, company_id);
    }

    public int getCity_id() {
        city_id = SpManager.getInstance().getUserInt(CITY_ID, 0);
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
        SpManager.getInstance().setUserInt(CITY_ID, city_id);
    }
}
