package com.zalvario.wama.utility;

/**
 * One file part of a multipart/form-data request: the file name and content type written in the
 * part's headers, and the raw bytes.
 */
public class DataPart {

    private final String fileName;

    private final byte[] content;

    private final String type;

    public DataPart(String fileName, byte[] content, String type) {
        this.fileName = fileName;
        this.content = content;
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
