/*
 * Public-field holder for one feed item's title, link, description, date and source.
 */
package com.evderex.ztjtest.utils;

public class RSSItem {
	public String title;
	public String link;
	public String description;
	public String date;
	public String Source;
}
