/*
 * Chooses the text spoken to a driver at each stage of a taxi ride and queues it for playback.
 * Every speakRideStatus variant funnels into enqueueRideVoice, which asks selectRideAudio for a
 * text from the current common and dynamic configs; buildRideText's built-in templates are used
 * when a config is missing or the chosen entry is empty. For destination stages, formatText fills
 * "%@" placeholders with the passenger tail number and destination name. Playback runs on
 * ExecutorHelper, through VoiceCache for stages that have a key prefix and through DispatchManager
 * otherwise. speakOfflinePayment is a separate announcement that bypasses the executor.
 */
package app.taxi.voice.prompt;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.config.entity.ConfigDynamicConfig;
import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.voice.VoiceEntityWrapper;

import app.common2.ExecutorHelper;
import app.common2.UserSession;
import app.config.dynamic.DynamicConfig;
import app.dispatch.DispatchManager;
import app.driver.util.VoiceCache;
import app.taxi.voice.prompt.TaxiRideUtils.RideType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.regex.PatternSyntaxException;

public final class VoicePromptHelper {

    /**
     * These built-in texts are the fallbacks for buildRideText. In the templates with "%@",
     * formatText turns each "%@" into "%s" and fills the slots in order: tail number first, then
     * destination name.
     */
    public static final String OrderAcceptedTip = "已接到订单，建议您与乘客确认行程";
    public static final String SpecialOrderTip = "接到特惠订单，建议您尽快联系乘客确认行程";
    public static final String HeadToStartTip = "现在出发前往乘客起点";
    public static final String ArrivedStartTip = "已到达乘客起点，请及时与乘客联系";
    public static final String ArrivedStartConfirmTip = "已到达乘客起点";
    public static final String AutoArrivedWaitTip = "系统已自动完成到达乘客起点操作，请您及时联系乘客等待乘客上车";
    public static final String AutoArrivedNearTimeTip = "系统已自动完成到达乘客起点操作，请您临近预约出发时间时与乘客联系并且等待乘客上车";
    public static final String PickupPassengerTip = "接到尾号【%@】的乘客，现在前往%@送该乘客";
    public static final String ConfirmPhoneTip = "请确认乘客的手机尾号";
    public static final String VerifiedBoardingTip = "验证通过，乘客【%@】已上车，，现在前往%@送该乘客，请提示乘客系好安全带，不要在高速，桥上等危险路段停车";
    /**
     * This template has a single slot, so String.format ignores the destination argument that
     * formatText also passes.
     */
    public static final String TailNumberTip = "接到尾号【%@】的乘客";
    public static final String ArriveDestinationTip = "到达目地地，请提醒乘客下车前完成支付";

    /**
     * Read once when the class loads. The prompt texts do not use this snapshot; selectRideAudio
     * reads the current config on each call.
     */
    public static final CommonConfigEntity commonConfig = UserSession.getInstance().getCommonConfig(null);
    public static final ConfigDynamicConfig dynamicConfig = DynamicConfig.getInstance().getDynamicConfig();
    /**
     * 用于区分不同的播报阶段
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PromptStage {
        /**
         * 表示竞价成功
         */
        int BID_SUCCESS = 0;
        /**
         * 表示去乘客起点
         */
        int TO_START = 1;
        /**
         * 表示到达乘客起点
         */
        int ARRIVE_START = 2;
        /**
         * 带送乘客前提示
         */
        int TO_END_PRE = 3;
        /**
         * 表示去乘客的目地
         */
        int TO_END = 4;
        /**
         * 表示到达乘客的目地
         */
        int ARRIVE_END = 5;
    }
    /**
     * Uses payType 0, no tail number or destination, and no auto-arrival. A TO_END call through
     * here therefore finds no real destination and formats an empty tail number.
     */
    public static void speakRideStatus(@PromptStage int promptStage, int rideType, boolean isRealTime) {
        speakRideStatusAuto(promptStage, rideType, isRealTime, false);
    }

    public static void speakRideStatusAuto(@PromptStage int promptStage, int rideType, boolean isRealTime, boolean autoArrived) {
        enqueueRideVoice(promptStage, rideType, isRealTime,0, null,null, autoArrived);
    }
    /**
     * payType only matters at ARRIVE_END: 0 and 1 pick their own texts, and any other value picks
     * the offline text.
     */
    public static void speakRideStatusBySubType(@PromptStage int promptStage, int rideType, boolean isRealTime, int payType) {
        enqueueRideVoice(promptStage, rideType, isRealTime,payType, null,null, false);
    }
    public static void speakRideStatusWithNames(@PromptStage int promptStage, int rideType, boolean isRealTime, String startLocationTailNum, String endLocationName) {
        enqueueRideVoice(promptStage, rideType, isRealTime, 0, startLocationTailNum, endLocationName, false);

    }


    /**
     * 选择播报文案并异步播报
     */
    public static void enqueueRideVoice(@PromptStage int promptStage, int rideType, boolean isRealTime,
                                        int payType, String startLocationTailNum, String endLocationName,
                                        boolean autoArrived) {
        // The text is chosen on the calling thread, so the config read is the one current at call
        // time, not when the runnable executes.
        String spokenText = selectRideAudio(promptStage, rideType, isRealTime, payType, startLocationTailNum, endLocationName, autoArrived);
        // Empty or null means nothing is queued. For example, TO_START on a real-time ride is null
        // in both the config path and the fallback, so it stays silent.
        if (TextUtils.isEmpty(spokenText)) {
            return;
        }
        // The prefix is computed here, but getVoiceType is evaluated inside run; both depend only
        // on promptStage, so the timing does not change the result.
        final String prefix = getVoiceKeyPrefix(promptStage);
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                // Only ARRIVE_END and TO_END have a prefix, so only those go through VoiceCache.
                if (!TextUtils.isEmpty(prefix)) {
                    VoiceCache.playVoice(prefix, spokenText, getVoiceType(promptStage));
                } else {
                    DispatchManager.getInstance().speak(new VoiceEntityWrapper(spokenText, getVoiceType(promptStage)));
                }
            }
        });
    }

    /**
     * Returns null for BID_SUCCESS, TO_START, ARRIVE_START, TO_END_PRE and any unknown stage
     * value.
     */
    public static String getVoiceKeyPrefix(@PromptStage int promptStage) {
        switch (promptStage) {
            case PromptStage.ARRIVE_END:
                return "ARRIVE_";
            case PromptStage.TO_END:
                return "PICKUP_";
            default:
                return null;
        }
    }

    public static String selectRideAudio(@PromptStage int promptStage, int rideType, boolean isRealTime,
                                         int payType, String startLocationTailNum, String endLocationName,
                                         boolean autoArrived) {
        // Stays null when no branch below sets it, including unknown stage values, which match no
        // case.
        String audio = null;
        CommonConfigEntity commonConfig = UserSession.getInstance().getCommonConfig(null);
        ConfigDynamicConfig dynamicConfig = DynamicConfig.getInstance().getDynamicConfig();
        // If either config is absent, the built-in text is used for every stage, including stages
        // the config would have covered.
        if (commonConfig == null || dynamicConfig == null) {
            audio = buildRideText(promptStage, rideType, isRealTime, startLocationTailNum, endLocationName, autoArrived);
            return audio;
        }

        switch (promptStage) {
            case PromptStage.BID_SUCCESS:
                // Branch order matters: yangzhao is checked before special offer, and both before
                // isRealTime, so for those two ride types isRealTime is ignored.
                if (RideType.RIDE_TYPE_YANGZHAO == rideType) {
                    audio = commonConfig.bid_success_audio_yangzhao;
                } else if (RideType.RIDE_TYPE_SPECIAL_OFFER == rideType) {
                    audio = dynamicConfig.getbid_success_audio_special_offer();
                } else if (isRealTime) {
                    audio = commonConfig.bid_success_audio_realtime;//普通即时单
                } else {
                    audio = commonConfig.bid_success_audio_furture;
                }
                break;
            case PromptStage.TO_START:
                // Real-time rides leave audio null, and buildRideText also returns null for them,
                // so nothing is spoken.
                if (!isRealTime) {// 预约单，无即时到乘客起点的语音
                    audio = commonConfig.to_start_location_audio_furture;
                }
                break;
            case PromptStage.ARRIVE_START:
                if (RideType.RIDE_TYPE_YANGZHAO == rideType) {
                    // An auto-arrived yangzhao ride uses the real-time auto-arrival entry whether
                    // or not the ride is real-time.
                    audio = autoArrived ? commonConfig.automatic_driver_arrived_audio_realtime : commonConfig.arrive_start_location_audio_yangzhao;
                } else {
                    if (isRealTime) {
                        audio = autoArrived ? commonConfig.automatic_driver_arrived_audio_realtime : commonConfig.arrive_start_location_audio_realtime;
                    } else {
                        audio = autoArrived ? commonConfig.automatic_driver_arrived_audio_furture : commonConfig.arrive_start_location_audio_furture;
                    }
                }
                break;
            // Other ride types leave audio null, and the fallback also yields null for them, so
            // only special-offer rides hear this stage.
            case PromptStage.TO_END_PRE:
                if (RideType.RIDE_TYPE_SPECIAL_OFFER == rideType) {
                    audio = dynamicConfig.getto_end_location_pre_audio_special_offer();
                }
                break;
            case PromptStage.TO_END:
                // Special-offer rides use their template without checking the destination. For
                // other types, an empty name or one of the two placeholder names selects the
                // yangzhao entry even when the ride is not yangzhao.
                String location = null;
                if (RideType.RIDE_TYPE_SPECIAL_OFFER == rideType) {
                    location = dynamicConfig.getto_end_location_audio_special_offer();
                } else if (isRealDestination(endLocationName)) {
                    if (isRealTime) {
                        location = commonConfig.to_end_location_audio_realtime;
                    } else {
                        location = commonConfig.to_end_location_audio_furture;
                    }
                } else {
                    // 目的地未知时使用 yangzhao 文案
                    location = commonConfig.to_end_location_audio_yangzhao;
                }
                // formatText can return null for a malformed configured template; that null then
                // triggers the built-in fallback below.
                if (!TextUtils.isEmpty(location)) {
                    audio = formatText(location, startLocationTailNum, endLocationName);
                }
                break;
            // payType is mapped the same way for all three branches: 0 gives allline, 1 gives
            // online, and any other value, such as 2 or -1, gives offline.
            case PromptStage.ARRIVE_END:
                if (RideType.RIDE_TYPE_YANGZHAO == rideType) {
                    if (payType == 0) {
                        audio = commonConfig.arrive_end_location_audio_yangzhao_pay_allline;
                    } else if (payType == 1) {
                        audio = commonConfig.arrive_end_location_audio_yangzhao_pay_online;
                    } else {
                        audio = commonConfig.arrive_end_location_audio_yangzhao_pay_offline;
                    }
                } else {
                    if (isRealTime) {//即时单到目地地
                        if (payType == 0) {
                            audio = commonConfig.arrive_end_location_audio_realtime_pay_allline;
                        } else if (payType == 1) {
                            audio = commonConfig.arrive_end_location_audio_realtime_pay_online;
                        } else {
                            audio = commonConfig.arrive_end_location_audio_realtime_pay_offline;
                        }

                    } else {//预约单
                        if (payType == 0) {
                            audio = commonConfig.arrive_end_location_audio_furture_pay_allline;
                        } else if (payType == 1) {
                            audio = commonConfig.arrive_end_location_audio_furture_pay_online;
                        } else {
                            audio = commonConfig.arrive_end_location_audio_furture_pay_offline;
                        }
                    }
                }
                break;
        }
        // This also catches a configured entry that exists but is blank, or a TO_END template that
        // failed to format.
        if (TextUtils.isEmpty(audio)) {//配置为空时使用内置文案
            audio = buildRideText(promptStage, rideType, isRealTime, startLocationTailNum, endLocationName, autoArrived);
        }
        return audio;
    }

    public static String buildRideText(@PromptStage int promptStage, int rideType, boolean isRealTime,
                                       String startLocationTailNum, String endLocationName, boolean autoArrived) {
        // Mirrors selectRideAudio's branches but takes no payType, so ARRIVE_END always gets the
        // same text here.
        String spokenText;
        switch (promptStage) {
            case PromptStage.BID_SUCCESS:
                spokenText = RideType.RIDE_TYPE_SPECIAL_OFFER == rideType
                        ? SpecialOrderTip
                        : OrderAcceptedTip;
                break;
            case PromptStage.TO_START:
                spokenText = isRealTime ? null : HeadToStartTip;
                break;
            case PromptStage.ARRIVE_START:
                if (RideType.RIDE_TYPE_YANGZHAO == rideType) {
                    spokenText = autoArrived
                            ? AutoArrivedWaitTip
                            : ArrivedStartTip;
                } else if (isRealTime) {
                    spokenText = autoArrived
                            ? AutoArrivedWaitTip
                            : ArrivedStartTip;
                } else {
                    // 预约单
                    spokenText = autoArrived
                            ? AutoArrivedNearTimeTip
                            : ArrivedStartConfirmTip;
                }
                break;
            case PromptStage.TO_END_PRE:
                spokenText = RideType.RIDE_TYPE_SPECIAL_OFFER == rideType
                        ? ConfirmPhoneTip
                        : null;
                break;
            case PromptStage.TO_END:
                // The choice follows selectRideAudio: special offer first, then whether the
                // destination is real. A null or placeholder destination gets the one-slot
                // tail-number template.
                String pickupTemplate = RideType.RIDE_TYPE_SPECIAL_OFFER == rideType
                        ? VerifiedBoardingTip
                        : isRealDestination(endLocationName)
                                ? PickupPassengerTip
                                : TailNumberTip;
                // With tail "尾号1234" and destination "Station A", PickupPassengerTip becomes the
                // text with 1234 in the brackets and Station A after the verb.
                spokenText = formatText(pickupTemplate, startLocationTailNum, endLocationName);
                break;
            case PromptStage.ARRIVE_END:
                spokenText = ArriveDestinationTip;
                break;
            default:
                spokenText = null;
                break;
        }
        return spokenText;
    }

    /**
     * 格式化字符串
     */
    public static String formatText(@NonNull String srcStr, String tailNum, String endLocationName) {
        String result = null;
        try {
            // "%@" has no regex metacharacters, so this is a plain literal replace. Any other
            // stray "%" sequence left in the template would make String.format throw.
            srcStr = srcStr.replaceAll("%@", "%s");
            // The literal prefix 尾号 is stripped so only the digits are spoken, and a null tail
            // becomes empty. A null endLocationName is not replaced and would print as "null" if
            // the template uses a second slot.
            tailNum = tailNum != null ? tailNum.replaceAll("尾号","") : "";
            // Extra arguments are ignored by String.format, but a template with more than two %s
            // slots throws IllegalFormatException.
            result = String.format(Locale.getDefault(), srcStr,tailNum, endLocationName);
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null on any failure; both callers treat null as "no text".
        return result;
    }


    /**
     * True only for a non-empty name that is not one of the two literal placeholder strings.
     */
    public static boolean isRealDestination(String destination) {
        return !TextUtils.isEmpty(destination)
                && !TextUtils.equals("目的地", destination)
                && !TextUtils.equals("目地地", destination);
    }

    /**
     * 播报线下收款，若有将免服务费
     */
    public static void speakOfflinePayment(@Nullable TaxiRideEntity rideEntity) {
        // Spoken as-is when there is no ride, no fee detail, or either discount field is empty.
        String tips = "您已线下收款";
        if (rideEntity != null && rideEntity.getFeeDetail() != null) {
            //有无星级会员抵扣权益
            String stars = "";
            String discount = "";
            if (!TextUtils.isEmpty(rideEntity.getFeeDetail().getDiscountType())
                    && !TextUtils.isEmpty(rideEntity.getFeeDetail().getDiscountFee())) {
                // Discount type "1" adds the member-benefit phrase; any other non-empty type uses
                // a plain comma. The fee string is inserted unchanged, so fee "5" yields the base
                // text, the separator, then the waiver sentence with 5 before the currency unit.
                stars = TextUtils.equals(rideEntity.getFeeDetail().getDiscountType(), "1") ? "，尊享星级权益，" : "，";
                discount = rideEntity.getFeeDetail().getDiscountFee();
                tips = String.format(Locale.getDefault(), "%s%s本单为您减免服务费%s元", tips, stars, discount);
            }
        }

        // Voice type 2 matches BID_SUCCESS. This call goes straight to DispatchManager on the
        // caller's thread, with no executor and no VoiceCache.
        DispatchManager.getInstance().speak(new VoiceEntityWrapper(tips, 2));
    }


    /**
     * BID_SUCCESS maps to 2; every other value, including unknown stages, maps to 1.
     */
    public static int getVoiceType(@PromptStage int promptStage) {
        return promptStage == PromptStage.BID_SUCCESS ? 2 : 1;
    }
}
