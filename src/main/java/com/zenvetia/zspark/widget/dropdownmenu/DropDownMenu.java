package com.zenvetia.zspark.widget.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs over a content area. Each tab opens its own drop-down view over the content (a
 * second tap, or a tap on the dimmed content, closes it). The views written inside this view in a
 * layout are the content: they sit at the start of getContainerView.
 */
public class DropDownMenu extends LinearLayout {

    private static final int TAB_COLOR = Color.parseColor("#333333");
    private static final int TAB_SELECTED_COLOR = Color.parseColor("#1A82E2");

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final View maskView;
    private final FrameLayout popupMenuViews;
    private final List<View> popupViews = new ArrayList<>();
    private int currentTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        maskView = new View(context);
        maskView.setBackgroundColor(0x88888888);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setBackgroundColor(Color.WHITE);
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Moves the views of the layout into the container, under the mask and the drop-downs. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 3) {
            View child = getChildAt(3);
            removeViewAt(3);
            containerView.addView(child, containerView.getChildCount() - 2,
                    new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** One tab for each text, opening the popup view at the same index. */
    public void setDropDownMenu(List<String> tabTexts, List<View> views) {
        tabMenuView.removeAllViews();
        popupMenuViews.removeAllViews();
        popupViews.clear();
        currentTab = -1;
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            tab.setTextColor(TAB_COLOR);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, pad, pad, pad);
            tab.setText(tabTexts.get(i) + " ▾");
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab == index) {
                        closeMenu();
                    } else {
                        openTab(index);
                    }
                }
            });
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            if (i < views.size()) {
                View popup = views.get(i);
                popup.setVisibility(GONE);
                popupViews.add(popup);
                popupMenuViews.addView(popup, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /** The content area: the layout's views first, then the mask and the drop-downs over them. */
    public FrameLayout getContainerView() {
        return containerView;
    }

    /** Puts the text on the open tab (or on none, when no tab is open). */
    public void setTabText(String text) {
        if (currentTab >= 0 && currentTab < tabMenuView.getChildCount()) {
            ((TextView) tabMenuView.getChildAt(currentTab)).setText(text + " ▾");
        }
    }

    public void closeMenu() {
        if (currentTab >= 0 && currentTab < tabMenuView.getChildCount()) {
            ((TextView) tabMenuView.getChildAt(currentTab)).setTextColor(TAB_COLOR);
        }
        currentTab = -1;
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
    }

    private void openTab(int index) {
        closeMenu();
        currentTab = index;
        ((TextView) tabMenuView.getChildAt(index)).setTextColor(TAB_SELECTED_COLOR);
        for (int i = 0; i < popupViews.size(); i++) {
            popupViews.get(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }
}
