package com.lordenor.teachparent.ui.qa.entity;

import okhttp3.RequestBody;

import java.io.File;

/**
 * One file to upload, handed from a screen to its presenter. isHttp marks a file that is already
 * on the server (path is its address) and is not uploaded again. reFileName is the object name
 * generated for the OSS upload.
 */
public class UploadFileBean {

    public boolean isHttp;
    private String path;
    public RequestBody body;
    private File file;
    public String fileName;
    private String mimeType;
    private String reFileName;

    public UploadFileBean(boolean isHttp, String path) {
        this.isHttp = isHttp;
        this.path = path;
    }

    public UploadFileBean(RequestBody body, File file, String fileName, String mimeType) {
        this.body = body;
        this.file = file;
        this.fileName = fileName;
        this.mimeType = mimeType;
    }

    public File getFile() {
        return file;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getReFileName() {
        return reFileName;
    }

    public void setReFileName(String reFileName) {
        this.reFileName = reFileName;
    }
}
