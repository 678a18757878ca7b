/*
 * Uploads one file for a task user entry; it has the same fields and defaults as
 * UploadMatterUserFileRequest and differs only in its path.
 */
package app.http.request;

import java.io.File;

import com.hjq.http.config.IRequestApi;

public class UploadTaskUserFileRequest implements IRequestApi {
    private File file;
    private int type;
    private String pid;

    public UploadTaskUserFileRequest setType(int type) {
        this.type = type;
        return this;
    }

    public UploadTaskUserFileRequest setFile(File file) {
        this.file = file;
        return this;
    }

    public UploadTaskUserFileRequest setPid(String pid) {
        this.pid = pid;
        return this;
    }

    @Override
    public String getApi() {
        return "/axt/axtTaskUser/upload";
    }
}
