// Stand-in for the Google Drive Android API (com.google.android.gms:play-services-drive), which no
// registry here serves: the metadata (title, MIME type) to give a Drive file.
package com.google.android.gms.drive;

public final class MetadataChangeSet {

    private final String title;
    private final String mimeType;

    private MetadataChangeSet(String title, String mimeType) {
        this.title = title;
        this.mimeType = mimeType;
    }

    public String getTitle() {
        return title;
    }

    public String getMimeType() {
        return mimeType;
    }

    public static class Builder {

        private String title;
        private String mimeType;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public MetadataChangeSet build() {
            return new MetadataChangeSet(title, mimeType);
        }
    }
}
