package unnamed;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener of the _ViewBinding classes; ButterKnife drops a second click in the same frame.
 */
public abstract class DebouncedClickListener extends DebouncingOnClickListener {
}
