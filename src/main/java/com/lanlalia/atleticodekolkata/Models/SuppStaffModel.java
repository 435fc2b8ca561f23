/*
 * One staff member's name, designation and thumbnail image.
 */
package com.lanlalia.atleticodekolkata.Models;

public class SuppStaffModel {
    public String name = "";
    public String designation = "";
    public String thumbnail_image = "";
}
