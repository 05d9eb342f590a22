package com.belralor.taxidriver.entity;

import java.util.List;

/** A review of a ride: its score, tags and the predicted service score shown with it. */
public class TaxiReviewEntity {
    public int score;
    public List<String> tags;
    public String predictServiceScore;
}
