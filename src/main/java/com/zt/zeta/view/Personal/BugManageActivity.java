/*
 * Shows a three-tab bug screen in which a ViewPager holds one list fragment per filter and three
 * TextViews act as tabs. onCreate reads work_id and Log_url from the launching intent, binds the
 * views, shows the logo, and then builds the pages. The close button finishes the activity.
 * Tapping a tab moves the pager. The page-change listener clears all three tabs and then selects
 * the one matching the new position, so a single tab stays highlighted whether the user taps or
 * swipes.
 */
package com.zt.zeta.view.Personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseActivity.BarStateLoadingActivity;
import com.zt.zeta.view.adapter.ServicePagerFgAdapter;
import com.zt.zeta.view.widget.SimpleImageView;

import java.util.ArrayList;
import java.util.List;

public class BugManageActivity extends BarStateLoadingActivity implements View.OnClickListener {
    @InjectView(R.id.close_img)
    ImageView close_img;
    @InjectView(R.id.bug_pager)
    ViewPager bug_pager;
    @InjectView(R.id.all_bug)
    TextView all_bug;
    @InjectView(R.id.new_bug)
    TextView new_bug;
    @InjectView(R.id.not_repair_bug)
    TextView not_repair_bug;
    @InjectView(R.id.siv_logo)
    SimpleImageView siv_logo;
    /**
     * Pager pages are in tab order: indexes 0, 1 and 2 hold the fragments for types "0", "1" and
     * "2".
     */
    private List<Fragment> fragmentList;
    private BugManageViewpagerFragment mBugManageViewpagerFragment0;
    private BugManageViewpagerFragment mBugManageViewpagerFragment1;
    private BugManageViewpagerFragment mBugManageViewpagerFragment2;
    private String Log_url;
    private String work_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bug_manage);
        // Injection must come before any use of the @InjectView fields below, which are null until
        // then.
        ButterKnife.inject(this);
        // Both values come from the intent that started this activity. A missing extra leaves the
        // field null, and work_id is passed unchanged to every page fragment.
        work_id=getIntent().getStringExtra("work_id");
        Log_url=getIntent().getStringExtra("Log_url");
        siv_logo.setImageUrl(Log_url);
        // initview needs work_id to be read already, because each fragment captures it in its
        // arguments when it is created.
        initview();
        close_img.setOnClickListener(this);
    }

    private void initview() {
        fragmentList = new ArrayList<>();
        mBugManageViewpagerFragment0 = BugManageViewpagerFragment.getInstance("0",work_id);
        mBugManageViewpagerFragment1 = BugManageViewpagerFragment.getInstance("1",work_id);
        mBugManageViewpagerFragment2 = BugManageViewpagerFragment.getInstance("2",work_id);

        fragmentList.add(mBugManageViewpagerFragment0);
        fragmentList.add(mBugManageViewpagerFragment1);
        fragmentList.add(mBugManageViewpagerFragment2);
        bug_pager.setAdapter(new ServicePagerFgAdapter(getSupportFragmentManager(), fragmentList));
        // Page 0 is set and tab 0 is marked by hand, because the page-change listener is
        // registered only afterwards and does not see this first selection.
        bug_pager.setCurrentItem(0);
        all_bug.setSelected(true);
        bug_pager.setOnPageChangeListener(new TabOnPageChangeListener());
        all_bug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving the pager to a different page also runs onPageSelected, which clears the
                // other tabs. The explicit setSelected keeps the tapped tab highlighted.
                bug_pager.setCurrentItem(0);
                all_bug.setSelected(true);
            }
        });

        new_bug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bug_pager.setCurrentItem(1);
                new_bug.setSelected(true);
            }
        });
        not_repair_bug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bug_pager.setCurrentItem(2);
                not_repair_bug.setSelected(true);
            }
        });
    }

    public class TabOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Clearing every tab first keeps one highlighted at most. A position outside 0 to 2
            // would match no case and leave none selected.
            resetTextView();
            switch (position) {
                case 0:
                    all_bug.setSelected(true);
                    break;
                case 1:
                    new_bug.setSelected(true);
                    break;
                case 2:
                    not_repair_bug.setSelected(true);
                    break;
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private void resetTextView() {
        all_bug.setSelected(false);
        new_bug.setSelected(false);
        not_repair_bug.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        // Only the close image registers the activity itself as its click listener, so any click
        // that arrives here ends the screen.
        finish();
    }
}
