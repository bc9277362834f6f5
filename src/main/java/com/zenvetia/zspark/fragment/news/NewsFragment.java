/*
 * Shows the news list for one category: newInstance stores the category id and enables lazy
 * loading, and that id becomes both the catid request parameter and the getType string.
 * initViewModel creates the RequestViewModel through which the base class's getNewsList requests
 * pages, and tapping an item in the NewsAdapter opens the detail screen.
 */
package com.zenvetia.zspark.fragment.news;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.activity.information.InformationDetailActivity;
import com.zenvetia.zspark.adapter.NewsAdapter;
import com.zenvetia.zspark.adapter.SimpleRecTypeAdapter;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.model.NewInfo;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

public class NewsFragment extends BaseNewsFragment {
    RequestViewModel requestViewModel;
    private int catid;

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    @Override
    public int getCatId() {
        return catid;
    }


    NewsAdapter adapter;

    @Override
    public SimpleRecTypeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new NewsAdapter(context);
        }
        // The click callback is installed on every call, including the repeated calls the base
        // class makes, so each call swaps in an identical one; tag 0 passes the tapped NewInfo
        // under the key "NewInfo".
        adapter.setRecItemClick(new RecyclerItemCallback<NewInfo, RecyclerView.ViewHolder>() {
            @Override
            public void onItemClick(int position, NewInfo model, int tag, RecyclerView.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                switch (tag) {
                    case 0:
                        Intent intent = new Intent();
                        intent.putExtra("NewInfo", model);
                        startJxActivity(InformationDetailActivity.class, intent);
                        break;
                }
            }
        });
        return adapter;
    }

    @Override
    public void setLayoutManager(XRecyclerView contentView) {
        contentView.verticalLayoutManager(context);
    }

    @Override
    public String getType() {
        // Category id as a decimal string, for example 12 becomes "12".
        return "" + getCatId();
    }

    public RequestViewModel getRequestViewModel() {
        // Null until initViewModel has run, so getFragmentViewModel must not be used before then.
        return requestViewModel;
    }

    @Override
    public RequestViewModel getFragmentViewModel() {
        return getRequestViewModel();
    }

    public static NewsFragment newInstance(int catid) {
        NewsFragment fragment = new NewsFragment();

        fragment.setCatid(catid);
        fragment.setLazyEnable(true);
        return fragment;

    }

    @Override
    protected ViewModel initViewModel() {
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The factory ignores modelClass and always builds a RequestViewModel from the
                // activity's Application, so the fragment must be attached to an activity when it
                // runs.
                return (T) new RequestViewModel(getActivity().getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }
}
