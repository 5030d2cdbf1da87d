/*
 * Full-screen image viewer that reads a list of image URLs and a start index from the intent. It
 * builds one zoomable PhotoView per URL, with Glide loading each image, and hands the prebuilt
 * views to a pager adapter. A counter text shows the current page as "n/total" and is refreshed
 * while the pager scrolls; the close icon finishes the activity.
 */
package com.sysato.labapp.ui.common.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.sysato.labapp.R;
import com.sysato.labapp.base.SimpleActivity;
import com.sysato.labapp.ui.common.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageShowActivity extends SimpleActivity {
    @BindView(R.id.view_num_txt)
    TextView viewnumTxt;
    @BindView(R.id.iv_close)
    ImageView imgClose;
    @BindView(R.id.view_pager)
    PhotoViewPager viewPager;

    List<String> imgurlList;
    int position;
    List<View> mList = new ArrayList<>();
    ImageViewAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.view_image_show_activity;
    }

    @Override
    protected void initEventAndData() {
        // Unchecked cast: the extra is expected to be a serializable list of URL strings.
        imgurlList = (List<String>) getIntent().getSerializableExtra("imgUrl");
        position = getIntent().getIntExtra("position", 0);
        // When no list is passed, five copies of one fixed URL are used, so the branch below
        // always builds pages in that case.
        if (imgurlList == null) {
            imgurlList = new ArrayList<>();
            imgurlList.add("http://pic28.photophoto.cn/20130827/0005018362405048_b.jpg");
            imgurlList.add("http://pic28.photophoto.cn/20130827/0005018362405048_b.jpg");
            imgurlList.add("http://pic28.photophoto.cn/20130827/0005018362405048_b.jpg");
            imgurlList.add("http://pic28.photophoto.cn/20130827/0005018362405048_b.jpg");
            imgurlList.add("http://pic28.photophoto.cn/20130827/0005018362405048_b.jpg");
        }
        if (imgurlList != null && imgurlList.size() > 0) {
            // Addition runs left to right, so position + 1 is summed before concatenation: start
            // index 2 with five URLs shows "3/5".
            viewnumTxt.setText(position + 1 + "/" + imgurlList.size());
            for (int i = 0; i < imgurlList.size(); i++) {
                // All pages are built up front and kept in mList; the adapter only attaches and
                // detaches these same views.
                PhotoView photoView = new PhotoView(mContext);
                Glide.with(mContext).load(imgurlList.get(i)).into(photoView);
                mList.add(photoView);

            }
            mAdapter = new ImageViewAdapter();
            viewPager.setAdapter(mAdapter);
            // Set after the adapter, since the pager can only move to a page its adapter provides.
            viewPager.setCurrentItem(position);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called repeatedly during a drag with the index of the leftmost visible page, so
                // the counter can change before the scroll settles; onPageSelected is left empty.
                viewnumTxt.setText(position + 1 + "/" + imgurlList.size());
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Adapter over mList: each page's view is also its key object, which is why isViewFromObject
     * compares by identity.
     */
    class ImageViewAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the prebuilt view and returns it as the key passed later to destroyItem and
            // isViewFromObject.
            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it in mList for when the page is shown
            // again.
            container.removeView(mList.get(position));
        }
    }

    @OnClick(R.id.iv_close)
    public void Click(View view) {
        finish();
    }
}
