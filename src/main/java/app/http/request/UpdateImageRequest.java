/*
 * Holds the file in image for the image update path; the field stays null until setImage is
 * called.
 */
package app.http.request;

import java.io.File;

import com.hjq.http.config.IRequestApi;

/**
 * Sends one image file.
 */
public class UpdateImageRequest implements IRequestApi {

    private File image;

    public UpdateImageRequest setImage(File image) {
        this.image = image;
        return this;
    }

    @Override
    public String getApi() {
        return "/update/image";
    }
}
