/*
 * Holds optional display texts as public string fields. Each getter falls back to a fixed built-in
 * text when its field is null or empty, as checked with TextUtils.isEmpty. For the five
 * RadioSettings fields, these fallbacks repeat the sample values listed in the comment above them,
 * so a missing field and that sample give the same text.
 */
package com.belralor.config.entity;

import android.text.TextUtils;

public class ConfigDynamicText {
    /**
     * RadioSettings_HelpOldText : 接受助老订单指派
     * RadioSettings_HelpOldAlertTitleText : 助老订单指派
     * RadioSettings_QuestionHelpOldAlertText : 系统针对老年人的订单，会在您听单半径3公里范围内给您直接派单，其余订单依然会按照您的听单设置正常进行发单。
     * RadioSettings_NormalHelpOldAlertText : 感谢您对老年人的爱心帮助，已开启3公里范围内接受老年人订单指派模式，其余订单依然会按照您的听单设置正常进行发单。
     * RadioSettings_LoveQueueHelpOldAlertText : 恭喜您已加入官方认定的爱心车队，系统也自动为您开启3公里范围内接受老年人订单的指派模式，其余订单依然会按照您的听单设置正常进行发单。
     */

    public String RadioSettings_HelpOldText;
    public String RadioSettings_HelpOldAlertTitleText;
    public String RadioSettings_QuestionHelpOldAlertText;
    public String RadioSettings_NormalHelpOldAlertText;
    public String RadioSettings_LoveQueueHelpOldAlertText;
    /**
     * This field is not listed in the sample above; its getter has its own, longer fallback.
     */
    public String OrderMonitorSettings_TipsText;


    /**
     * The fallback is built by concatenating two literals; the second begins with a space, so the
     * joined text has a space after the first sentence.
     */
    public String getOrderMonitorSettings_TipsText() {
        if (!TextUtils.isEmpty(OrderMonitorSettings_TipsText)) {
            return OrderMonitorSettings_TipsText;
        }

        return "欢迎您加入派单车队，将为您执行派单车队独有的派单+抢单结合模式。派单：根据您设置的听单半径优先指派订单；" +
                " 抢单：超过您的派单的听单半径，接驾距离在3公里范围内，并且订单里程≥12公里的会给您发出抢单通知，抢单拥有优先权。";
    }

    /**
     * Whenever the field's length is non-zero, the getter returns it as is, whitespace included.
     */
    public String getRadioSettings_HelpOldText(){
        if (!TextUtils.isEmpty(RadioSettings_HelpOldText)) {
            return RadioSettings_HelpOldText;
        }

        return "接受助老订单指派";
    }


    public String getRadioSettings_HelpOldAlertTitleText(){
        if (!TextUtils.isEmpty(RadioSettings_HelpOldAlertTitleText)) {
            return RadioSettings_HelpOldAlertTitleText;
        }

        return "助老订单指派";
    }

    public String getRadioSettings_LoveQueueHelpOldAlertText() {
        if (!TextUtils.isEmpty(RadioSettings_LoveQueueHelpOldAlertText)) {
            return RadioSettings_LoveQueueHelpOldAlertText;
        }

        return "恭喜您已加入官方认定的爱心车队，系统也自动为您开启3公里范围内接受老年人订单的指派模式，其余订单依然会按照您的听单设置正常进行发单。";
    }

    public String getRadioSettings_NormalHelpOldAlertText() {
        if (!TextUtils.isEmpty(RadioSettings_NormalHelpOldAlertText)) {
            return RadioSettings_NormalHelpOldAlertText;
        }

        return "感谢您对老年人的爱心帮助，已开启3公里范围内接受老年人订单指派模式，其余订单依然会按照您的听单设置正常进行发单。";
    }

    public String getRadioSettings_QuestionHelpOldAlertText() {
        if (!TextUtils.isEmpty(RadioSettings_QuestionHelpOldAlertText)) {
            return RadioSettings_QuestionHelpOldAlertText;
        }

        return "系统针对老年人的订单，会在您听单半径3公里范围内给您直接派单，其余订单依然会按照您的听单设置正常进行发单。";
    }

}
