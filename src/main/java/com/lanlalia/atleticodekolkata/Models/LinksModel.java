/*
 * Reply of the links endpoint: an error flag plus ticket and shop strings.
 */
package com.lanlalia.atleticodekolkata.Models;

public class LinksModel {
    public boolean error = true;
    public String ticket = "";
    public String shop = "";
}
