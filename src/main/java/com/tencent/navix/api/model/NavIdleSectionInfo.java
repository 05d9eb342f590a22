/*
 * Pairs a distance with a Type of LOW, HIGH or UNDEFINED. Both are fixed in the constructor, and
 * type is null if null is passed.
 */
package com.tencent.navix.api.model;

public class NavIdleSectionInfo
    extends BaseModel {

    public enum Type
        implements NavEnum<Integer> {
        LOW(0),
        HIGH(1),
        /**
         * -1 marks a section whose level is undefined.
         */
        UNDEFINED(-1);

        public final int value;

        @Override
        public Integer asValue() {
            return value;
        }

        Type(int value) {
            this.value = value;
        }
    }

    public int distance = 0;
    public Type type;

    public NavIdleSectionInfo(int distance, Type type) {
        this.distance = distance;
        this.type = type;
    }

    public int getDistance() {
        return distance;
    }

    public Type getType() {
        return type;
    }
}
