/*
 * Uploads one file for a matter user entry, with an int type and a pid set by chained setters;
 * type defaults to 0, and file and pid default to null.
 */
package app.http.request;

import java.io.File;

import com.hjq.http.config.IRequestApi;

public class UploadMatterUserFileRequest implements IRequestApi {
    private File file;
    private int type;
    private String pid;

    public UploadMatterUserFileRequest setType(int type) {
        this.type = type;
        return this;
    }

    public UploadMatterUserFileRequest setFile(File file) {
        this.file = file;
        return this;
    }

    public UploadMatterUserFileRequest setPid(String pid) {
        this.pid = pid;
        return this;
    }

    @Override
    public String getApi() {
        return "/axt/axtMatterUser/upload";
    }
}
