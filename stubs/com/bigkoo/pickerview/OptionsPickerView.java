/*
 * Stand-in for Android-PickerView 3.x, which no registry serves: a bottom dialog with a title bar
 * (取消 / title / 确定) over a list of the options. Tapping a row selects it (the first row is
 * selected at start); 确定 closes the dialog and reports the selected index to the listener as
 * options1 (options2 and options3 are 0, as only one column is shown).
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /**
     * 未选中项的文字颜色
     */
    private static final int TEXT_COLOR_OUT = 0xFFA8A8A8;

    private final Builder builder;
    private final Dialog dialog;
    private final OptionsAdapter adapter = new OptionsAdapter();
    private List<?> items = new ArrayList<>();
    private int selected;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(0xFFF5F5F5);
        // Both button texts are fixed here. The library's Builder lets them be set with
        // setCancelText and setSubmitText.
        TextView cancel = barText(context, "取消", builder.cancelColor, builder.subCalSize);
        cancel.setOnClickListener(v -> dialog.dismiss());
        titleBar.addView(cancel);
        TextView title = barText(context, builder.titleText, Color.BLACK, builder.titleSize);
        title.setGravity(Gravity.CENTER);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView submit = barText(context, "确定", builder.submitColor, builder.subCalSize);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            builder.listener.onOptionsSelect(selected, 0, 0, v);
        });
        titleBar.addView(submit);
        root.addView(titleBar);

        ListView listView = new ListView(context);
        listView.setDivider(new ColorDrawable(builder.dividerColor));
        listView.setDividerHeight(1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selected = position;
            adapter.notifyDataSetChanged();
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 240)));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static TextView barText(Context context, String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int padding = dp(context, 12);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /**
     * 设置选项，显示为各项的 toString()
     */
    public void setPicker(List<?> options1Items) {
        // Only a single list is accepted here. The library also has overloads that take second and
        // third lists for linked columns.
        items = options1Items;
        selected = 0;
        adapter.notifyDataSetChanged();
    }

    public void show() {
        dialog.show();
    }

    private class OptionsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) convertView;
            if (view == null) {
                view = new TextView(parent.getContext());
                view.setGravity(Gravity.CENTER);
                int padding = dp(parent.getContext(), 10);
                view.setPadding(0, padding, 0, padding);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
            }
            view.setText(String.valueOf(items.get(position)));
            // Unselected rows always get the fixed TEXT_COLOR_OUT here. The library's Builder lets
            // that colour be set with setTextColorOut, and it marks the choice by which item sits
            // in the centre of a scrolling wheel, not by a tap.
            view.setTextColor(position == selected ? builder.textColorCenter : TEXT_COLOR_OUT);
            return view;
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private int titleSize = 18;
        private int subCalSize = 17;
        private int cancelColor = 0xFF057DFF;
        private int submitColor = 0xFF057DFF;
        private int dividerColor = 0xFFD5D5D5;
        private int textColorCenter = 0xFF2A2A2A;
        private int contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * @param titleSize 标题字号 (sp)
         */
        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        /**
         * @param subCalSize 确定、取消按钮字号 (sp)
         */
        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /**
         * @param textColorCenter 选中项的文字颜色
         */
        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /**
         * @param contentTextSize 选项字号 (sp)
         */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
