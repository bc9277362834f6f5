/*
 * Activity-message page built on BaseMessageragment: type "1" sends loadData to the activity-list
 * branch, load more is off so no footer is added, and items show in a vertical list through a
 * lazily created ActivitiesAdapter.
 */
package com.zenvetia.zspark.fragment;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.adapter.ActivitiesAdapter;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.model.MessageInfoItem;

/**
 * 活动消息界面
 */
public class ActivitiesFragment extends BaseMessageragment {
    ActivitiesAdapter adapter;

    public static ActivitiesFragment newInstance() {
        ActivitiesFragment activitiesFragment = new ActivitiesFragment();
        return activitiesFragment;
    }

    @Override
    public boolean isLoadMore() {
        return false;//活动页面没有加载更多
    }

    @Override
    public String getType() {
        return "1";
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // Created once and reused, because the base class calls getAdapter repeatedly and must set
        // data on the same adapter it wrapped for animation.
        if (adapter == null) {
            adapter = new ActivitiesAdapter(context);
            adapter.setRecItemClick(new RecyclerItemCallback<MessageInfoItem, ActivitiesAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, MessageInfoItem model, int tag, ActivitiesAdapter.ViewHolder holder) {
                    // Clicks only forward to the base callback.
                    super.onItemClick(position, model, tag, holder);

                }
            });
        }
        return adapter;
    }


    @Override
    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.verticalLayoutManager(context);
    }

}
