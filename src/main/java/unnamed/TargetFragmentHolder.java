package unnamed;

/**
 * Carries one fragment reference in a public field that can be reassigned.
 */
public class TargetFragmentHolder {
	public cbk targetFragment;

	public TargetFragmentHolder(cbk fragment) {
		this.targetFragment = fragment;
	}
}
