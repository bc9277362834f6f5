// Stand-in for the unserved MarqueeView library: a tap on a marquee item.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener {

    void onItemClickListener(View view, Object data, int position);
}
