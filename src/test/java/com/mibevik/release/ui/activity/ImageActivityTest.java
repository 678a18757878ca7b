/*
 * Writes two small PNG files to the cache directory and opens ImageActivity through its start
 * method at index 1. It checks that the pager holds both images, starts on the second, and shows a
 * loaded drawable on the current page both before and after a switch to the first. Images load
 * asynchronously, so shownImage polls the main looper until the current page has a drawable.
 */
package com.mibevik.release.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.mibevik.release.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @Test
    public void showsTheGivenImagesAndPagesBetweenThem() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = new File(host.getCacheDir(), "image" + i + ".png");
            // A 40 by 30 RGB image is written as a real PNG so the image loader has something it
            // can decode.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
            paths.add(file.getPath());
        }
        // The index 1 here is the page the pager must open on.
        ImageActivity.start(host, paths, 1);
        Intent intent = shadowOf(host).getNextStartedActivity();

        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_image_pager);

        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(shownImage(pager).getDrawable());

        // Passing false switches without smooth scrolling, and idling then runs the posted layout.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(shownImage(pager).getDrawable());
    }

    /** The image of the current page, once Glide has loaded it. */
    private static ImageView shownImage(ViewPager pager) throws InterruptedException {
        ImageView image = null;
        // Polls at most 250 rounds of 20 ms, about five seconds, and stops as soon as the current
        // page's image has a drawable.
        for (int i = 0; i < 250 && (image == null || image.getDrawable() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            for (int child = 0; child < pager.getChildCount(); child++) {
                ImageView view = (ImageView) pager.getChildAt(child);
                // The current page is the child whose left edge equals the pager's scroll offset.
                // Every child is assumed to be an ImageView.
                if (view.getLeft() - pager.getScrollX() == 0) {
                    image = view;
                }
            }
        }
        // When time runs out, this may be an image without a drawable, or null, and the caller's
        // check then fails.
        return image;
    }
}
