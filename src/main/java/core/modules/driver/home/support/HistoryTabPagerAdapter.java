package core.modules.driver.home.support;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belralor.taxidriver.home.activity.HistoryTabActivity;

/**
 * Pages of the order history screen: the activity's fragments, titled by its tab titles.
 */
public class HistoryTabPagerAdapter extends FragmentPagerAdapter {
    public final HistoryTabActivity activity;

    public HistoryTabPagerAdapter(HistoryTabActivity activity, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles[position];
    }
}
