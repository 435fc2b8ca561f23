/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.lanlalia.atleticodekolkata.Models;

public class ManagemetModel {
}
