package unnamed;

/**
 * Turns the analytics data collection on or off.
 */
public interface DataCollectionToggle {
	void setDataCollectionEnabled(boolean enabled);
}
