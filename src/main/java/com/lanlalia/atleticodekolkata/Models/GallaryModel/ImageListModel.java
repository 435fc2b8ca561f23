/*
 * Wrapper for the image gallery reply: an error flag, true by default, and the albums.
 */
package com.lanlalia.atleticodekolkata.Models.GallaryModel;

import java.util.ArrayList;
import java.util.List;

public class ImageListModel {
    public boolean error = true;
    public List<AlbumModel> image_album = new ArrayList<>();
}
