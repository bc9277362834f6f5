/*
 * Adds one more image view, found by the id iv_add in the item view, to the shared grid item
 * holder and its inherited name, icon and image fields.
 */
package com.zenvetia.zspark.adapter.menuadapter.holder;

import android.view.View;
import android.widget.ImageView;

import com.zenvetia.zspark.R;

public class MenuEditRecyclerGridHolder extends MenuRecyclerGridHolder {
    public ImageView iv_add;

    public MenuEditRecyclerGridHolder(View itemView) {
        super(itemView);
        iv_add = (ImageView) itemView.findViewById(R.id.iv_add);
    }

}
