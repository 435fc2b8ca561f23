/*
 * Home match summary: an error flag, past and upcomming strings, and a count for each.
 */
package com.lanlalia.atleticodekolkata.Models;

public class HomeMatchModel {
    public boolean error = true;
    public String past = "";
    public String upcomming = "";
    public int pastCount = 0;
    public int upcommingCount = 0;

}
