/*
 * Guide screen that shows three inflated pages in a ViewPager and clears the first_open preference
 * that WelcomeActivity checks. MyPagerAdapter serves pages directly from guideListView, adding and
 * removing the same View objects. The button on the third page opens ImportantActivity and
 * finishes this screen. When demoHandler receives message 1, it advances one page and schedules
 * itself again after 1200 ms, then leaves for ImportantActivity after the last page. The listeners
 * record touch positions and the selected page in fields.
 */
package com.sysato.labapp.ui.mian.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.SimpleActivity;
import com.sysato.labapp.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends SimpleActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener {
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Pages in display order; its size is both the adapter's page count and demoHandler's stopping
     * bound.
     */
    List<View> guideListView;

    private float startX;
    private float endX;

    Button btnNext;
    /**
     * Page index advanced by demoHandler, starting at 0; it is separate from currentItem, which
     * follows the pager's selection.
     */
    int currentIndex = 0;
    private int currentItem;
    LayoutInflater layoutInflater;


    @Override
    protected void initEventAndData() {
        layoutInflater = LayoutInflater.from(mContext);
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.view_splash_activity;
    }

    private void initView() {
        // Cleared as soon as the guide opens, so leaving before the last page still marks the
        // guide as seen.
        SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "first_open", false);
        guideListView = new ArrayList<>();

        // Inflated with no parent because the pager attaches each page itself in instantiateItem.
        View view1 = layoutInflater.inflate(R.layout.view_guide_fragment1, null);
        View view2 = layoutInflater.inflate(R.layout.view_guide_fragment2, null);
        View view3 = layoutInflater.inflate(R.layout.view_guide_fragment3, null);

        // Only the third page carries the next button, so the lookup is made within view3.
        btnNext = view3.findViewById(R.id.btn_next);

        guideListView.add(view1);
        guideListView.add(view2);
        guideListView.add(view3);

        viewPager.setAdapter(new MyPagerAdapter());// 设置适配器

        viewPager.addOnPageChangeListener(this);// 设置监听器

        viewPager.setOnTouchListener(this);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, ImportantActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private Handler demoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example with three pages: two messages move the index to 1 and then 2, each time
            // showing that page and rescheduling. A third message makes it 3, which is >= 3, so it
            // leaves.
            if (msg.what == 1) {// 更新view
                currentIndex++;
                if (currentIndex >= guideListView.size()) {
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, ImportantActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    viewPager.setCurrentItem(currentIndex);
                    demoHandler.sendEmptyMessageDelayed(1, 1200);
                }
            }
        }
    };


    @Override
    public void onPageScrolled(int postion, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        currentItem = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = motionEvent.getX();
                break;
            case MotionEvent.ACTION_UP:
                endX = motionEvent.getX();
                break;
        }
        // Returning false leaves the touch for the pager to handle as a swipe; only the x
        // positions are recorded.
        return false;
    }

    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guideListView.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Works because instantiateItem returns the page View itself as its key.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(guideListView.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A View can have only one parent, so destroyItem must remove a page before the same
            // View is added again.
            container.addView(guideListView.get(position), 0);
            return guideListView.get(position);
        }
    }
}
