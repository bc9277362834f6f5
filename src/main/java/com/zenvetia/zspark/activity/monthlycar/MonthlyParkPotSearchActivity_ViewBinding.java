/*
 * Binds MonthlyParkPotSearchActivity's @BindView fields and its Search() click handler with
 * ButterKnife. The constructor looks up each view under the source root, assigns it to the
 * activity and attaches debouncing click listeners to the search icon and the search text. unbind
 * clears every field and listener, and the binding cannot be reused after that.
 */
package com.zenvetia.zspark.activity.monthlycar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zenvetia.zspark.R;

public class MonthlyParkPotSearchActivity_ViewBinding implements Unbinder {
  private MonthlyParkPotSearchActivity target;

  /**
   * Kept so that unbind can detach the click listener from the search icon.
   */
  private View view7f0901cf;

  /**
   * Kept so that unbind can detach the click listener from the search text.
   */
  private View view7f090591;

  @UiThread
  public MonthlyParkPotSearchActivity_ViewBinding(MonthlyParkPotSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthlyParkPotSearchActivity_ViewBinding(final MonthlyParkPotSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvMycoupon = Utils.findRequiredViewAsType(source, R.id.tv_mycoupon, "field 'tvMycoupon'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_ParkPotSearch, "field 'ivParkPotSearch' and method 'Search'");
    target.ivParkPotSearch = Utils.castView(view, R.id.iv_ParkPotSearch, "field 'ivParkPotSearch'", ImageView.class);
    view7f0901cf = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after another, so a
    // double tap sends one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Search();
      }
    });
    target.etInputParkPot = Utils.findRequiredViewAsType(source, R.id.et_InputParkPot, "field 'etInputParkPot'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ParkPotSearch, "field 'tvParkPotSearch' and method 'Search'");
    target.tvParkPotSearch = Utils.castView(view, R.id.tv_ParkPotSearch, "field 'tvParkPotSearch'", TextView.class);
    view7f090591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Search();
      }
    });
    target.rcParkPotSearch = Utils.findRequiredViewAsType(source, R.id.rc_ParkPotSearch, "field 'rcParkPotSearch'", XRecyclerContentLayout.class);
    target.tvReginCodeChoose = Utils.findRequiredViewAsType(source, R.id.tv_ReginCodeChoose, "field 'tvReginCodeChoose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyParkPotSearchActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvMycoupon = null;
    target.toolbar = null;
    target.ivParkPotSearch = null;
    target.etInputParkPot = null;
    target.tvParkPotSearch = null;
    target.rcParkPotSearch = null;
    target.tvReginCodeChoose = null;

    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f090591.setOnClickListener(null);
    view7f090591 = null;
  }
}
