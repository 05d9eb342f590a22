/*
 * Plain holder pairing a level and a ride id with a maximum speak time.
 */
package com.belralor.taxidriver.voice.entity;

public class TaxiVoiceTask {
    public int level;
    public long rideId;
    public long maxSpeakTime;
}
