/*
 * Wrapper for the videos reply: an error flag, true by default, and the video albums.
 */
package com.lanlalia.atleticodekolkata.Models;

import java.util.ArrayList;
import java.util.List;

public class VideoListModel {
    public boolean error = true;
    public List<VideoAlbumModel> video_album = new ArrayList<>();
}
