/*
 * Supplies the message list base class with a NoticeAdapter built on first use, a vertical layout,
 * the request type "0" and no load-more paging. The base class calls these hooks. Item clicks are
 * passed straight to the callback's default handling.
 */
package com.zenvetia.zspark.fragment;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.adapter.NoticeAdapter;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.model.MessageInfoItem;

public class NoticeFragment extends BaseMessageragment {


    NoticeAdapter adapter;

    @Override
    public SimpleRecAdapter getAdapter() {
        // The adapter is built on the first call and later calls return that same adapter, so its
        // click callback is attached only once.
        if (adapter == null) {
            adapter = new NoticeAdapter(context);
            adapter.setRecItemClick(new RecyclerItemCallback<MessageInfoItem, NoticeAdapter.ViewHolder>() {
                @Override
                public void onItemClick(final int position, final MessageInfoItem model, final int tag, NoticeAdapter.ViewHolder holder) {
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

    public static NoticeFragment newInstance() {
        NoticeFragment fragment = new NoticeFragment();
        return fragment;
    }

    @Override
    public String getType() {
        return "0";
    }

    @Override
    public boolean isLoadMore() {
        return false;
    }
}
