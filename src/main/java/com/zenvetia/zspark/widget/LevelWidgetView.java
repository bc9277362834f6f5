/*
 * Shows a five-step level ladder. The constructor inflates a layout of five identical rows and
 * four dividers, caches each row's labels and fills in the fixed level names and point thresholds.
 * Callers then pass a points total to refreshData, which picks the row whose range contains it and
 * calls refreshLevel to mark that row, its divider and its points label. It then writes the total
 * into that row. All state lives in the cached view references.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.zspark.R;

public class LevelWidgetView extends LinearLayout {

    /**
     * Row containers for levels one to five; every row repeats the same child ids, so each serves
     * as the lookup scope for its own labels.
     */
    private LinearLayout ll1;
    private LinearLayout ll2;
    private LinearLayout ll3;
    private LinearLayout ll4;
    private LinearLayout ll5;
    private TextView tv_Level1;
    private TextView tv_Level2;
    private TextView tv_Level3;
    private TextView tv_Level4;
    private TextView tv_Level5;
    private TextView tv_Integral1;
    private TextView tv_Integral2;
    private TextView tv_Integral3;
    private TextView tv_Integral4;
    private TextView tv_Integral5;
    private TextView tv_IntegralModel1;
    private TextView tv_IntegralModel2;
    private TextView tv_IntegralModel3;
    private TextView tv_IntegralModel4;
    private TextView tv_IntegralModel5;
    private TextView tv_LevelModel1;
    private TextView tv_LevelModel2;
    private TextView tv_LevelModel3;
    private TextView tv_LevelModel4;
    private TextView tv_LevelModel5;
    /**
     * Separators between the five rows; refreshLevel marks divider k selected only when zero-based
     * row k is active, so none is marked at the first level.
     */
    private LinearLayout ll_divider1;
    private LinearLayout ll_divider2;
    private LinearLayout ll_divider3;
    private LinearLayout ll_divider4;

    public LevelWidgetView(Context context) {
        this(context, null);
    }

    public LevelWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LevelWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must run before refreshData or refreshLevel, since both dereference the fields set here; the
     * constructor calls it once.
     */
    public void initView() {
        inflate(getContext(), R.layout.layout_level_view, this);

        // While this view has no parent, as during construction, getRootView() is this view
        // itself. The label lookups below are scoped to the row because all rows share ids, and a
        // search from the root would return the first row's labels each time.
        ll1 = (LinearLayout) getRootView().findViewById(R.id.ll_1);
        tv_Level1 = (TextView) ll1.findViewById(R.id.tv_Level);
        tv_Integral1 = (TextView) ll1.findViewById(R.id.tv_Integral);
        tv_IntegralModel1 = (TextView) ll1.findViewById(R.id.tv_IntegralModel);
        tv_LevelModel1 = (TextView) ll1.findViewById(R.id.tv_LevelModel);
        ll2 = (LinearLayout) getRootView().findViewById(R.id.ll_2);
        tv_Level2 = (TextView) ll2.findViewById(R.id.tv_Level);
        tv_Integral2 = (TextView) ll2.findViewById(R.id.tv_Integral);
        tv_IntegralModel2 = (TextView) ll2.findViewById(R.id.tv_IntegralModel);
        tv_LevelModel2 = (TextView) ll2.findViewById(R.id.tv_LevelModel);
        ll3 = (LinearLayout) getRootView().findViewById(R.id.ll_3);
        tv_Level3 = (TextView) ll3.findViewById(R.id.tv_Level);
        tv_Integral3 = (TextView) ll3.findViewById(R.id.tv_Integral);
        tv_IntegralModel3 = (TextView) ll3.findViewById(R.id.tv_IntegralModel);
        tv_LevelModel3 = (TextView) ll3.findViewById(R.id.tv_LevelModel);
        ll4 = (LinearLayout) getRootView().findViewById(R.id.ll_4);
        tv_Level4 = (TextView) ll4.findViewById(R.id.tv_Level);
        tv_Integral4 = (TextView) ll4.findViewById(R.id.tv_Integral);
        tv_IntegralModel4 = (TextView) ll4.findViewById(R.id.tv_IntegralModel);
        tv_LevelModel4 = (TextView) ll4.findViewById(R.id.tv_LevelModel);
        ll5 = (LinearLayout) getRootView().findViewById(R.id.ll_5);
        tv_Level5 = (TextView) ll5.findViewById(R.id.tv_Level);
        tv_Integral5 = (TextView) ll5.findViewById(R.id.tv_Integral);
        tv_IntegralModel5 = (TextView) ll5.findViewById(R.id.tv_IntegralModel);
        tv_LevelModel5 = (TextView) ll5.findViewById(R.id.tv_LevelModel);
        ll_divider1 = (LinearLayout) getRootView().findViewById(R.id.ll_divider1);
        ll_divider2 = (LinearLayout) getRootView().findViewById(R.id.ll_divider2);
        ll_divider3 = (LinearLayout) getRootView().findViewById(R.id.ll_divider3);
        ll_divider4 = (LinearLayout) getRootView().findViewById(R.id.ll_divider4);

        // Fixed captions: the points threshold, star rank name and LV label for each row;
        // refreshData never changes them.
        tv_IntegralModel1.setText("1分");
        tv_IntegralModel2.setText("200分");
        tv_IntegralModel3.setText("300分");
        tv_IntegralModel4.setText("400分");
        tv_IntegralModel5.setText("500分");
        tv_LevelModel1.setText("一星");
        tv_LevelModel2.setText("二星");
        tv_LevelModel3.setText("三星");
        tv_LevelModel4.setText("四星");
        tv_LevelModel5.setText("五星");
        tv_Level1.setText("LV1");
        tv_Level2.setText("LV2");
        tv_Level3.setText("LV3");
        tv_Level4.setText("LV4");
        tv_Level5.setText("LV5");

    }

    /**
     * Maps points to a zero-based row: 1–199 to 0, 200–299 to 1, 300–399 to 2, 400–499 to 3, and
     * 500 or more to 4. For example, 350 fails the first two tests and selects row 2, and the
     * third row's label gets the current-points caption plus 350. Zero or a negative total matches
     * no branch, so the widget keeps what it last showed.
     */
    public void refreshData(int integral) {
        if (integral > 0 && integral <= 199) {
            refreshLevel(0);
            tv_Integral1.setText("当前积分\n" + integral);
        } else if (integral > 199 && integral <= 299) {
            refreshLevel(1);
            tv_Integral2.setText("当前积分\n" + integral);
        } else if (integral > 299 && integral <= 399) {
            refreshLevel(2);
            tv_Integral3.setText("当前积分\n" + integral);
        } else if (integral > 399 && integral <= 499) {
            refreshLevel(3);
            tv_Integral4.setText("当前积分\n" + integral);
        } else if (integral > 499) {
            refreshLevel(4);
            tv_Integral5.setText("当前积分\n" + integral);
        }
    }

    /**
     * Expects i in 0..4; any other value deselects everything and hides all points labels.
     * INVISIBLE rather than GONE keeps each row's height, so the ladder does not shift when the
     * level changes.
     */
    public void refreshLevel(int i) {
        tv_Level1.setSelected(i == 0);
        tv_Level2.setSelected(i == 1);
        tv_Level3.setSelected(i == 2);
        tv_Level4.setSelected(i == 3);
        tv_Level5.setSelected(i == 4);
        ll_divider1.setSelected(i == 1);
        ll_divider2.setSelected(i == 2);
        ll_divider3.setSelected(i == 3);
        ll_divider4.setSelected(i == 4);
        tv_Integral1.setVisibility(i == 0 ? VISIBLE : INVISIBLE);
        tv_Integral2.setVisibility(i == 1 ? VISIBLE : INVISIBLE);
        tv_Integral3.setVisibility(i == 2 ? VISIBLE : INVISIBLE);
        tv_Integral4.setVisibility(i == 3 ? VISIBLE : INVISIBLE);
        tv_Integral5.setVisibility(i == 4 ? VISIBLE : INVISIBLE);
    }

}
