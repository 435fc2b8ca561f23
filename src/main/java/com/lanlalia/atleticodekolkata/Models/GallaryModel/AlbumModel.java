/*
 * One image album: its details record plus the list of image strings.
 */
package com.lanlalia.atleticodekolkata.Models.GallaryModel;

import java.util.ArrayList;
import java.util.List;

public class AlbumModel {
    public ImageDetailsModel album_details;
    public List<String> album_images = new ArrayList<>();
}
