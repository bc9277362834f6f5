/*
 * Supplies the base list with record type 2, a RequestViewModel for the queries and a
 * RoadMonthlyRecordAdapter created with setIsshow(false). Tapping an item with tag 0 builds a
 * ProductListItem from the record's vip type name, vip type image path and description and hands
 * it to the host activity's showProductBottomPop.
 */
package com.zenvetia.zspark.fragment.roadmonthly;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.zenvetia.zspark.activity.roadmonthly.RoadMonthlyRecordActivity;
import com.zenvetia.zspark.adapter.RoadMonthlyRecordAdapter;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.model.ProductListItem;
import com.zenvetia.zspark.model.RoadMonthlyItem;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

public class MonthlyRecordedFragment extends BaseMonthlyRecordFragment {
    private RequestViewModel requestViewModel;

    /**
     * Null until initViewModel has run, so the base class must not send a query before that.
     */
    public RequestViewModel getRequestViewModel() {
        return requestViewModel;
    }

    @Override
    public RequestViewModel getFragmentViewModel() {
        return getRequestViewModel();
    }


    @Override
    protected ViewModel initViewModel() {
        // The factory builds the model from getActivity's application, so the fragment must be
        // attached whenever a new instance is created.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getActivity().getApplication());
            }
        });
        return requestViewModel;
    }

    private RoadMonthlyRecordAdapter roadMonthlyRecordAdapter;

    /**
     * Creates the adapter once and keeps it, so every base-class call works on the same rows; the
     * click handler and setIsshow(false) are applied only at that creation.
     */
    @Override
    public SimpleRecAdapter getAdapter() {
        if (roadMonthlyRecordAdapter == null) {
            roadMonthlyRecordAdapter = new RoadMonthlyRecordAdapter(getContext());
            roadMonthlyRecordAdapter.setRecItemClick(new RecyclerItemCallback<RoadMonthlyItem, com.zenvetia.zspark.adapter.RoadMonthlyRecordAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, RoadMonthlyItem model, int tag, final com.zenvetia.zspark.adapter.RoadMonthlyRecordAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    switch (tag) {
                        // Only tag 0 is handled; other tags do nothing beyond the base callback.
                        case 0: //跳过去显示弹窗
                            ProductListItem productListItem = new ProductListItem(model.getVipTypeName(), model.getVipTypeImgPath(), model.getDescription());
                            ((RoadMonthlyRecordActivity) getActivity()).showProductBottomPop(productListItem);
                            break;
                    }
                }
            });
            roadMonthlyRecordAdapter.setIsshow(false);
        }
        return roadMonthlyRecordAdapter;
    }

    /**
     * Creates the fragment without arguments; vehicle and group come from the setters or the host
     * activity.
     */
    public static MonthlyRecordedFragment newInstance() {
        MonthlyRecordedFragment fragment = new MonthlyRecordedFragment();
        return fragment;
    }


}
