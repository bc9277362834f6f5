/*
 * Supplies BaseParkTicketFragment with a ticket adapter configured from launch arguments, type
 * code "0" and a RequestViewModel obtained with the activity as owner. newInstance stores from,
 * payment and the three max values in the arguments Bundle. getAdapter reads them back when it
 * first builds the adapter, so the fragment must be created through newInstance. When from is "2",
 * tapping an item with tag 0 or 1 returns that ticket to the calling activity as its result and
 * closes it.
 */
package com.zenvetia.zspark.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.adapter.ParkingTicketAdapter;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.model.TicketInfoItem;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

public class ParkingTicketUnUserFragment extends BaseParkTicketFragment {
    RequestViewModel requestViewModel;
    ParkingTicketAdapter adapter;

    @Override
    public SimpleRecAdapter getAdapter() {
        if (adapter == null) {
            // getArguments() is used without a null check, so arguments must be set; payment falls
            // back to 0 when absent, and absent strings come back as null.
            String from = getArguments().getString("from");
            int payment = getArguments().getInt("payment", 0);
            String maxparktime = getArguments().getString("maxparktime");
            String maxbusinesstype = getArguments().getString("maxbusinesstype");
            String maxparkpotid = getArguments().getString("maxparkpotid");
            adapter = new ParkingTicketAdapter(context, from, payment, maxparktime, maxbusinesstype, maxparkpotid);
            adapter.setRecItemClick(new RecyclerItemCallback<TicketInfoItem, ParkingTicketAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, TicketInfoItem model, int tag, ParkingTicketAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // equals is called on from, so from must be non-null here. Any other tag or
                    // any other from value only runs the default handling.
                    if ((tag == 0 || tag == 1) && from.equals("2")) {
                        // The check keeps the result from being set on an activity that is gone or
                        // already finishing.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            Intent intent = new Intent();
                            // The ticket goes in under "ticketinfo" as a Parcelable or
                            // Serializable extra, whichever TicketInfoItem implements, and the
                            // caller receives it with RESULT_OK.
                            intent.putExtra("ticketinfo", model);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                    }
                }
            });
        }
        return adapter;
    }

    @Override
    public void setLayoutManager(XRecyclerView mRecyclerView) {
        mRecyclerView.verticalLayoutManager(context);
    }

    @Override
    public String getType() {
        return "0";
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    public RequestViewModel getRequestViewModel() {
        return requestViewModel;
    }

    @Override
    public RequestViewModel getFragmentViewModel() {
        return getRequestViewModel();
    }

    public static ParkingTicketUnUserFragment newInstance(String from, int payment, String maxparktime, String maxbusinesstype, String maxparkpotid) {
        // The values go into the arguments Bundle, which Android keeps when the fragment is
        // re-created, so getAdapter can still read them.
        ParkingTicketUnUserFragment parkingTicketUnUserFragment = new ParkingTicketUnUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putInt("payment", payment);
        bundle.putString("maxparktime", maxparktime);
        bundle.putString("maxbusinesstype", maxbusinesstype);
        bundle.putString("maxparkpotid", maxparkpotid);
        parkingTicketUnUserFragment.setArguments(bundle);
        return parkingTicketUnUserFragment;
    }

    @Override
    protected ViewModel initViewModel() {
        // Activity as owner, as in the type "2" fragment; the factory also needs getActivity() to
        // be non-null.
        requestViewModel = LViewModelProviders.of(getActivity(), RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                //noinspection unchecked
                return ((T) new RequestViewModel(getActivity().getApplication()));
            }
        });
        return requestViewModel;
    }
}
