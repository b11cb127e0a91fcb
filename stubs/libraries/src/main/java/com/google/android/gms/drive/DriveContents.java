// Stand-in for the Google Drive Android API (com.google.android.gms:play-services-drive), which no
// registry here serves: the contents of a Drive file, written through a stream.
package com.google.android.gms.drive;

import java.io.OutputStream;

public interface DriveContents {

    OutputStream getOutputStream();
}
