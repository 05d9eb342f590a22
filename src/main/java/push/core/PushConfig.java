/*
 * Holds push settings: channel type, token, enabled and debug flags, and alias. They are copied
 * once from the nested Builder when build() runs. The fields stay public, and
 * PushManager.setPushToken later rewrites pushToken in place.
 */
package push.core;

public class PushConfig {

    /**
     * PushManager uses this to pick credentials: 2 and 3 match their own sets, and any other value
     * falls back to variant one.
     */
    public int channelType;
    public String pushToken;
    public boolean enabled;
    public String alias;
    public boolean debug;

    public int getChannelType() {
        return channelType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public PushConfig(Builder builder) {
        this.channelType = Builder.getChannelType(builder);
        this.pushToken = Builder.getToken(builder);
        this.enabled = Builder.isEnabled(builder);
        this.alias = builder.alias;
        this.debug = Builder.isDebug(builder);
    }

    public static class Builder {

        public int channelType;
        /**
         * The alias used when setAlias is never called.
         */
        public String alias = "dida_alias";
        public String token;
        /**
         * enabled and debug start false and token starts null unless set.
         */
        public boolean enabled;
        public boolean debug;

        /**
         * The channel type is the one value the constructor requires.
         */
        public Builder(int channelType) {
            this.channelType = channelType;
        }

        /**
         * Static readers used by the PushConfig constructor to copy the builder's values.
         */
        public static int getChannelType(Builder builder) {
            return builder.channelType;
        }

        public static String getToken(Builder builder) {
            return builder.token;
        }

        public static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public static boolean isDebug(Builder builder) {
            return builder.debug;
        }

        /**
         * Setters return this for chaining, e.g. new
         * Builder(2).setToken(t).setEnabled(true).build().
         */
        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setAlias(String alias) {
            this.alias = alias;
            return this;
        }

        /**
         * Each call makes a new PushConfig from the current values, so one builder can produce
         * several configs.
         */
        public PushConfig build() {
            return new PushConfig(this);
        }
    }
}
