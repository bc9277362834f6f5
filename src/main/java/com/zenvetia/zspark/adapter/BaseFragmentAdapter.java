/*
 * Pages a fixed list of fragments and builds a custom tab view for each position. The title comes
 * from titles when that array covers the position. The underline is made INVISIBLE, which keeps
 * its space, and the drag badge is hidden.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.javonlee.dragpointview.view.DragPointView;
import com.zenvetia.zspark.R;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private String[] titles;
    private Context mContext;

    /**
     * Copies the fragments into the adapter's own list, so later changes to the caller's list do
     * not change the page count.
     */
    public BaseFragmentAdapter(FragmentManager fragmentManager, List<Fragment> list,String[] titles,Context context) {
        super(fragmentManager);
        fragmentList.clear();
        fragmentList.addAll(list);
        this.titles = titles;
        this.mContext = context;
    }

    public View getTabView(int position) {
        View v= LayoutInflater.from(mContext).inflate(R.layout.tab_item, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_title);
        // When titles is null or too short, the tab keeps the title text from the tab_item layout.
        if(titles != null && titles.length > position)
            tv.setText(titles[position]);
        ImageView line = (ImageView) v.findViewById(R.id.line);
        line.setVisibility(View.INVISIBLE);
        DragPointView mypointView = ((DragPointView) v.findViewById(R.id.drag_point_view));
        mypointView.setVisibility(View.GONE);
        return v;
    }

    /**
     * Affects only tab views built afterwards; tabs already returned by getTabView keep their old
     * text.
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

}
