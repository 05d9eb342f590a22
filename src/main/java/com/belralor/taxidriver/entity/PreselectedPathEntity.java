package com.belralor.taxidriver.entity;

/** The route the passenger preselected, as the server's encoded path. */
public class PreselectedPathEntity {
    public String path;
}
