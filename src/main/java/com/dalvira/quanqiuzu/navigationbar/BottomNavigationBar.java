/*
 * Builds a horizontal bar of equal-width tabs, each a vertical LinearLayout with an icon above a
 * caption, styled from the TabBar XML attributes. The constructor reads the attributes, paints the
 * bar background, adds one container per title, fills each with an icon and caption, then attaches
 * click handling. Each later step walks the children added by the one before. A tap goes through
 * onClick to setStateForChild, which repaints every tab, and then to the registered listener with
 * the tab's index. Tab i takes element i of the three parallel arrays.
 */
package com.dalvira.quanqiuzu.navigationbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvira.quanqiuzu.R;

public class BottomNavigationBar extends LinearLayout implements View.OnClickListener {

    //成员变量
    private int bgColor;
    /**
     * Background for unselected tabs; TypedArray.getDrawable gives null when the attribute is not
     * set, and that null is then passed to setBackground.
     */
    private Drawable normalDrawable;
    private int normalColor;
    private int selectColor;
    private Drawable selectDrawable;

    //图标数组
    int[] imagerNormal = new int[]{R.drawable.tab1_normal, R.drawable.tab2_normal, R.drawable.tab3_normal};
    int[] imagerSelect = new int[]{R.drawable.tab1_select, R.drawable.tab2_select, R.drawable.tab3_select};
    /**
     * titleText's length sets the tab count, so imagerNormal and imagerSelect must have at least
     * as many entries or the per-tab lookups go out of bounds.
     */
    String[] titleText = new String[]{"首页", "分类", "我的"};

    private OnBottomNavigationBarClickListener listener;
    /**
     * Scratch params, reassigned at each layout step while building children and never read after
     * construction.
     */
    private LayoutParams lp;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //构造方法
    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性
        initAttr(context, attrs, defStyleAttr);

        // The steps below must keep this order: addChildView and initEvent iterate
        // getChildCount(), which stays zero until addLinearLayout has added the tab containers.
        setBackgroundColor(bgColor);
        // 添加子视图有三步:
        //1.创建线性布局(父视图)
        addLinearLayout(context);
        //2.创建子视图(图片,文本)
        addChildView(context);
        //3.初始化事件
        initEvent();
    }

    private void initEvent() {
        // The cast holds because addLinearLayout adds only LinearLayout children to this bar.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout childAt = (LinearLayout) getChildAt(i);
            childAt.setOnClickListener(this);
        }
    }

    //通过属性集合获取属性值
    private void initAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        // Colors fall back to transparent when absent from XML. recycle must come after the last
        // read from the array.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabBar);
        bgColor = ta.getColor(R.styleable.TabBar_tab_bgColor, Color.TRANSPARENT);
        normalColor = ta.getColor(R.styleable.TabBar_tab_normalTextColor, Color.TRANSPARENT);
        selectColor = ta.getColor(R.styleable.TabBar_tab_selectTextColor, Color.TRANSPARENT);
        normalDrawable = ta.getDrawable(R.styleable.TabBar_tab_normalBackground);
        selectDrawable = ta.getDrawable(R.styleable.TabBar_tab_selectBackground);
        ta.recycle();
    }

    //添加父视图
    private void addLinearLayout(Context context) {
        // Width 0 with weight 1 splits the bar's width equally among the tabs. One params object
        // is shared by every container.
        lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        for (int i = 0; i < titleText.length; i++) {
            LinearLayout layout = new LinearLayout(context);
            addView(layout, lp);
        }
    }

    //添加子视图
    private void addChildView(Context context) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout layout = (LinearLayout) getChildAt(i);
            ImageView imageView = new ImageView(context);
            TextView textView = new TextView(context);
            // Every tab starts with its normal icon and normalColor text. No tab shows as selected
            // and no tab background is set until setStateForChild is called.
            addViewForLayout(layout, imageView, imagerNormal[i], textView, titleText[i], normalColor, context);
        }
    }

    private void addViewForLayout(LinearLayout layout, ImageView imageView, int imagerId, TextView textView, String contentText, int color, Context context) {
        layout.setOrientation(VERTICAL);
        imageView.setImageResource(imagerId);

        //添加图片到父视图
        lp = new LayoutParams(dp2px(22), dp2px(22));
        lp.topMargin = dp2px(4);
        lp.gravity = Gravity.CENTER;
        layout.addView(imageView, lp);
        //添加文字到父视图
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
        lp.bottomMargin = dp2px(4);
        textView.setGravity(Gravity.CENTER);
        textView.setText(contentText);
        textView.setTextSize(12);
        textView.setTextColor(color);
        layout.addView(textView, lp);
    }

    //dp转换成px
    private int dp2px(int value) {
        DisplayMetrics ds = getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds instead of truncating. At density 2.75, 22 dp
        // gives 60.5 + 0.5 = 61.0, which becomes 61 px.
        return (int) (value * ds.density + 0.5f);
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) getChildAt(i);
            // An identity comparison finds the tapped container. The bar repaints before the
            // listener runs, so the listener already sees the new selection.
            if (view == layout) {
                //选中的背景
                setStateForChild(i);
                if (listener != null) listener.onClick(i);
            }
        }
    }

    /**
     * View.setBackground needs API 16; the annotation silences the lint warning for lower minimum
     * levels.
     */
    @SuppressLint("NewApi")
    public void setStateForChild(int index) {
        // An index outside the tab range leaves every tab in its normal state.
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout lay = (LinearLayout) getChildAt(i);
            // Child 0 is the icon and child 1 the caption, in the order addViewForLayout added
            // them.
            ImageView image = (ImageView) lay.getChildAt(0);
            TextView textView = (TextView) lay.getChildAt(1);
            if (index == i) {
                lay.setBackground(selectDrawable);
                image.setImageResource(imagerSelect[i]);
                textView.setTextColor(selectColor);
            } else {
                lay.setBackground(normalDrawable);
                image.setImageResource(imagerNormal[i]);
                textView.setTextColor(normalColor);
            }
        }
    }

    public void setOnBottomNavigationBarClickListener(OnBottomNavigationBarClickListener listener) {
        this.listener = listener;
    }

    public interface OnBottomNavigationBarClickListener {
        void onClick(int position);
    }

}
