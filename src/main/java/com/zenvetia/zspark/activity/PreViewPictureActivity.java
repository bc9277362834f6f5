/*
 * Full-screen pager over a list of image paths or URLs, with an "n/total" counter. showPictures
 * puts the list and a start index into the intent. initContentLayout reads them back, attaches a
 * SamplePagerAdapter and updates the counter on every page selection. The adapter loads http and
 * https entries through Glide and other entries as local files, and tapping an image closes the
 * screen.
 */
package com.zenvetia.zspark.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.utils.ScreenUtils;
import com.zenvetia.zspark.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

public class PreViewPictureActivity extends BaseActivity1 {
    @BindView(R.id.preview_viewpager)//大图展示
    ViewPagerFixed mViewPager;
    @BindView(R.id.preview_currect_index)//显示当前是第几张图
    TextView mTvIndex;

    private List<String> picturePaths;

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
    }

    private void initContentLayout() {
        // picturePaths.size() is used below, so this extra must be present. showPictures only
        // starts the screen with a non-empty list.
        picturePaths = getIntent().getStringArrayListExtra("urls");
        // Defaults to 1 when the extra is absent. The counter shows index + 1, so index 0 of 5
        // displays "1/5".
        int index = getIntent().getIntExtra("index", 1);
        mViewPager.setAdapter(new SamplePagerAdapter(this,picturePaths));

        mViewPager.setCurrentItem(index);
        mTvIndex.setText((index + 1) + "/" + picturePaths.size());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageScrollStateChanged(int arg0) {
            }

            public void onPageSelected(int arg0) {
                // arg0 is the zero-based selected page.
                mTvIndex.setText((arg0 + 1) + "/" + picturePaths.size());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_picture;
    }
    @Override
    protected ViewModel initViewModel() {
        // This screen uses no ViewModel.
        return null;
    }
    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }


    static class SamplePagerAdapter extends PagerAdapter {
        List<String> imagePaths;
        Context context;

        public SamplePagerAdapter(Context context, List<String> imagePaths) {
            this.imagePaths = imagePaths;
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages.
            return imagePaths == null ? 0 : imagePaths.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.enable();
            String path = imagePaths.get(position);
            // Only the http and https prefixes go to Glide, which shows ic_default_photo while
            // loading and on error. Any other path is decoded directly from the file system.
            if (path.startsWith("http://")||path.startsWith("https://")) {
                RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_default_photo).error(R.drawable.ic_default_photo)
                        .fitCenter();
                Glide.with(context).load(path).apply(options).into(photoView);
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                photoView.setImageBitmap(bitmap);
            }
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Each page is sized to the screen width with a 4:3 height. For example, a width of
            // 1080 gives a height of 810.
            if(photoView.getLayoutParams() != null) {
                photoView.getLayoutParams().width = ScreenUtils.getScreenWidth(context);
                photoView.getLayoutParams().height = ScreenUtils.getScreenWidth(context) * 3 / 4;
            }
            // The cast needs the adapter to be built with a PreViewPictureActivity context, as
            // initContentLayout does.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PreViewPictureActivity)context).finish();
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return view == o;
        }
    }


    public static void showPictures(Context context,ArrayList<String> urls,int index){
        // A null or empty list only shows a toast and starts nothing.
        if(urls==null||urls.size()==0) {
            Toast.makeText(context,"该业务暂无照片",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, PreViewPictureActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }
}
