/*
 * Stand-in for Firebase's FirebaseApp (a Google service, not rebuilt): holds the data-collection
 * flag only.
 */
package com.google.firebase;

public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();
    private boolean dataCollectionDefaultEnabled = true;

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    public void setDataCollectionDefaultEnabled(boolean enabled) {
        dataCollectionDefaultEnabled = enabled;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefaultEnabled;
    }
}
