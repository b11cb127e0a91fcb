// Stand-in for the Google Drive Android API (com.google.android.gms:play-services-drive), which no
// registry here serves: the client for Drive's own screens. Drive is not available here, so
// its requests fail.
package com.google.android.gms.drive;

import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DriveClient {

    DriveClient() {
    }

    public Task<IntentSender> newCreateFileActivityIntentSender(CreateFileActivityOptions options) {
        return Tasks.forException(Drive.unavailable());
    }
}
