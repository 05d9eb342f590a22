/*
 * Holds fixed sets of five app identifiers chosen by a variant number. The constructor fills every
 * final field from one of three string sets: 2 and 3 pick their own set, and any other number uses
 * the first. The static factories name the three variants, and PushManager calls them.
 */
package push.credentials;

public class AppCredentials {
    public final String appId;
    public final String appKey;
    public final String apiKey;
    public final String appSecret;
    public final String channelId;

    /**
     * Example: new AppCredentials(7) and ofVariantOne() hold the same values, since both reach the
     * default branch.
     */
    public AppCredentials(int variant) {
        switch (variant) {
            case 2:
                appId = "YOUR_APP_ID_2";
                appKey = "YOUR_APP_KEY_2";
                appSecret = "YOUR_APP_SECRET_2";
                apiKey = "YOUR_API_KEY_2";
                channelId = "YOUR_CHANNEL_ID_2";
                break;
            case 3:
                appId = "YOUR_APP_ID_3";
                appKey = "YOUR_APP_KEY_3";
                appSecret = "YOUR_APP_SECRET_3";
                apiKey = "YOUR_API_KEY_3";
                channelId = "YOUR_CHANNEL_ID_3";
                break;
            default:
                appId = "YOUR_APP_ID_1";
                appKey = "YOUR_APP_KEY_1";
                appSecret = "YOUR_APP_SECRET_1";
                apiKey = "YOUR_API_KEY_1";
                channelId = "YOUR_CHANNEL_ID_1";
                break;
        }
    }

    public static AppCredentials ofVariantThree() {
        return new AppCredentials(3);
    }

    public static AppCredentials ofVariantOne() {
        return new AppCredentials(1);
    }

    public static AppCredentials ofVariantTwo() {
        return new AppCredentials(2);
    }
}
