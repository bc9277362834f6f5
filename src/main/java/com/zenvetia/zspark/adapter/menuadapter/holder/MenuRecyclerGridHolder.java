/*
 * Base grid item holder that looks up a name label, an icon and two further image views by id
 * once, when the holder is made. Adapters can then bind items without repeated lookups, and
 * subclasses call this constructor first so these fields are set before their own lookups.
 */
package com.zenvetia.zspark.adapter.menuadapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.zspark.R;

public class MenuRecyclerGridHolder extends RecyclerView.ViewHolder {

    public TextView tv_name;
    public ImageView iv_icon;
    public ImageView iv_qianfei_New, iv_cdz_New;

    public MenuRecyclerGridHolder(View itemView) {
        super(itemView);
        // The name and icon are found under the ids desc and pic.
        tv_name = (TextView) itemView.findViewById(R.id.desc);
        iv_icon = (ImageView) itemView.findViewById(R.id.pic);
        iv_qianfei_New = (ImageView) itemView.findViewById(R.id.iv_qianfei_New);
        iv_cdz_New = (ImageView) itemView.findViewById(R.id.iv_cdz_New);
    }
}
