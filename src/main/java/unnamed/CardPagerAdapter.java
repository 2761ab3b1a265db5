package unnamed;

import com.pridetec.learnjapanese.fragments.home.conversation.CardFragment;

import java.util.List;

/**
 * Serves one page per fragment, straight from the given list.
 */
public class CardPagerAdapter extends cz {

	List<CardFragment> list;
	int count = 0;

	public CardPagerAdapter(cv fm, List<CardFragment> list) {
		super(fm);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public cr getItem(int i) {
		return list.get(i);
	}
}
