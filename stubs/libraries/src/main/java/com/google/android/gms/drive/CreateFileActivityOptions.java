// Stand-in for the Google Drive Android API (com.google.android.gms:play-services-drive), which no
// registry here serves: the settings of Drive's create-file screen: the new file's metadata
// and contents.
package com.google.android.gms.drive;

public final class CreateFileActivityOptions {

    private final MetadataChangeSet metadata;
    private final DriveContents contents;

    private CreateFileActivityOptions(MetadataChangeSet metadata, DriveContents contents) {
        this.metadata = metadata;
        this.contents = contents;
    }

    public MetadataChangeSet getMetadataChangeSet() {
        return metadata;
    }

    public DriveContents getDriveContents() {
        return contents;
    }

    public static class Builder {

        private MetadataChangeSet metadata;
        private DriveContents contents;

        public Builder setInitialMetadata(MetadataChangeSet metadata) {
            this.metadata = metadata;
            return this;
        }

        public Builder setInitialDriveContents(DriveContents contents) {
            this.contents = contents;
            return this;
        }

        public CreateFileActivityOptions build() {
            return new CreateFileActivityOptions(metadata, contents);
        }
    }
}
