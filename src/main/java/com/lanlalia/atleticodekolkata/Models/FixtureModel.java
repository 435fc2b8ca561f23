/*
 * One scheduled match; imageTeam1 and imageTeam2 are filled by FixtureFragment from club logos
 * matched on team1 and team2.
 */
package com.lanlalia.atleticodekolkata.Models;

public class FixtureModel {
    public int id = 0;
    public String date = "";
    public String time = "";
    public String day = "";
    public String matchday = "";
    public String team1 = "";
    public String team2 = "";
    public String score = "";
    public String vanue = "";

    public String imageTeam1 = "";
    public String imageTeam2 = "";

}
