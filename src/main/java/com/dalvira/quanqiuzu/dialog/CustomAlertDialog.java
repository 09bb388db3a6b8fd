/*
 * Builds an alert dialog in two phases. builder() inflates the layout, hides every part and
 * creates the Dialog. The set methods then fill in text and record flags, and show() reveals only
 * the flagged parts before displaying the dialog. The setters and setCancelable use the views and
 * dialog created in builder(), so builder() must be called first. A click on either button runs
 * the caller's listener and then dismisses the dialog.
 */
package com.dalvira.quanqiuzu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvira.quanqiuzu.R;

/**
 * 通用提示框：标题、内容、取消和确定按钮，按钮点击后关闭
 * 用法：new CustomAlertDialog(context).builder().setTitle(..).setMsg(..).setPositiveButton(..).show()
 */
public class CustomAlertDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private Button btn_neg;
    private Button btn_pos;
    private View img_line;
    /**
     * The setters raise these flags and show() reads them, so no part becomes visible before
     * show() runs.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public CustomAlertDialog(Context context) {
        this.context = context;
    }

    public CustomAlertDialog builder() {
        // The layout is inflated with a null parent, so the root's layout params from XML are not
        // applied; the width is set explicitly below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        txt_msg = view.findViewById(R.id.txt_msg);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        img_line = view.findViewById(R.id.img_line);
        // Every part starts hidden, so show() reveals only what the caller configured.
        txt_title.setVisibility(View.GONE);
        txt_msg.setVisibility(View.GONE);
        btn_neg.setVisibility(View.GONE);
        btn_pos.setVisibility(View.GONE);
        img_line.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 宽度为屏幕宽度的 85%
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Example: on a 1080-pixel-wide screen the card is (int) (1080 * 0.85) = 918 pixels wide,
        // and its height wraps the content.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (width * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public CustomAlertDialog setTitle(String title) {
        showTitle = true;
        txt_title.setText(title);
        return this;
    }

    public CustomAlertDialog setMsg(String msg) {
        showMsg = true;
        txt_msg.setText(msg);
        return this;
    }

    public CustomAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public CustomAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        btn_pos.setText(text);
        // The listener is called unconditionally before dismiss, so it must not be null; it runs
        // while the dialog is still showing.
        btn_pos.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public CustomAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        btn_neg.setText(text);
        btn_neg.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }
        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }
        if (showPosBtn) {
            btn_pos.setVisibility(View.VISIBLE);
        }
        if (showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
        }
        // 两个按钮都有时显示中间的竖线
        if (showPosBtn && showNegBtn) {
            img_line.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }
}
