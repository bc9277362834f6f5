/*
 * Holds a list row with a group title, an edit label and a nested RecyclerView. All three are
 * looked up by id once in the constructor, so binding code can reach them directly without
 * searching the item view again.
 */
package com.zenvetia.zspark.adapter.menuadapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.zspark.R;

public class MenuEditRecyclerListHolder extends RecyclerView.ViewHolder {
    public TextView tv_group_name;
    public TextView tv_edit;
    public RecyclerView recyclerView;

    public MenuEditRecyclerListHolder(View itemView) {
        super(itemView);
        // The group name field is bound to the view with id title, not to an id that matches its
        // own name.
        tv_group_name = (TextView) itemView.findViewById(R.id.title);
        tv_edit = (TextView) itemView.findViewById(R.id.tv_edit);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler);
    }
}
