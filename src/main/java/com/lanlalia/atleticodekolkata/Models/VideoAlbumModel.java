/*
 * One video album: the same details record that image albums use, plus a list of video strings.
 */
package com.lanlalia.atleticodekolkata.Models;

import com.lanlalia.atleticodekolkata.Models.GallaryModel.ImageDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class VideoAlbumModel {
    public ImageDetailsModel album_details;
    public List<String> album_videos = new ArrayList<>();
}
