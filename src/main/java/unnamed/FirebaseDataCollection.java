/*
 * Implements DataCollectionToggle by passing the flag to the default FirebaseApp's data collection
 * setting.
 */
package unnamed;

import com.google.firebase.FirebaseApp;

public final class FirebaseDataCollection implements DataCollectionToggle
{
    @Override
    public final void setDataCollectionEnabled(final boolean enabled)
    {
        FirebaseApp.getInstance().setDataCollectionDefaultEnabled(enabled);
    }
}
