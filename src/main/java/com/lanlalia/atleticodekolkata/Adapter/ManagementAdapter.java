package com.lanlalia.atleticodekolkata.Adapter;

/**
 * Only the type of ManagemetFragment's adapter field; the management screen lists nothing yet.
 */
public class ManagementAdapter {
}
