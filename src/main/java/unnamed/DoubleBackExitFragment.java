/*
 * Fragment base that opens the lesson database helper on create and finishes the host activity
 * only on a quick second back press.
 */
package unnamed;

import android.os.Bundle;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class DoubleBackExitFragment extends SupportFragment {

	private long TOUCH_TIME = 0;
	private static final long WAIT_TIME = 2000L;
	public JapaneseDbHelper dbUserHelper;

	@Override
	public boolean onBackPressedSupport() {
		// Presses at 0 and 1500 ms finish; at 0 and 2500 ms the second one just restarts the wait.
		// Back is always consumed.
		if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
			_mActivity.finish();
		} else {
			TOUCH_TIME = System.currentTimeMillis();
		}
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dbUserHelper = new JapaneseDbHelper(_mActivity);
	}
}
