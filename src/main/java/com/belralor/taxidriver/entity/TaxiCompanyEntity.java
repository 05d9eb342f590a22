package com.belralor.taxidriver.entity;

import java.io.Serializable;

/**
 * One taxi company of the list answered for a city and district.
 */
public class TaxiCompanyEntity implements Serializable {
    public int id;
    public String name;
}
