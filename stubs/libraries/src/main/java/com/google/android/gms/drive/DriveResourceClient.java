// Stand-in for the Google Drive Android API (com.google.android.gms:play-services-drive), which no
// registry here serves: the client for files and their contents. Drive is not available
// here, so its requests fail.
package com.google.android.gms.drive;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DriveResourceClient {

    DriveResourceClient() {
    }

    public Task<DriveContents> createContents() {
        return Tasks.forException(Drive.unavailable());
    }
}
