/*
 * Runs a one-to-one text chat between the signed-in driver and one passenger. onCreate either
 * reads a passenger entity and an enable flag from the intent or, given only a passenger id,
 * fetches the profile over HTTP and enables chat. Both routes end in setupChat, which wires the
 * input widgets, loads stored history from MessageDb into the messages list behind the adapter,
 * and then registers chatCallback with ChatHandler. Incoming messages and acks arrive through that
 * callback, while outgoing ones pass through appendMessage and ChatHandler.sendMessage. The
 * inputMode field moves the send button between three states: common-words panel, keyboard and
 * send.
 */
package com.belralor.taxidriver.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.library.base.android.LiteApplication;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.chat.ChatBinding;
import com.belralor.taxidriver.db.sqlentity.ChatMessage;
import com.belralor.taxidriver.entity.BaseStringEntity;
import com.belralor.taxidriver.entity.ImEnableStateResp;
import com.belralor.taxidriver.entity.SimpleUserInfoResp;
import com.belralor.taxidriver.entity.TaxiUserInfoEntity;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;
import com.belralor.taxidriver.widget.AutoHeightScrollView;

import app.util2.KeyboardUtils;
import app.message.MessageBus;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.common2.UserSession;
import app.util3.DateTimeUtils;
import app.util3.DensityUtils;
import app.util3.ScreenUtils;
import app.util3.StatusBarUtil;
import app.util3.ToastUtils;
import chat.listener.MessageCallback;
import chat.listener.ResultCallback;
import app.db.message.MessageDb;
import app.dispatch.DispatchManager;
import im.callback.ChatCallback;
import im.handler.ChatHandler;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.callback.FindMultiCallback;

/**
 * Resend requests come in through the MessageCallback method onMessage.
 */
public final class ChatActivity extends DidaBaseActivity implements MessageCallback {

    /**
     * When EXTRA_PASSENGER_ID holds a non-empty id, onCreate ignores the other extras and takes
     * the profile-fetching route.
     */
    public static final String EXTRA_PASSENGER_ID = "extra_chat_passenger_id";
    public static final String EXTRA_CHAT_PARAM_PASSENGER = "extra_chat_param_passenger";
    public static final String EXTRA_CHAT_ENABLE = "extra_chat_enable";

    /* Initial input mode: common words panel or keyboard */
    public static final String EXTRA_INPUT_MODE = "extra_input_mode";
    private TextView tvTitleView;
    private RecyclerView rvChat;
    private EditText etInput;
    private TextView tvSend;
    private ImageView imgBack;
    private TaxiUserInfoEntity passenger;
    /**
     * A value of 1 enables sending. Any other value disables it, including the default 0 when the
     * extra is absent.
     */
    private int chatEnable;
    private AutoHeightScrollView svUsualExpression;
    private LinearLayout llUsualExpressionContainer;
    private LinearLayout llContainer;
    private CommonRecyclerViewAdapter adapter;
    /**
     * This is the same list the adapter shows, so every add or insert must be followed by a
     * matching notify call. loadHistory creates it, and appendMessage creates it if it is still
     * null.
     */
    private List<ChatMessage> messages;
    private final Handler scrollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Every message is handled the same way. The list scrolls to its last row only when it
            // holds more than one item.
            if (messages != null && messages.size() > 1) {
                rvChat.scrollToPosition(messages.size() - 1);
            }
        }
    };

    /**
     * Unregisters chatCallback as soon as the screen starts closing, so ChatHandler stops
     * delivering before onDestroy clears it a second time.
     */
    @Override
    public void finish() {
        super.finish();
        ChatHandler.getInstance().clearCallback(chatCallback);
    }

    /**
     * The input field, the send button and every common-expression view share this listener. The
     * default branch treats any other view as an expression whose tag holds the text to send.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.et_input:
                    // Once chat is disabled the field stops taking focus, so the keyboard can't
                    // open. Taps still reach this listener and show the toast.
                    if (isChatDisabled()) {
                        etInput.setFocusable(false);
                        etInput.setFocusableInTouchMode(false);
                        ToastUtils.showShortToast("行程已结束，不能发送消息");

                    } else {
                        // Tapping the input hides the common words panel
                        svUsualExpression.setVisibility(View.GONE);
                    }
                    break;

                case R.id.tv_send:
                    // afterTextChanged enters send mode only when the field is non-empty, so the
                    // text sent here is never empty. Clearing the field fires the watcher, which
                    // leaves the mode at keyboard.
                    if (inputMode == MODE_SEND) {
                        inputMode = MODE_KEYBOARD;
                        sendTextMessage(etInput.getText().toString());
                        etInput.getText().clear();
                    } else if (inputMode == MODE_KEYBOARD) {
                        // Going from keyboard to common words hides the keyboard and shows the
                        // panel, then scrolls so the last message stays in view.
                        inputMode = MODE_COMMON_WORDS;
                        etInput.clearFocus();
                        KeyboardUtils.hideKeyboard(ChatActivity.this, etInput);
                        svUsualExpression.setVisibility(View.VISIBLE);
                        scrollToBottomDelayed();
                    } else if (inputMode == MODE_COMMON_WORDS) {
                        svUsualExpression.setVisibility(View.GONE);
                        inputMode = MODE_KEYBOARD;
                        etInput.requestFocus();
                        KeyboardUtils.showKeyboard(ChatActivity.this, etInput);
                    }
                    updateSendButton();
                    break;
                default:
                    if (isChatDisabled()) {
                        ToastUtils.showShortToast("行程已结束，不能发送消息");
                        break;
                    }
                    // The tag holds entity.string, the plain text, while the view itself may show
                    // html_string.
                    sendTextMessage((String) v.getTag());
                    break;
            }
        }
    };

    /**
     * Holds MODE_COMMON_WORDS, MODE_KEYBOARD or MODE_SEND. It starts at MODE_COMMON_WORDS (0)
     * unless the intent supplies another value. updateSendButton must run after a change for the
     * button to match.
     */
    private int inputMode;
    public static final int MODE_COMMON_WORDS = 0;
    public static final int MODE_KEYBOARD = 1;
    public static final int MODE_SEND = 3;

    /**
     * In both input modes the button shows an icon with empty text. In send mode it shows the text
     * label with no background. Any other value leaves the button as it is.
     */
    private void updateSendButton() {
        switch (inputMode) {
            case MODE_COMMON_WORDS:
                tvSend.setText("");
                tvSend.setBackgroundResource(R.drawable.icon_im_common_words);
                break;
            case MODE_KEYBOARD:
                tvSend.setText("");
                tvSend.setBackgroundResource(R.drawable.icon_im_keyboard_light);
                break;
            case MODE_SEND:
                tvSend.setBackgroundResource(0);
                tvSend.setText("  发送  ");
                break;
            default:
                break;
        }

    }

    /**
     * True between onResume and onPause. chatCallback reads it to decide whether an incoming
     * message counts as read at once.
     */
    private boolean resumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        StatusBarUtil.applyStatusBarColor(this, getResources().getColor(R.color.skin_FFFFFF_1C1F21), !isDarkMode(), true);
        this.tvTitleView = binding.tvTitleView;
        this.rvChat = binding.rvChat;
        this.etInput = binding.etInput;
        tvSend = binding.tvSend;
        llContainer = binding.llContainer;
        imgBack = binding.imgBack;
        svUsualExpression = binding.svUsualExpression;
        llUsualExpressionContainer = binding.llUsualExpressionContainer;

        // With a passenger id, setup waits for the profile request. Without one, a passenger must
        // be in the extras, and the screen finishes if it is not.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        String cid = intent.getStringExtra(EXTRA_PASSENGER_ID);
        if (TextUtils.isEmpty(cid)) {
            if (readIntentExtras(intent)) {
                setupChat();
            }
        } else {
            loadPassengerInfo(cid);
        }
    }

    @Override
    public void onDestroy() {
        // Removes queued scroll messages so the handler no longer touches rvChat after
        // destruction.
        scrollHandler.removeCallbacksAndMessages(null);
        ChatHandler.getInstance().clearCallback(chatCallback);
        // passenger can still be null here if the profile request never succeeded.
        DispatchManager.getInstance().clearPendingMessage(passenger != null ? passenger.getCid() : "");
        super.onDestroy();

        Activity topActivity = LiteApplication.getTopActivity();
        // The pending order is cleared only when the screen now on top is an OrderInfoActivity
        // showing its payment or other end status.
        if (topActivity instanceof OrderInfoActivity && ((OrderInfoActivity) topActivity).isOutRideStatusShown()) {
            clearPendingOrder();
        }
        // This runs on every destroy, after the optional clearPendingOrder.
        DispatchManager.getInstance().notifyQueuedOrders();
    }

    /**
     * setupChat registers this callback only after passenger and adapter are set. finish and
     * onDestroy remove it.
     */
    private ChatCallback chatCallback = new ChatCallback() {
        @Override
        public void saveChat(ChatMessage message) {
            // Messages from this passenger are shown. While the screen is resumed they are marked
            // received and acked at once. Otherwise their flag stays as it is until
            // syncUnreadFlags runs on the next resume. Messages from any other passenger only post
            // a bus event carrying that passenger's id. Messages of both kinds are saved.
            if (passenger.getCid().equals(message.passengerId)) {
                if (resumed) {
                    message.flag = ChatMessage.FLAG_RECEIVED;
                    ChatHandler.getInstance().forwardAck(passenger.getCid(), message.syncKey);
                }
                message.head = passenger.getHead();
                message.gender = passenger.gender;
                int position = appendMessage(message);
                // appendMessage packs the message index and the count of added rows, so index -
                // count + 1 is the first new row. Example: a list of 5 plus a gap over five
                // minutes puts a header at 5 and the message at 6. The packed value is (6<<16)|2,
                // so rows 5 and 6 are inserted.
                adapter.notifyItemRangeInserted((position >> 16) - (position & 0xFFFF) + 1, position & 0xFFFF);
            } else {
                // Otherwise,prompt
                MessageBus.getInstance().post(1101, message.passengerId);
            }

            // 将聊天记录保存到数据库中
            MessageDb.getInstance().saveAsync(message, null);
        }

        @Override
        public void onChatAck(String cid, long key) {
            // An ack for this chat marks as delivered every own message up to the key. Acks for
            // other chats are ignored.
            if (passenger.getCid().equals(cid)) {
                markDelivered(key);
            }
        }
    };

    /**
     * Clearing resumed here means messages arriving while paused stay unread until the next
     * resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        KeyboardUtils.hideKeyboard(this, etInput);
    }

    /**
     * Runs each time the screen returns. messages is null before history exists, and loadHistory
     * repeats the sync once the query finishes.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        DispatchManager.getInstance().markOrderPending();
        syncUnreadFlags();
    }

    /**
     * Order matters. loadHistory creates the adapter synchronously before the callback is
     * registered, so saveChat never sees a null adapter.
     */
    private void setupChat() {
        setupListeners();
        loadHistory();
        ChatHandler.getInstance().setCallback(chatCallback);
    }

    private void setupListeners() {
        // Also fetches the common-expression list. Its views are added when the response arrives.
        loadImState(0, passenger.getCid());
        final int screenHeight = ScreenUtils.getScreenHeight(this);
        llContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Fires when the container's bottom rises by more than a third of the screen
                // height, e.g. over 640 px on a 1920 px screen, and then keeps the last message in
                // view.
                if (oldBottom - bottom > screenHeight / 3) {
                    scrollToBottomDelayed();
                }
            }
        });
        tvTitleView.setText(passenger.nick_name);
        tvSend.setOnClickListener(clickListener);
        rvChat.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(ChatActivity.this, etInput);
                // Returning false lets the list still handle the touch and scroll.
                return false;
            }
        });
        if (isChatDisabled()) {
            etInput.setFocusable(false);
            etInput.setFocusableInTouchMode(false);
        }
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    svUsualExpression.setVisibility(View.GONE);
                }
            }
        });
        etInput.setOnClickListener(clickListener);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Check null
                if (s == null) {
                    // The same rules run for every edit: non-empty text selects send mode, and
                    // empty text selects keyboard mode.
                    return;
                }
                // Check the editor
                if (s.length() > 0) {
                    // Switch to SEND
                    if (inputMode != MODE_SEND) {
                        inputMode = MODE_SEND;
                        updateSendButton();
                    }
                } else {
                    // Switch back to keyboard
                    if (inputMode != MODE_KEYBOARD) {
                        inputMode = MODE_KEYBOARD;
                        updateSendButton();
                    }
                }
                // Limit the input length
                if (s.length() > MAX_INPUT_LENGTH) {
                    // Trimming to MAX_INPUT_LENGTH calls setText, which runs this watcher again.
                    // The text is now within the limit, so the trim happens only once.
                    etInput.setText(s.delete(MAX_INPUT_LENGTH, s.length()));
                }
            }
        });

        // Applies the starting mode. Common words shows the panel, and keyboard hides it and opens
        // the keyboard. MODE_SEND at start does neither.
        if (inputMode == MODE_COMMON_WORDS) {
            svUsualExpression.setVisibility(View.VISIBLE);
        } else if (inputMode == MODE_KEYBOARD) {
            svUsualExpression.setVisibility(View.GONE);
            updateSendButton();
            KeyboardUtils.showKeyboard(this, etInput);
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private boolean isChatDisabled() {
        return chatEnable != 1;
    }

    /**
     * Starts with a fresh list and adapter, then re-adds stored rows through appendMessage so time
     * headers are inserted the same way as for live messages.
     */
    private void loadHistory() {
        showLoadingDialog();
        rvChat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        messages = new ArrayList<>();
        adapter = new CommonRecyclerViewAdapter(messages, this);
        rvChat.setAdapter(adapter);

        MessageDb.getInstance().findChatMessages(passenger.getCid(), new FindMultiCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> void onFinish(List<T> t) {

                List<ChatMessage> list = (List<ChatMessage>) t;

                for (ChatMessage message : list) {
                    appendMessage(message);
                }
                // Avatar and gender are filled in for the whole list only after every stored row
                // has been appended.
                fillMessageProfiles();
                adapter.setItems(messages);
                scrollToBottomDelayed();
                dismissLoadingDialog();

                // Repeated here because the sync in onResume may have run before the query had
                // filled the list.
                syncUnreadFlags();
            }
        });
    }

    /**
     * Overwrites head and gender on every item in the list, choosing the sender's or the
     * passenger's values by isMine.
     */
    private void fillMessageProfiles() {
        for (ChatMessage message : messages) {
            // Own messages take the session's user type and avatar URL. Others take the
            // passenger's gender and avatar_url.
            message.gender = message.isMine() ? UserSession.getInstance().getUserType() : passenger.gender;
            message.head = message.isMine() ? UserSession.getInstance().avatarUrl : passenger.avatar_url;
        }
    }

    /**
     * Walks from newest to oldest and flips every unread received message to received in memory.
     * The database update and the ack are issued only once, with the sync key of the newest unread
     * message.
     */
    private void syncUnreadFlags() {
        if (messages == null) {
            return;
        }
        boolean updateDb = false;
        for (int i = messages.size() - 1; i >= 0; i--) {
            ChatMessage message = messages.get(i);
            if (message.flag == ChatMessage.FLAG_RECEIVED_UNREAD) {
                message.flag = ChatMessage.FLAG_RECEIVED;
                if (!updateDb) {
                    MessageDb.getInstance().updateChatMessages(
                            message.passengerId,
                            String.valueOf(message.syncKey),
                            String.valueOf(ChatMessage.FLAG_RECEIVED_UNREAD),
                            "flag",
                            String.valueOf(ChatMessage.FLAG_RECEIVED));
                    ChatHandler.getInstance().forwardAck(passenger.getCid(), message.syncKey);
                    updateDb = true;
                }
            }
        }
    }

    /**
     * Enforced in afterTextChanged by cutting anything past 200 characters.
     */
    public static final int MAX_INPUT_LENGTH = 200;

    /**
     * Each call queues another delayed message, and onDestroy drops any still pending.
     */
    private void scrollToBottomDelayed() {
        scrollHandler.sendEmptyMessageDelayed(1, 200);
    }

    /**
     * A failed request finishes the screen. On success, chat is enabled and inputMode keeps its
     * default. The isDestroyed check stops setup if the screen closed while the request was
     * running.
     */
    private void loadPassengerInfo(String cid) {
        ApiRequest.create("user/profile/info/userSimple")
                .addParam("queried_user_cid", cid)
                .addParam("source_cid", "taxi")
                .get(new ApiClient.ApiCallback<SimpleUserInfoResp>() {

                    @Override
                    public void onApiResponse(BaseHttpResp httpResp) {
                        super.onApiResponse(httpResp);
                        finish();
                    }

                    @Override
                    public void onSuccess(SimpleUserInfoResp model) {
                        if (isDestroyed()) {
                            return;
                        }
                        passenger = model.userinfo.toTaxiUserInfoEntity();
                        chatEnable = 1;
                        setupChat();
                    }

                    @Override
                    public void onError(Exception exception) {
                        super.onError(exception);
                        finish();
                    }
                });
    }

    /**
     * The row appears before the network call, with the driver's avatar and user type.
     */
    private void sendTextMessage(String text) {
        ChatMessage message = ChatMessage.build(text)
                .to(passenger.getCid())
                .type(ChatMessage.ChatMessageType.TYPE_TEXT_INT)
                .headUrl(UserSession.getInstance().avatarUrl)
                .gender(UserSession.getInstance().getUserType());
        final int position = appendMessage(message);
        adapter.notifyItemRangeInserted((position >> 16) - (position & 0xFFFF) + 1, position & 0xFFFF);
        ChatHandler.getInstance().sendMessage(message, new ResultCallback() {
            @Override
            public void onResult(boolean success, String reason) {
                // DESTROYED is below CREATED, so UI work is skipped after destruction. The upper
                // 16 bits of position give the message row. A non-empty reason adds an error row
                // directly below it.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    adapter.notifyItemChanged(position >> 16);
                    if (!TextUtils.isEmpty(reason)) {
                        insertMessageAt((position >> 16) + 1, reason);
                    }
                }
            }
        });
    }

    /**
     * Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK. This route
     * fetches the profile and then enables chat.
     */
    public static void startChat(String cid) {
        Intent intent = new Intent(TaxiDriverApplication.getContext(), ChatActivity.class);
        intent.putExtra(EXTRA_PASSENGER_ID, cid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaxiDriverApplication.getContext().startActivity(intent);
    }

    /**
     * Chat defaults to disabled and input to the common-words panel. Without a passenger it
     * finishes and returns false, so onCreate skips setup.
     */
    private boolean readIntentExtras(Intent intent) {
        passenger = intent.getParcelableExtra(EXTRA_CHAT_PARAM_PASSENGER);
        chatEnable = intent.getIntExtra(EXTRA_CHAT_ENABLE, 0);
        inputMode = intent.getIntExtra(EXTRA_INPUT_MODE, MODE_COMMON_WORDS);
        if (passenger == null) {
            finish();
            return false;
        }
        return true;
    }

    /**
     * Header rows are weak-text items holding the formatted time. They only go into the list, and
     * the caller is responsible for notifying the adapter.
     */
    private void addTimeHeader(long timestamp) {
        ChatMessage message = ChatMessage.build(DateTimeUtils.formatSmartTimeFromMillis(timestamp)).type(ChatMessage.ChatMessageType.TYPE_WEAK_TEXT_INT);
        messages.add(message);
    }

    /**
     * Appends a message, adding a time header when needed.
     * Returns the message position in the upper 16 bits and the number of added items in the lower 16 bits.
     */
    private int appendMessage(ChatMessage message) {
        if (messages == null) {
            messages = new ArrayList<ChatMessage>();
        }
        int position = messages.size();
        // Five minutes is 300000 ms. Example: timestamps 1000000 and 1330000 differ by 330000, so
        // a header goes first. No header follows another header, and the first message in an empty
        // list always gets one.
        long interval = 5 * 60 * 1000;
        int count = 1;
        if (position == 0) {
            addTimeHeader(message.timeStamp);
            messages.add(message);
            position++;
            count++;
        } else {
            ChatMessage lastItem = messages.get(position - 1);
            if (lastItem.type != ChatMessage.ChatMessageType.TYPE_WEAK_TEXT_INT && message.timeStamp - lastItem.timeStamp > interval) {
                addTimeHeader(message.timeStamp);
                position++;
                count++;
            }
            messages.add(message);
        }
        // Every append also schedules a scroll to the bottom.
        scrollToBottomDelayed();
        return (position << 16) | count;
    }

    /**
     * The error row is addressed to this passenger and saved, so it comes back with the history.
     */
    private void insertMessageAt(int index, String text) {
        ChatMessage message = ChatMessage.build(text).to(passenger.getCid()).type(ChatMessage.ChatMessageType.TYPE_SYSTEM_ERROR);
        messages.add(index, message);
        adapter.notifyItemInserted(index);
        MessageDb.getInstance().saveAsync(message, null);
    }

    /**
     * One ack covers every own unread message whose syncKey is at or below the key. The scan goes
     * over the whole list and refreshes each row it changes.
     */
    private void markDelivered(long key) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            ChatMessage message = messages.get(i);
            if (message.isMine() && message.flag == ChatMessage.FLAG_UNREAD && message.syncKey <= key) {
                message.flag = ChatMessage.FLAG_READ;
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Without an input mode the screen opens with the common-words panel.
     */
    public static void start(Activity activity, TaxiUserInfoEntity passenger, int chatEnable) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra(EXTRA_CHAT_PARAM_PASSENGER, passenger);
        intent.putExtra(EXTRA_CHAT_ENABLE, chatEnable);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, TaxiUserInfoEntity passenger, int chatEnable, int inputMode) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra(EXTRA_CHAT_PARAM_PASSENGER, passenger);
        intent.putExtra(EXTRA_CHAT_ENABLE, chatEnable);
        intent.putExtra(EXTRA_INPUT_MODE, inputMode);
        activity.startActivity(intent);
    }

    /* Adds the usual expressions */
    private void addExpressionViews(ArrayList<BaseStringEntity> expressions) {
        // Each item becomes a tappable TextView that uses clickListener. Its label comes from
        // html_string when present, otherwise from the plain string, and is parsed as HTML either
        // way.
        for (BaseStringEntity entity : expressions) {

            TextView textView = new TextView(this);
            textView.setText(Html.fromHtml(TextUtils.isEmpty(entity.html_string) ? entity.string : entity.html_string));
            textView.setTag(entity.string);
            textView.setTextColor(getResources().getColor(R.color.skin_1C1F21_CED5DC));
            textView.setTextSize(24);
            textView.setPadding(DensityUtils.dp2px(this, 15f), DensityUtils.dp2px(this, 16f), DensityUtils.dp2px(this, 13f), DensityUtils.dp2px(this, 16f));
            textView.setOnClickListener(clickListener);

            llUsualExpressionContainer.addView(textView);
        }
    }


    /**
     * Only success is handled. In dark mode the night list is used when present, and otherwise the
     * day list.
     */
    private void loadImState(long expressionId, String cid) {
        ApiRequest.create("taxi/base/im/state")
                .addParam("another_user_cid", cid)
                .addParam("user_cid", UserSession.getInstance().getCid())
                .addParam("business_type", String.valueOf(2))
                .get(new ApiClient.ApiCallback<ImEnableStateResp>() {
                    @Override
                    public void onSuccess(ImEnableStateResp model) {
                        if (isDestroyed() || model == null) {
                            return;
                        }
                        if (isDarkMode() && model.night_common_message_list != null) {
                            addExpressionViews(model.night_common_message_list);
                        } else if (model.common_message_list != null) {
                            addExpressionViews(model.common_message_list);
                        }
                        scrollToBottomDelayed();
                    }
                });
    }

    /**
     * 重发消息
     */
    @Override
    public void onMessage(final ChatMessage message) {
        // 重置消息状态
        message.flag = ChatMessage.FLAG_SENDING;
        // The flag is reset to sending and the row refreshed before the same object is sent again.
        // The index is looked up once and reused when the result comes back.
        final int position = messages.indexOf(message);
        if (position != -1) {
            adapter.notifyItemChanged(position);
        }
        // 发送消息
        ChatHandler.getInstance().sendMessage(message, new ResultCallback() {
            @Override
            public void onResult(boolean success, String reason) {
                // The same lifecycle check as in sendTextMessage keeps the refresh from running
                // after destruction.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }
}
