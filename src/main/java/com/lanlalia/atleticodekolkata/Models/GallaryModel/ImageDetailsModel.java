/*
 * Album metadata with timestamps and an isChecked flag; VideoAlbumModel reuses it for video
 * albums.
 */
package com.lanlalia.atleticodekolkata.Models.GallaryModel;

public class ImageDetailsModel {
    public int id = 0;
    public String name = "";
    public String image = "";
    public int status = 0;
    public String created_at = "";
    public String updated_at = "";
    public boolean isChecked = false;
}
