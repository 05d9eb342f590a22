/*
 * Shows a titled dialog with HTML-rendered content and a left and a right button. The setters
 * store text, colours and listeners, and onCreate applies them once. Each button dismisses the
 * dialog and then runs its listener, if one was set. The colour setters also update views that
 * already exist, but text set after creation is not shown.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.belralor.taxidriver.R;

public class TwoButtonDialog extends Dialog {

    public String leftText;
    public String rightText;
    public Spanned contentHtml;
    public String titleText;
    public Context context;

    public View.OnClickListener leftListener;
    public View.OnClickListener rightListener;

    public TextView contentText;
    public TextView titleView;
    public Button leftButton;
    public Button rightButton;
    public View dividerLine;

    public int titleColor = Color.BLACK;
    public int rightTextColor = Color.BLACK;
    public int leftTextColor = Color.BLACK;
    public boolean showButtons = true;

    public TwoButtonDialog(Context context) {
        // Theme 0 selects the context's default dialog theme. Back presses and outside touches
        // close the dialog.
        super(context, 0);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple_title);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The window width is 88% of the screen width: 1080 pixels gives 950 after truncation.
        layoutParams.width = (int) (dm.widthPixels * 0.88);
        getWindow().setAttributes(layoutParams);
        titleView = findViewById(R.id.txt_title);
        contentText = findViewById(R.id.txt_content);
        leftButton = findViewById(R.id.btn_left);
        rightButton = findViewById(R.id.btn_right);
        dividerLine = findViewById(R.id.line);
        // hideButtons hides only the left button and the divider; the right button always stays
        // visible.
        if (!showButtons) {
            leftButton.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }

        titleView.setText(titleText);
        titleView.setTextColor(titleColor);
        contentText.setText(contentHtml);

        leftButton.setText(leftText);
        leftButton.setTextColor(leftTextColor);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs. With a null listener the
                // button only closes the dialog.
                dismiss();
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
            }
        });


        rightButton.setText(rightText);
        rightButton.setTextColor(rightTextColor);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
            }
        });
    }

    public TwoButtonDialog setLeftButton(String leftText, View.OnClickListener listener) {
        this.leftText = leftText;
        this.leftListener = listener;
        return this;
    }

    public TwoButtonDialog setRightButton(String rightText, View.OnClickListener listener) {
        this.rightText = rightText;
        this.rightListener = listener;
        return this;
    }

    public TwoButtonDialog setContentHtml(String contentHtml) {
        // The HTML is parsed when this is set, and onCreate displays the stored result.
        this.contentHtml = Html.fromHtml(contentHtml);
        return this;
    }

    public TwoButtonDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public TextView getContentText() {
        return contentText;
    }

    public TwoButtonDialog setTitleColor(int color) {
        // The argument is a colour resource id, resolved to a colour value here. The title view is
        // updated at once if it exists; otherwise onCreate applies the colour.
        this.titleColor = context.getResources().getColor(color);
        if (this.titleView != null) {
            this.titleView.setTextColor(titleColor);
        }
        return this;
    }

    public TwoButtonDialog setRightTextColor(int color) {
        // Same as the title colour: the argument is a resource id, and the right button is updated
        // at once if it already exists.
        this.rightTextColor = context.getResources().getColor(color);
        if (this.rightButton != null) {
            this.rightButton.setTextColor(rightTextColor);
        }
        return this;
    }

    public TwoButtonDialog setLeftTextColor(int color) {
        // The argument is a resource id, and the left button is updated at once if it already
        // exists.
        this.leftTextColor = context.getResources().getColor(color);
        if (this.leftButton != null) {
            this.leftButton.setTextColor(leftTextColor);
        }
        return this;
    }

    /**
     * Only read in onCreate, so calling this after the dialog is created has no visible effect.
     */
    public void hideButtons() {
        showButtons = false;
    }
}
