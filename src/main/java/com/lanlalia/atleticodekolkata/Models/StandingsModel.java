package com.lanlalia.atleticodekolkata.Models;

/**
 * One team's row in the standings table; StandingsFragment sorts the rows by pos.
 */
public class StandingsModel {
    public String teams = "";
    public String img = "";
    public int pos = 0;
    public int M = 0;
    public int W = 0;
    public int D = 0;
    public int L = 0;
    public int GD = 0;
    public int PTS = 0;
}
