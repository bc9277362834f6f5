/*
 * Supplies BaseParkTicketFragment with a context-only ParkingTicketAdapter, a vertical layout,
 * type code "1" and a RequestViewModel for one ticket list. Item clicks only run
 * RecyclerItemCallback's own handling. Unlike the type "0" and "2" ticket fragments, it passes the
 * fragment itself to LViewModelProviders.of as owner.
 */
package com.zenvetia.zspark.fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.adapter.ParkingTicketAdapter;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.model.TicketInfoItem;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

public class ParkingTicketUseredFragment extends BaseParkTicketFragment {
    RequestViewModel requestViewModel;
    ParkingTicketAdapter adapter;

    @Override
    public SimpleRecAdapter getAdapter() {
        // Built on the first call and reused afterwards, so the click callback is attached only
        // once.
        if (adapter == null) {
            adapter = new ParkingTicketAdapter(context);
            adapter.setRecItemClick(new RecyclerItemCallback<TicketInfoItem, ParkingTicketAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, TicketInfoItem model, int tag, ParkingTicketAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                }
            });
        }
        return adapter;
    }

    @Override
    public RequestViewModel getFragmentViewModel() {
        return getRequestViewModel();
    }

    @Override
    public void setLayoutManager(XRecyclerView mRecyclerView) {
        mRecyclerView.verticalLayoutManager(context);
    }

    @Override
    public String getType() {
        return "1";
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    public RequestViewModel getRequestViewModel() {
        return requestViewModel;
    }

    public static ParkingTicketUseredFragment newInstance() {
        return new ParkingTicketUseredFragment();
    }

    @Override
    protected ViewModel initViewModel() {
        // The fragment is the owner here, but the factory still calls getActivity(), so the
        // fragment must be attached when the model is created.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                //noinspection unchecked
                return ((T) new RequestViewModel(getActivity().getApplication()));
            }
        });
        return requestViewModel;
    }
}
