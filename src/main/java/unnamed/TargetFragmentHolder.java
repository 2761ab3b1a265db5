/*
 * Carries one SupportFragment reference in a public, mutable field.
 */
package unnamed;

import me.yokeyword.fragmentation.SupportFragment;

public class TargetFragmentHolder {
	public SupportFragment targetFragment;

	public TargetFragmentHolder(SupportFragment fragment) {
		this.targetFragment = fragment;
	}
}
