/*
 * Lays out labels as wrapping TextViews and keeps at most one of them selected. setLabels rebuilds
 * the children, and each one's click handler toggles its own index. setSelectPosition repaints
 * every child, and the click handler then reports the change to the listener. setSelects selects
 * from code without reporting.
 */
package com.dalvira.quanqiuzu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dalvira.quanqiuzu.R;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * 标签列表: 自动换行排列, 单选, 再次点击已选中的标签则取消选中
 */
public class LabelsView extends FlexboxLayout {

    private List<String> labels;
    /**
     * -1 means no label is selected.
     */
    private int selectPosition = -1;
    private OnLabelSelectChangeListener onLabelSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    /**
     * 设置标签, 之前的标签和选中状态都被清除
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
        // Resetting here stops a selection from the old labels carrying onto a new list.
        selectPosition = -1;
        removeAllViews();
        // Each label captures its index. Clicks map back to labels through it, so children must
        // stay in list order.
        for (int i = 0; i < labels.size(); i++) {
            addView(createLabel(labels.get(i), i));
        }
    }

    /**
     * 选中指定位置的标签(单选, 只取最后一个有效位置), 不回调监听
     */
    public void setSelects(int... positions) {
        // Each valid position overrides the one before it, so the last valid one wins. With three
        // labels, setSelects(1, 5, 2) selects 2.
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                setSelectPosition(position);
            }
        }
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.onLabelSelectChangeListener = listener;
    }

    private TextView createLabel(String text, int position) {
        TextView label = new TextView(getContext());
        int paddingH = dp2px(12);
        int paddingV = dp2px(5);
        label.setPadding(paddingH, paddingV, paddingH, paddingV);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setText(text);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, dp2px(5), dp2px(10), dp2px(5));
        label.setLayoutParams(params);
        showSelectState(label, false);
        label.setOnClickListener(v -> {
            // Tapping the selected label clears the selection and reports isSelect false. Tapping
            // any other label moves the selection there.
            boolean isSelect = selectPosition != position;
            setSelectPosition(isSelect ? position : -1);
            if (onLabelSelectChangeListener != null) {
                onLabelSelectChangeListener.onLabelSelectChange(label, labels.get(position), isSelect, position);
            }
        });
        return label;
    }

    private void setSelectPosition(int position) {
        selectPosition = position;
        // Every child is repainted. This relies on all children being TextViews, as setLabels adds
        // them.
        for (int i = 0; i < getChildCount(); i++) {
            showSelectState((TextView) getChildAt(i), i == position);
        }
    }

    private void showSelectState(TextView label, boolean isSelect) {
        label.setSelected(isSelect);
        if (isSelect) {
            label.setBackgroundResource(R.drawable.shape_category_checked);
            label.setTextColor(getResources().getColor(R.color.app_main_color));
        } else {
            label.setBackgroundResource(R.drawable.label_bg_shape);
            label.setTextColor(getResources().getColor(R.color.color_666));
        }
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel: 5 dp at density 1.5 is 7.5 + 0.5, giving 8 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnLabelSelectChangeListener {
        /**
         * @param label    标签View
         * @param data     标签内容
         * @param isSelect 是否选中
         * @param position 标签位置
         */
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
