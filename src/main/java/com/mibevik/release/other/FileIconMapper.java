/*
 * Maps a file path to a type code by its extension, and a type to an icon; getIconRes relies on
 * the codes running 1 to 6 in ICONS order.
 */
package com.mibevik.release.other;

import androidx.annotation.DrawableRes;

import com.mibevik.release.R;

import java.util.Locale;

/**
 * 按文件扩展名得到文件类型和图标
 */
public final class FileIconMapper {

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_WORD = 2;
    private static final int TYPE_EXCEL = 3;
    private static final int TYPE_PPT = 4;
    private static final int TYPE_PDF = 5;
    private static final int TYPE_OTHER = 6;

    /** 按类型排列的图标，下标为类型减一 */
    private static final int[] ICONS = {R.drawable.icon_file_image, R.drawable.icon_file_word,
            R.drawable.icon_file_excel, R.drawable.icon_file_ppt, R.drawable.icon_file_pdf, R.drawable.icon_file_other};

    /**
     * Every type is positive, so a typed bean always counts as a newly added file.
     */
    public int getFileType(String path) {
        // Matching ignores case, so Photo.JPG is an image; a null path becomes empty and falls to
        // TYPE_OTHER.
        String name = path == null ? "" : path.toLowerCase(Locale.ROOT);
        // With no dot, lastIndexOf gives -1 and the whole name becomes the extension, so readme
        // gives TYPE_OTHER; a.tar.gz yields gz.
        String extension = name.substring(name.lastIndexOf('.') + 1);
        switch (extension) {
            case "png":
            case "jpg":
            case "jpeg":
            case "gif":
            case "bmp":
            case "webp":
                return TYPE_IMAGE;
            case "doc":
            case "docx":
            case "txt":
                return TYPE_WORD;
            case "xls":
            case "xlsx":
                return TYPE_EXCEL;
            case "ppt":
            case "pptx":
                return TYPE_PPT;
            case "pdf":
                return TYPE_PDF;
            default:
                return TYPE_OTHER;
        }
    }

    @DrawableRes
    public int getIconRes(String path) {
        // Type minus one indexes ICONS: pdf is type 5, which gives ICONS[4], icon_file_pdf.
        return ICONS[getFileType(path) - 1];
    }
}
