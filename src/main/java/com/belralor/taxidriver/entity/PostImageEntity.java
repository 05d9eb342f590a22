package com.belralor.taxidriver.entity;

/** An uploaded image: its id and its full and thumbnail urls. */
public class PostImageEntity {
    public String image_id;
    public String url;
    public String thumb_url;
}
