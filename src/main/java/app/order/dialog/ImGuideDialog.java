/*
 * Shows guide messages plus call and chat actions, reporting each choice to an ImGuideListener
 * before the dialog dismisses. Each entity becomes a tappable text row whose tag is its plain
 * string, handed back through onItemSelected. The notifyOnDismiss flag decides whether dismissal
 * also reports onDismissed: call and chat clear it so only their own callback fires, while row and
 * click-region taps leave it set.
 */
package app.order.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.DialogImGuideBinding;
import com.belralor.taxidriver.entity.BaseStringEntity;

import com.belralor.business.widget.dialog.BaseDialog;
import app.util3.DensityUtils;

import java.util.ArrayList;

public class ImGuideDialog extends BaseDialog{
    public final ImGuideListener listener;
    public final Context context;
    public final ArrayList<BaseStringEntity> es;
    public LinearLayout contentLayout;
    
    /**
     * Read by the dismiss listener; cleared just before the call or chat action dismisses.
     */
    public boolean notifyOnDismiss = true;

    /**
     * items is iterated in onCreate and must be non-null by then; listener may be null.
     */
    public ImGuideDialog(@NonNull Context context, ImGuideListener listener, ArrayList<BaseStringEntity> items) {
        super(context);
        this.context = context;
        this.listener = listener;
        es = items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogImGuideBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_im_guide, null, false);
        setContentView(binding.getRoot());
        contentLayout = binding.messageContainer;
        View clickRegion = binding.clickRegion;
        TextView callText = binding.callText;
        TextView toChatPageText = binding.toChatPageText;
        clickRegion.setOnClickListener(itemClickListener);
        callText.setOnClickListener(itemClickListener);
        toChatPageText.setOnClickListener(itemClickListener);
        addGuideItems();

        // Runs for every dismissal, cancel included, so onDismissed follows row selection and
        // region taps but not call or chat.
        setOnDismissListener(dialog -> {
            if (notifyOnDismiss) {
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
        setOnCancelListener(dialog -> {
            // Cancelling also dismisses, and the dismiss listener reports onDismissed.
        });
    }

    private void addGuideItems() {
        for (BaseStringEntity e : es) {
            TextView tv = new TextView(context);
            // Prefers html_string when non-empty, else string, both parsed as HTML; the tag stays
            // the plain string whatever is displayed.
            tv.setText(Html.fromHtml(!TextUtils.isEmpty(e.html_string) ? e.html_string : e.string));
            // Rows get 13 dp vertical padding, 18 sp text and 4 dp extra line spacing.
            tv.setPadding(0, DensityUtils.dpToPx(context, 13.0f), 0, DensityUtils.dpToPx(context, 13.0f));
            tv.setTextSize(18);
            tv.setTextColor(context.getResources().getColor(com.belralor.business.R.color.skin_475166_9DA1A9));
            tv.setLineSpacing(DensityUtils.dpToPx(context, 4.0f), 1);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentLayout.addView(tv);
            tv.setOnClickListener(itemClickListener);
            tv.setTag(e.string);
        }
    }

    /**
     * Returns this so creation and showing chain in one expression.
     */
    public ImGuideDialog showDialog() {
        super.show();
        return this;
    }

    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Generated rows have no id, so they fall to default and report their tag before
            // dismissing.
            switch (v.getId()) {
                case R.id.tv_call:
                    notifyOnDismiss = false;
                    if (listener != null) {
                        listener.onCall();
                    }
                    dismiss();
                    break;
                case R.id.tv_to_chat_page:
                    notifyOnDismiss = false;
                    if (listener != null) {
                        listener.onChatPage();
                    }
                    dismiss();
                    break;
                case R.id.v_click_region:
                    dismiss();
                    break;

                default:
                    if (listener != null) {
                        listener.onItemSelected((String) v.getTag());
                    }
                    dismiss();
                    break;
            }
        }
    };

    public interface ImGuideListener {
        void onDismissed();

        void onCall();

        void onChatPage();

        void onItemSelected(String id);
    }

}
