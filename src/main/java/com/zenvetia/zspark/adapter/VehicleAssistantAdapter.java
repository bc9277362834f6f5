/*
 * Lists vehicles in a RecyclerView, one row per VehicleInfo showing getHphm in tv_car_num, and
 * reports the tapped row's VehicleInfo to an optional listener. The adapter keeps the caller's
 * list reference instead of copying it, and setData swaps in a new list and redraws every row.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.VehicleInfo;

import java.util.List;

public class VehicleAssistantAdapter extends RecyclerView.Adapter<VehicleAssistantAdapter.ViewHolder> {

    /**
     * Must be non-null once the RecyclerView asks for the item count, since getItemCount calls
     * size on it.
     */
    private List<VehicleInfo> mList;

    private OnItemClickListener listener;

    private Context mContext;

    public VehicleAssistantAdapter(Context context, List<VehicleInfo> mList){
        this.mContext = context;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vehicle_assistant, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VehicleInfo info = mList.get(position);
        holder.tvCarNum.setText(info.getHphm());
        // The lambda captures this row's VehicleInfo at bind time but reads listener when clicked,
        // so a listener set later still works for rows already bound.
        holder.itemView.setOnClickListener(view -> {
            if(listener != null){
                listener.onItemClick(info);
            }
        });
    }

    public void setData(List<VehicleInfo> mList){
        this.mList = mList;
        // A full refresh. No per-item change events are sent.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvCarNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view is looked up once per holder, not on every bind.
            tvCarNum = itemView.findViewById(R.id.tv_car_num);
        }
    }


    public interface OnItemClickListener{
        void onItemClick(VehicleInfo info);
    }

}
