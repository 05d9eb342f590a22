/*
 * Immutable pair of a business type and a system text-to-speech flag, accepted by provider init.
 */
package com.belralor.taxidriver.voice.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class VoiceOptions {
    /**
     * The annotation only marks ints meant to hold one of its three constants. With CLASS
     * retention it is not visible through reflection at run time, and the constructor checks
     * nothing, so any int is stored.
     */
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    public @interface Business {
        public static final int BUSINESS_CARPOOL = 0x0001;
        public static final int BUSINESS_TAXI = 0x0002;
        public static final int BUSINESS_DEVICE = 0x0003;
    }

    @Business
    public final int businessType;
    public final boolean useSysTts;

    public VoiceOptions(@Business int businessType, boolean useSysTts) {
        this.businessType = businessType;
        this.useSysTts = useSysTts;
    }

    public int getBusinessType() {
        return businessType;
    }

    public boolean isUseSysTts() {
        return useSysTts;
    }
}
