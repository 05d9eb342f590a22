// Stand-in for the Agora RTC SDK's UserInfo: a user's id and account name.
package io.agora.rtc2;

public class UserInfo {
    public int uid;
    public String userAccount;
}
