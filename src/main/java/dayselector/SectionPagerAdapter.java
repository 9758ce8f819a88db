/*
 * Pager adapter that keeps pages and their titles in two parallel lists, filled in insertion
 * order. The page count comes from the fragment list alone, while a title is read at the same
 * index in the title list. The two lists must therefore stay aligned wherever titles are shown.
 * The static helpers rebuild a page's fragment tag so it can be looked up in a FragmentManager.
 */
package dayselector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SectionPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public float pageWidth = 1;

    public SectionPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public float getPageWidth(int position) {
        // Every page gets the same width, as a fraction of the pager: 1 fills it and 0.5 shows two
        // pages side by side.
        return pageWidth;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void addFragmentWithTitle(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public void addTitle(String title) {
        titles.add(title);
    }

    public int indexOfTitle(String title) {
        return titles.indexOf(title);
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    public static Fragment findFragment(FragmentManager fragmentManager, int viewId, int position) {
        return fragmentManager.findFragmentByTag(makeFragmentTag(viewId, position));
    }

    public static String makeFragmentTag(int viewId, long id) {
        // Example: viewId 7 and position 2 give "android:switcher:7:2". findFragment passes the
        // position as the id, which matches because getItemId is not overridden here.
        return "android:switcher:" + viewId + ":" + id;
    }
}
