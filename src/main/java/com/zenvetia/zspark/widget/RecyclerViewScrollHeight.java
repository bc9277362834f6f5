/*
 * An XRecyclerView that measures as tall as its content, whatever height limit its parent passes;
 * the width spec passes through unchanged.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.droidlover.xrecyclerview.XRecyclerView;

public class RecyclerViewScrollHeight extends XRecyclerView {
	public RecyclerViewScrollHeight(Context context) {
		super(context);
	}

	public RecyclerViewScrollHeight(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecyclerViewScrollHeight(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Integer.MAX_VALUE >> 2 = 536870911, which fits the 30 size bits of a MeasureSpec; the full
	 * maximum would spill into the mode bits.
	 */
	@Override
	public void onMeasure(int widthSpec, int heightSpec) {

		//以很大的AT_MOST高度测量，使内容全部展开
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthSpec, expandSpec);
	}
}
