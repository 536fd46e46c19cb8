/*
 * Shows a five-page tutorial in a ViewPager, with each page layering a tutorial image over a base
 * image. A dot indicator appears on the first four pages and a start button replaces it on the
 * last. Tapping start records that the guide was seen and opens MainActivity, while back opens
 * MainActivity without recording it. Either way the guide finishes, so it is not left on the back
 * stack.
 */
package com.obmemex.nowsports.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obmemex.nowsports.util.Settings;
import com.rd.PageIndicatorView;

import euro.pccw.view.R;

public class GuideActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent i = new Intent(context, GuideActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide2018);
        final PageIndicatorView indicatorView = findViewById(R.id.pageIndicatorView);
        final Button startButton = findViewById(R.id.startButton);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(true);
            }
        });

        ViewPager pager = findViewById(R.id.viewPager);
        MyAdapter adapter = new MyAdapter();
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 4 is the last of the five pages from getCount. onPageSelected does not
                // fire for the first page, so the views begin with the visibility the layout gives
                // them.
                if (position != 4) {
                    indicatorView.setVisibility(View.VISIBLE);
                    startButton.setVisibility(View.GONE);
                } else {
                    indicatorView.setVisibility(View.GONE);
                    startButton.setVisibility(View.VISIBLE);
                }
                indicatorView.setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Overloads the framework startActivity(Intent) by parameter type; only skip true calls
     * Settings.skipUserGuide before moving on.
     */
    public void startActivity(boolean skip) {
        if (skip)
            Settings.getInstance(this).skipUserGuide();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        startActivity(false);
    }

    /**
     * Creates one view per page; both image arrays must hold getCount() entries, since
     * instantiateItem indexes them directly by position.
     */
    public static class MyAdapter extends PagerAdapter {
        private Context context;

        private int[] tutorialImages = {R.drawable.tut_01, R.drawable.tut_02, R.drawable.tut_03, R.drawable.tut_04, R.drawable.tut_05};
        private int[] baseImages = {R.drawable.base_01, R.drawable.base_02, R.drawable.base_03, R.drawable.base_04, R.drawable.base_05};

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key object, so a page matches
            // only its own view.
            return view.equals(object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            context = container.getContext();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; the view is added to the container explicitly below, and
            // destroyItem removes that same view.
            View view = inflater.inflate(R.layout.page_guide, null);

            ImageView guideImageView = view.findViewById(R.id.guideView);
            ImageView baseImageView = view.findViewById(R.id.baseView);
            guideImageView.setImageResource(tutorialImages[position]);
            baseImageView.setImageResource(baseImages[position]);
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return 5;
        }
    }
}
