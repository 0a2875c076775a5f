/*
 * Carries release details as public fields with plain getters and setters: two int version
 * numbers, a display name, update text, a download address and a file size kept as text. The class
 * compares nothing; deciding what version_latest and version_lowest mean against the running app
 * is left to its users.
 */
package com.zentavio.mobile.domain;

public class VersionInfo {
    public int version_latest ;
    public int version_lowest ;
    public String version_name ;
    public String update_des ;
    public String download_url ;
    /**
     * file_size is a String, so any arithmetic on it needs parsing first.
     */
    public String file_size ;

    public String getDownload_url() {
        return download_url;
    }

    public String getFile_size() {
        return file_size;
    }

    public String getUpdate_des() {
        return update_des;
    }

    public int getVersion_latest() {
        return version_latest;
    }

    public int getVersion_lowest() {
        return version_lowest;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public void setUpdate_des(String update_des) {
        this.update_des = update_des;
    }

    public void setVersion_latest(int version_latest) {
        this.version_latest = version_latest;
    }

    public void setVersion_lowest(int version_lowest) {
        this.version_lowest = version_lowest;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
