/*
 * Feeds a ViewPager from a caller-supplied list of card fragments: the page count is the list's
 * size and page i returns element i of that same list.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pridetec.learnjapanese.fragments.home.conversation.CardFragment;

import java.util.List;

public class CardPagerAdapter extends FragmentPagerAdapter {

	List<CardFragment> list;
	int count = 0;

	public CardPagerAdapter(FragmentManager fm, List<CardFragment> list) {
		super(fm);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Fragment getItem(int i) {
		return list.get(i);
	}
}
